/*
 * Carries three string values, two image paths and a tongue-body coordinate string, as one
 * Serializable object so they can be passed between screens together.
 */
package com.raltetix.pixpro.ui.checkinfo;

import java.io.Serializable;

public class CheckInfoIntentData implements Serializable {

  /**
   * The fixed serialVersionUID keeps serialized instances readable while the fields stay
   * compatible.
   */
  private static final long serialVersionUID = -2438670690897083692L;

  /**
   * 舌面图路径
   */
  private String tongueImgPath;

  /**
   * 舌底图路径
   */
  private String tongueBackImgPath;

  /**
   * 舌体坐标
   */
  private String tongueBodyCoord;

  public CheckInfoIntentData() {
  }

  public String getTongueImgPath() {
    return this.tongueImgPath;
  }

  public void setTongueImgPath(String tongueImgPath) {
    this.tongueImgPath = tongueImgPath;
  }

  public String getTongueBackImgPath() {
    return this.tongueBackImgPath;
  }

  public void setTongueBackImgPath(String tongueBackImgPath) {
    this.tongueBackImgPath = tongueBackImgPath;
  }

  public String getTongueBodyCoord() {
    return this.tongueBodyCoord;
  }

  /**
   * Unlike the other setters, this one returns the instance so the call can be chained.
   */
  public CheckInfoIntentData setTongueBodyCoord(String tongueBodyCoord) {
    this.tongueBodyCoord = tongueBodyCoord;
    return this;
  }
}
