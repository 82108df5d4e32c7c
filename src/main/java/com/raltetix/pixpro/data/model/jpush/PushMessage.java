/*
 * Wraps a pushed message as a numeric type, an optional business id and an arbitrary payload.
 * setData returns this so a message is built in one expression, and toString renders all three
 * fields on one line.
 */
package com.raltetix.pixpro.data.model.jpush;

public class PushMessage {

    private int messageType;

    /**
     * Null when the message is built with the one-argument constructor.
     */
    private String businessId;

    private Object data;

    public PushMessage(int messageType) {
        this.messageType = messageType;
    }

    public PushMessage(int messageType, String businessId) {
        this.messageType = messageType;
        this.businessId = businessId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public Object getData() {
        return data;
    }

    public PushMessage setData(Object data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "PushMessage{messageType=" + messageType + ", businessId='" + businessId + "', data=" + data + "}";
    }
}
