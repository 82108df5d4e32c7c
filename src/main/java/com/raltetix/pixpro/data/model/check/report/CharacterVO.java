/*
 * View data for one character section of a report: title, image URL, character names, attribute
 * names, check time and a linked CharacterVO for the last check. Every setter returns this, so an
 * object can be built in one chained expression.
 */
package com.raltetix.pixpro.data.model.check.report;

public class CharacterVO {

    private String title;

    private String imageUrl;

    private String characterNames;

    /**
     * Starts as an empty string, unlike the other strings here, so reading it before setAttrNames
     * gives "" rather than null.
     */
    private String attrNames = "";

    private String checkTime;

    /**
     * Points to another CharacterVO, so values can nest; it stays null until setLastCheckCharacter
     * is called.
     */
    private CharacterVO lastCheckCharacter;

    public String getTitle() {
        return title;
    }

    public CharacterVO setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public CharacterVO setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getCharacterNames() {
        return characterNames;
    }

    public CharacterVO setCharacterNames(String characterNames) {
        this.characterNames = characterNames;
        return this;
    }

    public String getAttrNames() {
        return attrNames;
    }

    public CharacterVO setAttrNames(String attrNames) {
        this.attrNames = attrNames;
        return this;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public CharacterVO setCheckTime(String checkTime) {
        this.checkTime = checkTime;
        return this;
    }

    public CharacterVO getLastCheckCharacter() {
        return lastCheckCharacter;
    }

    public CharacterVO setLastCheckCharacter(CharacterVO lastCheckCharacter) {
        this.lastCheckCharacter = lastCheckCharacter;
        return this;
    }
}
