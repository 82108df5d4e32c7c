/*
 * Declares integer error codes as interface constants: large business codes, a 500 server code,
 * and codes in the 420s and 499.
 */
package com.raltetix.pixpro.utils.exception;

public interface BusinessExceptionCode {
    int ACCESS_TOKEN_INVALID = 1200001;
    int SERVER_ERROR = 500;

    int CHECK_PERSON_NOT_EXIST = 2400012;
    int CHECK_RECORD_NOT_EXIST = 2400022;
    int CHECK_RECORD_STATE_ERROR = 2400105;

    int NEED_LOGIN = 421;
    int ERROR_HTTP_REQUEST = 422;
    int ERROR_NO_INTERNET = 420;
    int ERROR_OTHER = 499;

}
