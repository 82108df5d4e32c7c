/*
 * Holds a short description string for one character entry.
 */
package com.raltetix.pixpro.data.model.check;

public class CharacterData {

    private String simpleDesc;

    public String getSimpleDesc() {
        return simpleDesc;
    }
}
