/*
 * Holds the outcome of one check: display names for tongue colour, coating colour, shape, coating,
 * veins, body fluid, constitution and symptom, raw tongue attributes as JSON text, URLs of split
 * front and back images and of a PDF, and an extra processed-image object. It has getters only, so
 * values arrive through reflective field access.
 */
package com.raltetix.pixpro.data.model.check_history;

import com.raltetix.pixpro.data.model.check.ExtraProcessImg;

public class DeviceCheckResultVO {

    private Integer id;

    private String colorOfTongueNames;

    private String colorOfMossNames;

    private String shapeOfTongueNames;

    private String mossNames;

    private String veinNames;

    private String bodyfluidNames;

    private String constitutionNames;

    private String symptomName;

    /**
     * Kept as unparsed JSON text; any reader has to parse it itself.
     */
    private String tongueAttrsJson;

    private String ossSplitImgUrl;

    private String ossSplitBackImgUrl;

    /**
     * The only nested object, of type ExtraProcessImg from the check package; it is null unless
     * the source supplies it.
     */
    private ExtraProcessImg extraProcessImg;

    private String pdfUrl;

    public Integer getId() {
        return id;
    }

    public String getColorOfTongueNames() {
        return colorOfTongueNames;
    }

    public String getColorOfMossNames() {
        return colorOfMossNames;
    }

    public String getShapeOfTongueNames() {
        return shapeOfTongueNames;
    }

    public String getMossNames() {
        return mossNames;
    }

    public String getVeinNames() {
        return veinNames;
    }

    public String getBodyfluidNames() {
        return bodyfluidNames;
    }

    public String getConstitutionNames() {
        return constitutionNames;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public String getTongueAttrsJson() {
        return tongueAttrsJson;
    }

    public String getOssSplitImgUrl() {
        return ossSplitImgUrl;
    }

    public String getOssSplitBackImgUrl() {
        return ossSplitBackImgUrl;
    }

    public ExtraProcessImg getExtraProcessImg() {
        return extraProcessImg;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
