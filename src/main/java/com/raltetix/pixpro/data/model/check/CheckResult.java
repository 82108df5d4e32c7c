/*
 * Full result of one check, extending DeviceCheckResultVO with check and completion times,
 * constitution text, treatment plan, curve sort values, the singleConfig string, an
 * AreaColorResult and a set of image URL strings. CheckApi returns it per person, and
 * CheckAllResult carries one for the current check plus a history list. Each field has only a
 * getter.
 */
package com.raltetix.pixpro.data.model.check;

import com.raltetix.pixpro.data.model.check_history.DeviceCheckResultVO;
import java.util.Date;

public class CheckResult extends DeviceCheckResultVO {

    private Date checkTime;

    private Date completeTime;

    private String constitutionDescribe;

    private String treatPlan;

    /**
     * Boxed Integers that stay null when no value is set; LineChartData holds the same kinds of
     * value, a curve sort or a singleConfig string, for each chart point.
     */
    private Integer colorOfTongueCurveSort;

    private Integer colorOfMossCurveSort;

    private String singleConfig;

    private AreaColorResult areaColorResult;

    /**
     * Each oss...ImgUrl field is one image URL string, not checked here and null if never set.
     */
    private String ossRenctImgUrl;

    private String ossSheseImgUrl;

    private String ossTaiseImgUrl;

    private String ossShexingImgUrl;

    private String ossPrickImgUrl;

    private String ossYudianImgUrl;

    private String ossYubanImgUrl;

    private String ossLiewenImgUrl;

    private String ossToothtraceImgUrl;

    private String ossBoluoImgUrl;

    private String ossLuomaiLabelImgUrl;

    public Date getCheckTime() {
        return checkTime;
    }

    public Date getCompleteTime() {
        return completeTime;
    }

    public String getConstitutionDescribe() {
        return constitutionDescribe;
    }

    public String getTreatPlan() {
        return treatPlan;
    }

    public Integer getColorOfTongueCurveSort() {
        return colorOfTongueCurveSort;
    }

    public Integer getColorOfMossCurveSort() {
        return colorOfMossCurveSort;
    }

    public String getSingleConfig() {
        return singleConfig;
    }

    public AreaColorResult getAreaColorResult() {
        return areaColorResult;
    }

    public String getOssRenctImgUrl() {
        return ossRenctImgUrl;
    }

    public String getOssSheseImgUrl() {
        return ossSheseImgUrl;
    }

    public String getOssTaiseImgUrl() {
        return ossTaiseImgUrl;
    }

    public String getOssShexingImgUrl() {
        return ossShexingImgUrl;
    }

    public String getOssPrickImgUrl() {
        return ossPrickImgUrl;
    }

    public String getOssYudianImgUrl() {
        return ossYudianImgUrl;
    }

    public String getOssYubanImgUrl() {
        return ossYubanImgUrl;
    }

    public String getOssLiewenImgUrl() {
        return ossLiewenImgUrl;
    }

    public String getOssToothtraceImgUrl() {
        return ossToothtraceImgUrl;
    }

    public String getOssBoluoImgUrl() {
        return ossBoluoImgUrl;
    }

    public String getOssLuomaiLabelImgUrl() {
        return ossLuomaiLabelImgUrl;
    }
}
