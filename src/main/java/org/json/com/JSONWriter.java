package org.json.com;

/**
 * org.json's JSONWriter under this package's name.
 */
public class JSONWriter extends org.json.JSONWriter {

    public JSONWriter(Appendable w) {
        super(w);
    }
}
