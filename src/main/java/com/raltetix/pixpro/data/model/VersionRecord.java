package com.raltetix.pixpro.data.model;

import com.raltetix.pixpro.data.model.setting.DeviceVersionVO;
import java.util.Date;

/**
 * A published version as listed by the server; newerThanCurrent is set on the client.
 */
public class VersionRecord extends DeviceVersionVO {

    private Date publishTime;

    private boolean newerThanCurrent;

    public Date getPublishTime() {
        return publishTime;
    }

    public boolean isNewerThanCurrent() {
        return newerThanCurrent;
    }

    public VersionRecord setNewerThanCurrent(boolean newerThanCurrent) {
        this.newerThanCurrent = newerThanCurrent;
        return this;
    }
}
