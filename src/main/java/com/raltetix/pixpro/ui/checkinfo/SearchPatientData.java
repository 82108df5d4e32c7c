/*
 * Wraps one DeviceCheckPersonVO for the patient search list and works out two display values in
 * the constructor. The avatar URL comes from the person's last check record. The letter is the
 * uppercase first letter of the pinyin of the name's first character. Both fall back to an empty
 * string when their source is missing or blank, so readers only need blank checks.
 */
package com.raltetix.pixpro.ui.checkinfo;

import com.github.promeg.pinyinhelper.Pinyin;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonVO;

import org.apache.commons.lang3.StringUtils;

public class SearchPatientData {

  /**
   * 检测人员数据
   */
  private DeviceCheckPersonVO checkPerson;

  /**
   * 患者名首字母
   */
  private String patientNameLetter;

  /**
   * 患者头像地址
   */
  private String patientHeaderUrl;

  public SearchPatientData(DeviceCheckPersonVO deviceCheckPersonVO) {
    this.checkPerson = deviceCheckPersonVO;

    // 获取患者头像地址
    if (deviceCheckPersonVO.getLastCheckRecord() == null) {
      // An empty string, not null, so no record and a blank URL look the same to callers.
      this.patientHeaderUrl = "";
    } else {
      if (StringUtils.isBlank(deviceCheckPersonVO.getLastCheckRecord().getImageUrl())) {
        this.patientHeaderUrl = "";
      } else {
        this.patientHeaderUrl = deviceCheckPersonVO.getLastCheckRecord().getImageUrl();
      }
    }

    // 获取首字母信息
    if (StringUtils.isBlank(deviceCheckPersonVO.getPatientName())) {
      this.patientNameLetter = "";
    } else {
      // Only the first character is converted; e.g. a first character whose pinyin is "li" gives
      // "L".
      this.patientNameLetter = Pinyin.toPinyin(deviceCheckPersonVO.getPatientName().charAt(0))
          .substring(0, 1)
          .toUpperCase();
    }
  }

  public DeviceCheckPersonVO getCheckPerson() {
    return this.checkPerson;
  }

  /**
   * Replacing the person does not recompute the letter or the avatar URL.
   */
  public void setCheckPerson(DeviceCheckPersonVO checkPerson) {
    this.checkPerson = checkPerson;
  }

  public String getPatientNameLetter() {
    return this.patientNameLetter;
  }

  public void setPatientNameLetter(String patientNameLetter) {
    this.patientNameLetter = patientNameLetter;
  }

  public String getPatientHeaderUrl() {
    return this.patientHeaderUrl;
  }

  public void setPatientHeaderUrl(String patientHeaderUrl) {
    this.patientHeaderUrl = patientHeaderUrl;
  }
}
