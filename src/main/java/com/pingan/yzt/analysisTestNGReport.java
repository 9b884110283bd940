/*
 * Declares a public class in this package with no members.
 */
package com.pingan.yzt;

public class analysisTestNGReport {
}
