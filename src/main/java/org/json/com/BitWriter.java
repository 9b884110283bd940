/*
 * Declares a bit-level output sink writing single one or zero bits, multi-bit values and padding.
 */
package org.json.com;

import java.io.IOException;

/** 
 * Bit output stream. 
 * 
 */
public interface BitWriter {
    public void one() throws IOException;
    public void zero() throws IOException;
    public void pad(int nr) throws IOException;
    public void write(int input, int nr) throws IOException;
}
