/*
 * A JSONWriter over a StringWriter; toString returns the buffered text only in mode 'd', otherwise
 * null.
 */
package org.json.com;

import java.io.StringWriter;

public class JSONStringer extends JSONWriter {

    public JSONStringer() {
        super(new StringWriter());
    }

    @Override
    public String toString() {
        return mode == 'd' ? this.writer.toString() : null;
    }
}
