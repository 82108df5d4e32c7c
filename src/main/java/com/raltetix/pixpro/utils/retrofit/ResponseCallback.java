/*
 * RxJava Observer base class that turns stream results and failures into success and error
 * callbacks for subclasses. onNext routes any ResData with a non-zero code to onError instead of
 * success. onError maps network and HTTP exceptions to BusinessException codes and messages and
 * logs them, then either sends the user to the login screen for NEED_LOGIN or calls error.
 * Subclasses override bind, success and error, which do nothing by default.
 */
package com.raltetix.pixpro.utils.retrofit;

import android.app.Activity;

import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.exception.BusinessExceptionCode;
import com.raltetix.pixpro.utils.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * 网络请求回调
 */
public abstract class ResponseCallback<T> implements Observer<T> {

    private final String TAG = "BusinessException";

    @Override
    public void onSubscribe(Disposable d) {
        bind(d);
    }

    @Override
    public void onNext(T data) {
        // 拦截一下业务异常
        if (data instanceof ResData) {
            int code = ((ResData<?>) data).getCode();
            // Code 0 is success. Any other code, e.g. 1, skips success and goes through the same
            // error mapping as transport failures.
            if (code != 0) {
                onError(new BusinessException((ResData<?>) data));
                return;
            }
        }

        success(data);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        BusinessException exception;
        // The order of checks matters: these exceptions and SocketTimeoutException are IOException
        // subclasses, so they must be tested before the general IOException branch.
        if (e instanceof UnknownHostException //主机地址异常
                || e instanceof ConnectException // 网络不可用异常
                || e instanceof SSLHandshakeException // 加密证书异常
        ) {
            exception = new BusinessException(
                    BusinessExceptionCode.ERROR_OTHER,
                    "网络连接不可用，请检查设备网络连接！"
            );
        } else if (e instanceof SocketTimeoutException) {
            exception = new BusinessException(
                    BusinessExceptionCode.ERROR_OTHER,
                    "服务器网络连接超时，请联系软件公司！"
            );
        } else if (e instanceof HttpException) {
            // HTTP 异常，服务不可用
            exception = new BusinessException(
                    BusinessExceptionCode.ERROR_HTTP_REQUEST,
                    "服务暂不可用"
            );
        } else if (e instanceof IOException) {
            // 其他 io 性异常
            exception = new BusinessException(
                    BusinessExceptionCode.ERROR_NO_INTERNET,
                    "连接失败"
            );
        } else if (e instanceof BusinessException) {
            // 强制登录也是 BusinessException，但优先级比较高，不能被下面的语句拦截
            exception = (BusinessException) e;
        } else {
            exception = new BusinessException(
                    // 不知道是什么异常，暂将其归类为 499
                    BusinessExceptionCode.ERROR_OTHER,
                    e.getMessage()
            );
        }

        // Only the mapped message is logged; the original cause appears only in the stack trace
        // printed above.
        LogUtil.e(TAG, exception.getMsg());

        // 需要重新登录时不交给 error 处理
        if (exception.getCode() == BusinessExceptionCode.NEED_LOGIN) {
            // 直接返回至登录界面
            Activity activity = ActivityCollector.getCurrentActivity();
            if (activity != null) {
                LoginActivity.start(activity);
                activity.finish();
            }
        } else {
            error(exception);
        }
    }

    protected void bind(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    protected void success(T resData) {

    }

    protected void error(BusinessException e) {}
}
