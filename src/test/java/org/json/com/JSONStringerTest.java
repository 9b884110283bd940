/*
 * Checks that JSONStringer builds nested object and array text and writes a JSONString value's own
 * text unchanged.
 */
package org.json.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JSONStringerTest {

    @Test
    public void writesObjectWithJSONStringValueVerbatim() {
        JSONString raw = () -> "{\"x\":[1,2]}";
        JSONStringer stringer = new JSONStringer();
        stringer.object().key("n").value(3).key("list").array().value("a").value(true).endArray()
                .key("raw").value(raw);
        // toString gives null while the outermost object is still open.
        assertNull(stringer.toString());
        stringer.endObject();
        assertEquals("{\"n\":3,\"list\":[\"a\",true],\"raw\":{\"x\":[1,2]}}", stringer.toString());
    }
}
