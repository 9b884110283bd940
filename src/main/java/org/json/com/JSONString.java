/*
 * Redeclares toJSONString here, so any implementer also satisfies org.json's JSONString type.
 */
package org.json.com;

public interface JSONString extends org.json.JSONString {

    String toJSONString();
}
