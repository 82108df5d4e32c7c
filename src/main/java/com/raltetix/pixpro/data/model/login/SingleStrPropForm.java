/*
 * Wraps a single string value, prop, which has no getter; the no-argument constructor leaves it
 * null.
 */
package com.raltetix.pixpro.data.model.login;

public class SingleStrPropForm {

    private String prop;

    public SingleStrPropForm() {
    }

    public SingleStrPropForm(String prop) {
        this.prop = prop;
    }
}
