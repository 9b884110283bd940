package org.json.com;

public interface JSONString {

    /**
     * Implementers return their whole JSON form as one String, given no arguments.
     */
    String toJSONString();
}
