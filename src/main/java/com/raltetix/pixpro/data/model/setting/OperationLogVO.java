/*
 * One operation log entry: content, time and user IP, all as strings, so the time stays unparsed
 * text.
 */
package com.raltetix.pixpro.data.model.setting;

public class OperationLogVO {

    private String operationContent;

    private String operationTime;

    private String userIp;

    public String getOperationContent() {
        return operationContent;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getUserIp() {
        return userIp;
    }
}
