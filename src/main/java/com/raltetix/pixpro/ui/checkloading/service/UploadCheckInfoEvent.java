package com.raltetix.pixpro.ui.checkloading.service;

/**
 * Posted by UploadCheckInfoService. data is the record id, result id or CheckRecord the event
 * carries; errorCode and errorMessage are set for failed requests.
 */
public class UploadCheckInfoEvent {

    private final UploadCheckInfoEventCode event;

    private Object data;

    private int errorCode;

    private String errorMessage;

    public UploadCheckInfoEvent(UploadCheckInfoEventCode event) {
        this.event = event;
    }

    public UploadCheckInfoEvent(UploadCheckInfoEventCode event, Object data) {
        this.event = event;
        this.data = data;
    }

    public UploadCheckInfoEvent(UploadCheckInfoEventCode event, int errorCode, String errorMessage) {
        this.event = event;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public UploadCheckInfoEventCode getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
