/*
 * A health card of a treatment plan with message, photo, bottom and desc strings; unlike
 * TreatPlanCard it holds one photo rather than a list.
 */
package com.raltetix.pixpro.data.model.check;

public class TreatPlanHealthCard {

    private String message;

    private String photo;

    private String bottom;

    private String desc;

    public String getMessage() {
        return message;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBottom() {
        return bottom;
    }

    public String getDesc() {
        return desc;
    }
}
