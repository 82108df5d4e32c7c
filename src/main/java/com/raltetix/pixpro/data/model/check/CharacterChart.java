/*
 * Chart data as three CharacterCurve lists: tongue colour, moss colour and constitution. The first
 * two have chained setters that return this, while constitutionCurves only has a getter.
 */
package com.raltetix.pixpro.data.model.check;

import java.util.List;

public class CharacterChart {

    private List<CharacterCurve> colorOfTongueCurves;

    private List<CharacterCurve> colorOfMossCurves;

    private List<CharacterCurve> constitutionCurves;

    public List<CharacterCurve> getColorOfTongueCurves() {
        return colorOfTongueCurves;
    }

    public CharacterChart setColorOfTongueCurves(List<CharacterCurve> colorOfTongueCurves) {
        this.colorOfTongueCurves = colorOfTongueCurves;
        return this;
    }

    public List<CharacterCurve> getColorOfMossCurves() {
        return colorOfMossCurves;
    }

    public CharacterChart setColorOfMossCurves(List<CharacterCurve> colorOfMossCurves) {
        this.colorOfMossCurves = colorOfMossCurves;
        return this;
    }

    public List<CharacterCurve> getConstitutionCurves() {
        return constitutionCurves;
    }
}
