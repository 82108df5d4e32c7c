/*
 * One item of a TreatPlanCard: name, photo string and description, with getters only.
 */
package com.raltetix.pixpro.data.model.check;

public class TreatPlanCardPhoto {

    private String name;

    private String photo;

    private String desc;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDesc() {
        return desc;
    }
}
