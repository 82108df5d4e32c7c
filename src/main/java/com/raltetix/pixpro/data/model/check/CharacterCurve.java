/*
 * One entry of a character curve: a sort value, a name and a sort count. Three constructors set
 * nothing, only the name, or sort and name, and setters return this for chaining.
 */
package com.raltetix.pixpro.data.model.check;

public class CharacterCurve {

    private Integer characterCurveSort;

    private String characterName;

    private Long characterCurveSortNum;

    public CharacterCurve() {
    }

    public CharacterCurve(String characterName) {
        this.characterName = characterName;
    }

    /**
     * Takes a primitive int, boxed into the Integer field, so this constructor never leaves the
     * sort null.
     */
    public CharacterCurve(int characterCurveSort, String characterName) {
        this.characterCurveSort = characterCurveSort;
        this.characterName = characterName;
    }

    /**
     * Null reads as 0, and intValue keeps the low 32 bits: 7L gives 7, while 2147483648L gives
     * -2147483648.
     */
    public int getCharacterCurveSortNum() {
        return characterCurveSortNum == null ? 0 : characterCurveSortNum.intValue();
    }

    public CharacterCurve setCharacterCurveSortNum(Long characterCurveSortNum) {
        this.characterCurveSortNum = characterCurveSortNum;
        return this;
    }

    public Integer getCharacterCurveSort() {
        return characterCurveSort;
    }

    public CharacterCurve setCharacterCurveSort(Integer characterCurveSort) {
        this.characterCurveSort = characterCurveSort;
        return this;
    }

    public String getCharacterName() {
        return characterName;
    }
}
