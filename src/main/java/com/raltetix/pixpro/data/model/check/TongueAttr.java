/*
 * A name and value pair for one tongue attribute, both strings.
 */
package com.raltetix.pixpro.data.model.check;

public class TongueAttr {

    private String attrName;

    private String attrValue;

    public String getAttrName() {
        return attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }
}
