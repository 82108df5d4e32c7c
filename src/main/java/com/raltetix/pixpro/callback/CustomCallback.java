/*
 * Two-method callback that reports success or failure, each with an untyped Object payload.
 */
package com.raltetix.pixpro.callback;

public interface CustomCallback {
    void success(Object data);

    void fail(Object data);
}
