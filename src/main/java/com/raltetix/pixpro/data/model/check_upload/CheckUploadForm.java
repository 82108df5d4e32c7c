/*
 * Carries the identifiers of a front image and a back image, together with a tongue body
 * coordinate string, all held as text.
 */
package com.raltetix.pixpro.data.model.check_upload;

public class CheckUploadForm {

    private String imageUuid;

    private String backImageUuid;

    private String tongueBodyCoord;

    public String getImageUuid() {
        return imageUuid;
    }

    /**
     * Each setter returns this, so a form can be filled in one chained expression, for example new
     * CheckUploadForm().setImageUuid(a).setTongueBodyCoord(c).
     */
    public CheckUploadForm setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
        return this;
    }

    public String getBackImageUuid() {
        return backImageUuid;
    }

    public CheckUploadForm setBackImageUuid(String backImageUuid) {
        this.backImageUuid = backImageUuid;
        return this;
    }

    public String getTongueBodyCoord() {
        return tongueBodyCoord;
    }

    public CheckUploadForm setTongueBodyCoord(String tongueBodyCoord) {
        this.tongueBodyCoord = tongueBodyCoord;
        return this;
    }
}
