package com.raltetix.pixpro.enums;

/**
 * 拍摄类型枚举
 */
public enum CaptureTypeEnum {
    /**
     * 舌面
     */
    tongue,
    /**
     * 舌背
     */
    tongueBack,
}
