/*
 * Base for HTTP failure exceptions built from an OkHttp request and response. The constructor
 * captures a readable transcript of the exchange and the raw response body, and subclasses supply
 * a fixed status code. parseError runs the body through ErrorParser.parse and ErrorMapper.map to
 * deliver either structured callbacks or a single message. isRetryable derives from the status
 * code alone.
 */
package com.raldarel.android.senukai.services.error.exceptions;

import com.raldarel.android.senukai.services.error.ErrorMapper;
import com.raldarel.android.senukai.services.error.ErrorParser;
import com.raldarel.android.senukai.services.error.ResponseError;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.TypeUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public abstract class AbstractException extends RuntimeException {

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Set once by the constructor: the exchange transcript returned by getLog and the raw body
     * returned by getResponseBody, which ErrorParser reads.
     */
    public String requestLog;
    public String body;

    /**
     * parseLog runs before parseBody because it buffers the response source and prints from a
     * clone, leaving the bytes for string(); after string() the body is consumed and closed, so
     * the log would stop before the body.
     */
    public AbstractException(Request request, Response response) {
        this.requestLog = parseLog(request, response);
        this.body = parseBody(response);
    }

    /**
     * Any Content-Encoding other than identity, such as gzip, counts as encoded; a missing header
     * means plain.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Samples at most the first 64 bytes and up to 16 code points; one control character that is
     * not whitespace, such as a NUL byte, marks the body as binary. Reading from the copy leaves
     * the original buffer unread.
     */
    private boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * On an IOException the stack trace is printed and an empty string is stored instead.
     */
    private String parseBody(Response response) {
        try {
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Any exception stops the transcript where it is and the partial text is returned, so a
     * failing step does not abort building the exception.
     */
    private String parseLog(Request request, Response response) {
        StringBuilder sb = new StringBuilder();

        try {
            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;

            // The opening line shows method and URL, plus the declared body length when there is a
            // body.
            String requestStartMessage = "--> " + request.method() + ' ' + request.url();
            sb.append(hasRequestBody
                    ? requestStartMessage + " (" + requestBody.contentLength() + "-byte body)"
                    : requestStartMessage);
            sb.append("\n");

            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    sb.append("Content-Type: " + requestBody.contentType());
                    sb.append("\n");
                }
                // A length of -1 means unknown, so the header line is left out.
                if (requestBody.contentLength() != -1) {
                    sb.append("Content-Length: " + requestBody.contentLength());
                    sb.append("\n");
                }
            }

            Headers requestHeaders = request.headers();
            for (int i = 0, count = requestHeaders.size(); i < count; i++) {
                String name = requestHeaders.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    sb.append(name + ": " + requestHeaders.value(i));
                    sb.append("\n");
                }
            }

            if (!hasRequestBody) {
                sb.append("--> END " + request.method());
                sb.append("\n");
            } else if (bodyEncoded(request.headers())) {
                sb.append("--> END " + request.method() + " (encoded body omitted)");
                sb.append("\n");
            } else {
                // The request body is written into a fresh buffer to be printed; the charset falls
                // back to UTF-8 when the content type names none.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                sb.append("\n");

                if (isPlaintext(buffer)) {
                    sb.append(buffer.readString(charset));
                    sb.append("\n");

                    sb.append("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                    sb.append("\n");
                } else {
                    sb.append("--> END " + request.method() + " (binary "
                            + requestBody.contentLength() + "-byte body omitted)");
                    sb.append("\n");
                }
            }

            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            // Example: a 120-byte body gives "(120-byte body)", and -1 gives "(unknown-length
            // body)".
            String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
            sb.append("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() +
                    " (" + bodySize + " body)");
            sb.append("\n");

            Headers responseHeaders = response.headers();
            for (int i = 0, count = responseHeaders.size(); i < count; i++) {
                sb.append(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                sb.append("\n");
            }

            // When HttpHeaders.hasBody says the response carries no body, the transcript ends
            // right after the headers.
            if (!HttpHeaders.hasBody(response)) {
                sb.append("<-- END HTTP");
                sb.append("\n");
            } else if (bodyEncoded(response.headers())) {
                sb.append("<-- END HTTP (encoded body omitted)");
                sb.append("\n");
            } else {
                BufferedSource source = body.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(charset);
                    } catch (UnsupportedCharsetException e) {
                        sb.append("\n");
                        sb.append("Couldn't decode the response body; charset is likely malformed.");
                        sb.append("\n");
                        sb.append("<-- END HTTP");
                        sb.append("\n");
                        return sb.toString();
                    }
                }

                // A binary body is reported by its buffered size only, and nothing of it is
                // printed.
                if (!isPlaintext(buffer)) {
                    sb.append("\n");
                    sb.append("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    sb.append("\n");

                    return sb.toString();
                }

                // A declared length of 0 skips printing, while an unknown length of -1 still
                // prints. Reading a clone keeps the buffered bytes for parseBody.
                if (contentLength != 0) {
                    sb.append("\n");
                    sb.append(buffer.clone().readString(charset));
                    sb.append("\n");
                }

                sb.append("<-- END HTTP (" + buffer.size() + "-byte body)");
                sb.append("\n");
            }
        } catch (Exception ignore) {

        }

        return sb.toString();
    }


    public String getLog() {
        return requestLog;
    }


    public String getResponseBody() {
        return body;
    }

    public abstract int getErrorCode();

    /**
     * Only 4xx codes are not retryable: 401, 403, 404 and 422 give 4, while 500 gives 5 and 666
     * gives 6, both retryable.
     */
    public boolean isRetryable() {
        return getErrorCode() / 100 != 4;
    }

    /**
     * errorListener receives exactly one callback, chosen as ErrorMapper.map describes.
     */
    public void parseError(final ErrorMapper.ErrorMapListener errorListener) {
        ResponseError responseError = ErrorParser.parse(this);
        ErrorMapper.map(responseError, errorListener);
    }

    /**
     * Reduces each outcome to one possibly null message for textErrorListener; unknown payloads
     * always give null.
     */
    public void parseError(final ErrorMapper.TextErrorMapListener textErrorListener) {
        ResponseError responseError = ErrorParser.parse(this);
        ErrorMapper.map(responseError, new ErrorMapper.ErrorMapListener() {
            @Override
            public void onMapArrayError(Map<String, String[]> errorMap) {
                Iterator<Map.Entry<String, String[]>> it = errorMap.entrySet().iterator();
                if (it.hasNext()) {
                    Map.Entry<String, String[]> pair = it.next();
                    // Joins only the first field's messages, so {"email":["taken","invalid"]}
                    // becomes "taken, invalid".
                    textErrorListener.onError(Joiner.on(", ").join(pair.getValue()));
                } else {
                    textErrorListener.onError(null);
                }
            }

            @Override
            public void onMapObjectError(Map<String, String> errorMap) {
                Iterator<Map.Entry<String, String>> it = errorMap.entrySet().iterator();
                if (it.hasNext()) {
                    Map.Entry<String, String> pair = it.next();
                    textErrorListener.onError(pair.getValue());
                } else {
                    textErrorListener.onError(null);
                }
            }

            @Override
            public void onSimpleError(com.raldarel.android.senukai.services.error.Error error) {
                // The payload is handed to TypeUtils.doIfString with onError as the action.
                TypeUtils.doIfString(error.getError(), textErrorListener::onError);
            }

            @Override
            public void onUnknownError(Object object) {
                textErrorListener.onError(null);
            }
        });
    }
}
