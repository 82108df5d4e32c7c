package com.raltetix.pixpro.enums;

/**
 * 前置摄像头位置枚举
 */
public enum FrontCameraPositionEnum {
    /**
     * 置顶
     */
    top,
    /**
     * 置底
     */
    bottom
}
