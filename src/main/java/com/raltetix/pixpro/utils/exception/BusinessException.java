/*
 * Unchecked exception that carries a numeric code next to its message. The code is given by the
 * caller, taken from BusinessExceptionCode.SERVER_ERROR when only a message is passed, or copied
 * with the msg from a ResData.
 */
package com.raltetix.pixpro.utils.exception;

import com.raltetix.pixpro.data.model.ResData;

public class BusinessException extends RuntimeException {

    private final int code;

    private final String msg;

    public BusinessException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public BusinessException(String msg) {
        this(BusinessExceptionCode.SERVER_ERROR, msg);
    }

    public BusinessException(ResData<?> resData) {
        this(resData.getCode(), resData.getMsg());
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
