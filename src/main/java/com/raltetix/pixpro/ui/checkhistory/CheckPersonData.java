/*
 * Wraps one DeviceCheckPersonVO as a row of the check-history patient list, working out in the
 * constructor what the row needs: the patient id, an avatar URL taken from the person's last check
 * record, and the upper-case first letter of the name's pinyin. A selected flag, false at first,
 * is set by CheckPersonListAdapter when a row is tapped and read back each time the row is bound.
 */
package com.raltetix.pixpro.ui.checkhistory;

import com.github.promeg.pinyinhelper.Pinyin;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonVO;

import org.apache.commons.lang3.StringUtils;

public class CheckPersonData {
    private DeviceCheckPersonVO checkPerson;
    private Integer patientId;
    private String patientHeaderUrl; // 病人头像
    private String patientNameLetter;// 患者名字首个字母
    private boolean selected = false; // 是否选中，用于患者列表点击变色

    public CheckPersonData(DeviceCheckPersonVO checkPerson) {
        this.checkPerson = checkPerson;
        this.patientId = checkPerson.getId();
        // A missing last record and a blank image URL both become "", so the adapter's blank check
        // clears the avatar instead of loading anything.
        if (checkPerson.getLastCheckRecord() == null) {
            this.patientHeaderUrl = "";
        } else {
            if (StringUtils.isBlank(checkPerson.getLastCheckRecord().getImageUrl())) {
                this.patientHeaderUrl = "";
            } else {
                this.patientHeaderUrl = checkPerson.getLastCheckRecord().getImageUrl();
            }
        }
        if(StringUtils.isBlank(checkPerson.getPatientName())) {
            this.patientNameLetter = "";
        } else {
            // Only the first character is converted and only the first letter of its pinyin is
            // kept, e.g. a name starting with 王 gives pinyin WANG and then "W"; a blank name gives
            // "".
            this.patientNameLetter = Pinyin.toPinyin(checkPerson.getPatientName().charAt(0))
                    .substring(0, 1).toUpperCase();
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DeviceCheckPersonVO getCheckPerson() {
        return checkPerson;
    }

    /**
     * Replacing the person here does not recompute patientId, patientHeaderUrl or
     * patientNameLetter, which still reflect the object passed to the constructor.
     */
    public void setCheckPerson(DeviceCheckPersonVO checkPerson) {
        this.checkPerson = checkPerson;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getPatientHeaderUrl() {
        return patientHeaderUrl;
    }

    public void setPatientHeaderUrl(String patientHeaderUrl) {
        this.patientHeaderUrl = patientHeaderUrl;
    }

    public String getPatientNameLetter() {
        return patientNameLetter;
    }

    public void setPatientNameLetter(String patientNameLetter) {
        this.patientNameLetter = patientNameLetter;
    }
}
