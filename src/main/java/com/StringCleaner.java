/*
 * Removes every occurrence of "zxc" from a string; null input throws.
 */
package com;

public class StringCleaner {
    public static String stripMarker(String str) {
        return str.replace("zxc", "");
    }
}
