/*
 * OkHttp interceptor that writes one log entry for each request and one for its response through
 * LogUtil. The request entry holds the method, URL, protocol, body headers and the other headers
 * with Authorization masked. It includes the body when that body is neither content-encoded nor
 * judged binary by isPlaintext. After proceeding, the interceptor logs the status, elapsed
 * milliseconds and headers, plus a text body read from a buffered copy, so the response body is
 * still readable by later consumers.
 */
package com.raltetix.pixpro.utils.retrofit;

import com.raltetix.pixpro.utils.log.LogUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.apache.commons.lang3.StringUtils;

public class LoggingInterceptor implements Interceptor {

    private StringBuilder stringBuilder;

    private final static String TAG = "Http_log";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // connection() is null for application interceptors, which is how HttpUtil adds this one,
        // so the protocol is then left out.
        Connection connection = chain.connection();
        String requestStartMessage =
                "--> " + request.method() + ' ' + request.url() + (connection != null ? " " + connection.protocol() : "");

        if (hasRequestBody) {
            // An unknown length is -1 and then shows as "-1-byte body".
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        requestStartMessage += "\n";

        if (hasRequestBody) {
            // Log the request body headers when available.
            if (requestBody.contentType() != null) {
                requestStartMessage += "\n";
                requestStartMessage += "Content-Type: " + requestBody.contentType();
            }
            // -1 means the length is unknown, so the line is skipped.
            if (requestBody.contentLength() != -1) {
                requestStartMessage += "\n";
                requestStartMessage += "Content-Length: " + requestBody.contentLength();
            }
        }

        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Skip headers from the request body as they are explicitly logged above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                requestStartMessage += "\n";
                requestStartMessage += name + ": "
                        + ("Authorization".equalsIgnoreCase(name) ? "██" : headers.value(i));
            }
        }

        if (!hasRequestBody) {
            requestStartMessage += "\n";
            requestStartMessage += ("--> END " + request.method());
        } else if (bodyEncoded(request.headers())) {
            requestStartMessage += "\n";
            requestStartMessage += ("--> END " + request.method() + " (encoded body omitted)");
        } else {
            // The body is written into a local buffer only for logging; the original request
            // object is still the one passed to proceed.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // charset() falls back to UTF-8 when the media type names none.
                charset = contentType.charset(UTF8);
            }

            requestStartMessage += "\n";
            if (isPlaintext(buffer)) {
                requestStartMessage += buffer.readString(charset);
                requestStartMessage += "\n";
                requestStartMessage += ("--> END " + request.method()
                        + " (" + requestBody.contentLength() + "-byte body)");
            } else {
                requestStartMessage += ("--> END " + request.method() + " (binary "
                        + requestBody.contentLength() + "-byte body omitted)");
            }
        }

        LogUtil.i(TAG, requestStartMessage);

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            LogUtil.e(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // For example, a length of 512 gives "512-byte" and -1 gives "unknown-length".
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        String responseLog = "<-- " + response.code() + (response.message().isEmpty() ? "" : ' ' +
                response.message()) + ' ' + response.request().url() + " (" + tookMs + "ms, " + bodySize +
                " body" + ')';

        Headers responseHeaders = response.headers();
        for (int i = 0, count = responseHeaders.size(); i < count; i++) {
            responseLog += "\n";
            responseLog += responseHeaders.name(i) + ": " + responseHeaders.value(i);
        }

        // hasBody is false for replies that carry no body, such as answers to HEAD, or 204 and 304
        // statuses without a length.
        if (!HttpHeaders.hasBody(response)) {
            responseLog += "\n";
            responseLog += ("<-- END HTTP");
        } else if (bodyEncoded(response.headers())) {
            responseLog += "\n";
            responseLog += ("<-- END HTTP (encoded body omitted)");
        } else {
            BufferedSource source = responseBody.source();
            // Buffer the entire body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            if (!isPlaintext(buffer)) {
                responseLog += "\n";
                responseLog += ("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                LogUtil.i(TAG, responseLog);
                return response;
            }

            // A declared length of 0 skips the text; an unknown length (-1) still prints whatever
            // was buffered.
            if (contentLength != 0) {
                responseLog += "\n";
                // Reading from a clone leaves the shared buffer intact for the response's own
                // reader.
                responseLog += buffer.clone().readString(charset);
            }

            responseLog += "\n";
            responseLog += ("<-- END HTTP (" + buffer.size() + "-byte body)");
        }

        LogUtil.i(TAG, responseLog);

        return response;
    }

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * 记录消息内容，暂不输出，等待参数<tt>flush</tt>指定为true时再统一输出
     *
     * @param message 当前需要记录的消息内容
     */
    private void log(String message) {
        log(message, false);
    }

    /**
     * 记录消息内容，参数<tt>flush</tt>指定为true时，调用真正的记录器输出已记录的全部内容
     *
     * @param message 当前需要记录的消息内容
     * @param flush   true 表示将当前已记录的消息内容全部输出并清空；false 表示继续等待下一段消息文本
     */
    private void log(String message, boolean flush) {
        // Messages build up across calls in the stringBuilder field, separated by newlines, until
        // a flush call logs them all together and resets the field to null.
        if (stringBuilder == null) {
            stringBuilder = new StringBuilder();
        }
        if (StringUtils.isNotBlank(stringBuilder)) {
            stringBuilder.append("\n");
        }
        stringBuilder.append(message);
        if (flush) {
            LogUtil.i(TAG, stringBuilder.toString());
            stringBuilder = null;
        }
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Only the first 64 bytes are sampled, and at most 16 code points of them are checked.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A control character that is not whitespace, e.g. NUL, marks the body as binary;
                // tab, newline and carriage return are allowed.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // A missing header and "identity" both mean an unencoded body.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

}
