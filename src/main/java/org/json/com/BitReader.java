/*
 * Declares a bit-level input source: single bits, multi-bit reads, a bit count and padding.
 */
package org.json.com;

import java.io.IOException;

/** 
 * Bit input stream. 
 * 
 */
public interface BitReader {
    public boolean bit() throws IOException;
    public int read(int nr) throws IOException;
    public long nrBits();
    public boolean pad(int nr) throws IOException;
}
