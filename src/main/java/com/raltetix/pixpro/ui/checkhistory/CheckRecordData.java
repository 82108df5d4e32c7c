/*
 * Flattens a DeviceCheckAllResultVO into one check-history item. Identity, patient details,
 * original images, time, state and tip come from the check record, which must be non-null because
 * its getters are called unconditionally. The result id, split images, finding names, pdf URL and
 * tongue attribute JSON come from the check result, which may be null. In that case checkResultID
 * becomes 0 and every result-derived string becomes "".
 */
package com.raltetix.pixpro.ui.checkhistory;

import com.raltetix.pixpro.data.model.check_history.DeviceCheckAllResultVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckResultVO;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 检测历史记录 item 实体类
 */
public class CheckRecordData {
    private Integer checkRecordID;
    /**
     * 0 marks an item built without a check result.
     */
    private Integer checkResultID;
    private Integer checkPersonId;
    private String recordCode;
    private String checkPersonName;
    private Integer checkPersonSex;
    private Integer checkPersonAge;
    private String imageUrl; // 对舌图
    private String imageUrlSplit; // 对舌模型图
    private String backImageUrl; // 背舌图
    private String backImageUrlSplit; // 背舌模型图
    private Date checkTime;
    private String colorOfTongueNames; // 舌色
    private String colorOfMossNames; // 苔色
    private String shapeOfTongueNames; // 舌形
    private String mossNames; // 苔质
    private String veinNames; // 舌脉

    private String bodyfluidNames;//体液

    private String constitutionNames;//体质

    private String symptomName;//症状

    /**
     * Copied from the record as-is, whether or not a result exists.
     */
    private Integer checkState;
    private String tip; // 提示文本


    //pdf报告的Url地址
    private String pdfUrl;
    //舌象属性json
    private String tongueAttrsJson;

    public CheckRecordData(DeviceCheckAllResultVO deviceCheckAllResultVO) {
        // Every field below comes from one of these two objects.
        DeviceCheckRecordVO checkRecordVO = deviceCheckAllResultVO.getCheckRecordVO();
        DeviceCheckResultVO checkResultVO = deviceCheckAllResultVO.getCheckResultVO();

        this.checkRecordID = checkRecordVO.getId();
        // 检测结果可能为空
        this.checkResultID = checkResultVO != null ? checkResultVO.getId() : 0;

        this.checkPersonId = checkRecordVO.getCheckPersonId();
        this.recordCode = checkRecordVO.getRecordCode();
        this.checkPersonName = checkRecordVO.getCheckPersonName();
        this.checkPersonSex = checkRecordVO.getCheckPersonSex();
        this.checkPersonAge = checkRecordVO.getCheckPersonAge();
        this.imageUrl = checkRecordVO.getImageUrl();
        // The fallback is also used when extraProcessImg exists but its label is blank, and
        // ossSplitImgUrl itself may be null.
        if(checkResultVO != null) {
            // 优先使用 extraProcessImg 中的分割图，没有时使用 ossSplitImgUrl
            if(checkResultVO.getExtraProcessImg() != null
                    && StringUtils.isNotBlank(checkResultVO.getExtraProcessImg().getSplitAreaLabel())) {
                this.imageUrlSplit = checkResultVO.getExtraProcessImg().getSplitAreaLabel();
            } else {
                this.imageUrlSplit = checkResultVO.getOssSplitImgUrl();
            }

        } else {
            // With no result there is no split image, so "" is stored.
            this.imageUrlSplit = "";
        }

        this.backImageUrl = checkRecordVO.getBackImageUrl();
        // Unlike the front split image, the back split image has no extraProcessImg source and
        // comes only from ossSplitBackImgUrl.
        this.backImageUrlSplit = checkResultVO != null ? checkResultVO.getOssSplitBackImgUrl() : "";

        this.checkTime = checkRecordVO.getCheckTime();

        // "" appears only when the whole result is missing; an existing result's values are copied
        // as they are, so a result without names can still leave null in these fields.
        this.colorOfTongueNames = checkResultVO != null ? checkResultVO.getColorOfTongueNames() : "";
        this.colorOfMossNames = checkResultVO != null ? checkResultVO.getColorOfMossNames() : "";
        this.shapeOfTongueNames = checkResultVO != null ? checkResultVO.getShapeOfTongueNames() : "";
        this.mossNames = checkResultVO != null ? checkResultVO.getMossNames() : "";
        this.veinNames = checkResultVO != null ? checkResultVO.getVeinNames() : "";

        this.bodyfluidNames =  checkResultVO !=null ? checkResultVO.getBodyfluidNames() : "";
        this.constitutionNames =  checkResultVO !=null ? checkResultVO.getConstitutionNames() : "";
        this.symptomName =  checkResultVO !=null ? checkResultVO.getSymptomName() : "";

        // State and tip come from the record, so they are filled even when the result is missing.
        this.checkState = checkRecordVO.getCheckState();
        this.tip = checkRecordVO.getTip();
        // The pdf URL and attribute JSON follow the same rule: "" without a result, the result's
        // value otherwise.
        this.pdfUrl= checkResultVO != null ? checkResultVO.getPdfUrl() : "";
        this.tongueAttrsJson=checkResultVO != null ? checkResultVO.getTongueAttrsJson() : "";
    }

    public Integer getCheckRecordID() {
        return checkRecordID;
    }

    public void setCheckRecordID(Integer checkRecordID) {
        this.checkRecordID = checkRecordID;
    }

    /**
     * Returns 0 instead of a result id for items whose result was missing at construction.
     */
    public Integer getCheckResultID() {
        return checkResultID;
    }

    public void setCheckResultID(Integer checkResultID) {
        this.checkResultID = checkResultID;
    }


    public Integer getCheckPersonId() {
        return checkPersonId;
    }

    public void setCheckPersonId(Integer checkPersonId) {
        this.checkPersonId = checkPersonId;
    }

    public String getRecordCode() {
        return recordCode;
    }

    /**
     * Returns this so calls can be chained; every other setter here returns nothing.
     */
    public CheckRecordData setRecordCode(String recordCode) {
        this.recordCode = recordCode;
        return this;
    }

    public String getCheckPersonName() {
        return checkPersonName;
    }

    public void setCheckPersonName(String checkPersonName) {
        this.checkPersonName = checkPersonName;
    }

    public Integer getCheckPersonSex() {
        return checkPersonSex;
    }

    public void setCheckPersonSex(Integer checkPersonSex) {
        this.checkPersonSex = checkPersonSex;
    }

    public Integer getCheckPersonAge() {
        return checkPersonAge;
    }

    public void setCheckPersonAge(Integer checkPersonAge) {
        this.checkPersonAge = checkPersonAge;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrlSplit() {
        return imageUrlSplit;
    }

    public void setImageUrlSplit(String imageUrlSplit) {
        this.imageUrlSplit = imageUrlSplit;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    public String getBackImageUrlSplit() {
        return backImageUrlSplit;
    }

    public void setBackImageUrlSplit(String backImageUrlSplit) {
        this.backImageUrlSplit = backImageUrlSplit;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getColorOfTongueNames() {
        return colorOfTongueNames;
    }

    public void setColorOfTongueNames(String colorOfTongueNames) {
        this.colorOfTongueNames = colorOfTongueNames;
    }

    public String getColorOfMossNames() {
        return colorOfMossNames;
    }

    public void setColorOfMossNames(String colorOfMossNames) {
        this.colorOfMossNames = colorOfMossNames;
    }

    public String getShapeOfTongueNames() {
        return shapeOfTongueNames;
    }

    public void setShapeOfTongueNames(String shapeOfTongueNames) {
        this.shapeOfTongueNames = shapeOfTongueNames;
    }

    public String getMossNames() {
        return mossNames;
    }

    public void setMossNames(String mossNames) {
        this.mossNames = mossNames;
    }

    public String getVeinNames() {
        return veinNames;
    }

    public void setVeinNames(String veinNames) {
        this.veinNames = veinNames;
    }

    public Integer getCheckState() {
        return checkState;
    }

    public void setCheckState(Integer checkState) {
        this.checkState = checkState;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getConstitutionNames() {
        return constitutionNames;
    }

    public String getBodyfluidNames() {
        return bodyfluidNames;
    }

    public void setBodyfluidNames(String bodyfluidNames) {
        this.bodyfluidNames = bodyfluidNames;
    }

    public void setConstitutionNames(String constitutionNames) {
        this.constitutionNames = constitutionNames;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getTongueAttrsJson() {
        return tongueAttrsJson;
    }

    public void setTongueAttrsJson(String tongueAttrsJson) {
        this.tongueAttrsJson = tongueAttrsJson;
    }
}
