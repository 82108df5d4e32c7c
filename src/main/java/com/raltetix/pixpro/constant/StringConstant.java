/*
 * Holds two full-width ideographic spaces used to indent a first line.
 */
package com.raltetix.pixpro.constant;

public class StringConstant {

    public static final String FIRST_LINE_INDENT = "\u3000\u3000";
}
