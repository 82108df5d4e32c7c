/*
 * Tongue colour and moss colour curves for one person, as returned by
 * CheckApi.getCheckResultChartByPersonId, with getters only.
 */
package com.raltetix.pixpro.data.model.check;

import java.util.List;

public class CheckResultChart {

    private List<CharacterCurve> colorOfTongueCurves;

    private List<CharacterCurve> colorOfMossCurves;

    public List<CharacterCurve> getColorOfTongueCurves() {
        return colorOfTongueCurves;
    }

    public List<CharacterCurve> getColorOfMossCurves() {
        return colorOfMossCurves;
    }
}
