/*
 * Carries a device identifier, a user code and a timestamp as a serializable form whose fields are
 * set one by one through plain setters.
 */
package com.raltetix.pixpro.data.model.login;

import java.io.Serializable;

public class DeviceOAuth2AccessTokenTicketForm implements Serializable {

    /**
     * Fixing the serial version keeps serialized instances readable after compatible edits to the
     * class.
     */
    private static final long serialVersionUID = 3342170166018516169L;
    private String devId;               // 设备的唯一标识
    private String userCode;            // 用户编码
    private long nowTimeStamp;          // 当前时间的时间戳

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Returns 0 when the setter was never called, since the field is a primitive long.
     */
    public long getNowTimeStamp() {
        return nowTimeStamp;
    }

    public void setNowTimeStamp(long nowTimeStamp) {
        this.nowTimeStamp = nowTimeStamp;
    }
}
