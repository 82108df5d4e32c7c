/*
 * Holds the symptom description text returned by CharacterApi.getSymptom.
 */
package com.raltetix.pixpro.data.model.check;

public class CheckConstitutionSymptom {

    private String symptomDesc;

    public String getSymptomDesc() {
        return symptomDesc;
    }
}
