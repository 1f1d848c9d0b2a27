/*
 * Turns a failed request's throwable into an ApiException2 that holds an app-level code and a
 * localized message from string resources. HTTP status errors get 1003 with a message picked by
 * status, connection-level IO errors get 1002, TLS handshake failures 1005, JSON parse failures
 * 1001, and anything else 1000. A ServerException keeps its own code and message. The checks run
 * in order and the first matching type wins.
 */
package network;

import app.common.Logger2;

import ui.ResourceUtils;

import com.velronor.calories.R;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public class ExceptionHandle {

    /**
     * 将请求异常转换为带有用户友好提示的实体类。
     * @param throwable Throwable异常
     * @return 返回用户友好等级的实体类
     */
    public static ApiException2 toApiException(Throwable throwable) {
        Logger2.logIfEnabled("ExceptionHandle", "e.toString = " + throwable.toString());
        if (throwable instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
            // The status code only selects the message; the returned code is 1003 for every HTTP
            // error, e.g. a 404 gives code 1003 with base_interface_not_found.
            ApiException2 apiException = new ApiException2(throwable, 1003);
            switch (httpException.code()) {
                case 401:
                case 403:
                case 500:
                case 502:
                case 503:
                    apiException.message = ResourceUtils.getString(R.string.base_server_error);
                    break;
                case 404:
                    apiException.message = ResourceUtils.getString(R.string.base_interface_not_found);
                    break;
                case 408:
                case 504:
                    apiException.message = ResourceUtils.getString(R.string.base_request_timed_out);
                    break;
                // Any status not listed, such as 400, uses the generic network error text.
                default:
                    apiException.message = ResourceUtils.getString(R.string.base_net_error);
                    break;
            }
            return apiException;
        } else if (throwable instanceof UnknownHostException) {
            // 网络未连接
            ApiException2 apiException = new ApiException2(throwable, 1002);
            // UnknownHostException is not a SocketException, so it needs its own branch; it shares
            // code 1002 with the socket cases but uses the generic network error text.
            apiException.message = ResourceUtils.getString(R.string.base_net_error);
            return apiException;
        } else if (throwable instanceof ConnectException) {
            // Checked before SocketException, its superclass, which would otherwise take it.
            ApiException2 apiException = new ApiException2(throwable, 1002);
            apiException.message = ResourceUtils.getString(R.string.base_connection_failed);
            return apiException;
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof SocketException) {
            // SocketTimeoutException does not extend SocketException, so both are tested, and each
            // gets the timeout message.
            ApiException2 apiException = new ApiException2(throwable, 1002);
            apiException.message = ResourceUtils.getString(R.string.base_request_timed_out);
            return apiException;
        } else if (throwable instanceof SSLHandshakeException) {
            ApiException2 apiException = new ApiException2(throwable, 1005);
            apiException.message = ResourceUtils.getString(R.string.base_certificate_failed);
            return apiException;
        } else if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            // The server's code and message are copied unchanged; ServerException's public fields
            // stay 0 and null if never set.
            ApiException2 apiException = new ApiException2(serverException, serverException.code);
            apiException.message = serverException.message;
            return apiException;
        } else if (throwable instanceof JsonParseException || throwable instanceof org.json.JSONException) {
            // Covers both Gson's and org.json's parse exceptions.
            ApiException2 apiException = new ApiException2(throwable, 1001);
            apiException.message = ResourceUtils.getString(R.string.base_parse_error);
            return apiException;
        } else {
            // Fallback for every other type, including plain IOExceptions that match none of the
            // subclasses above.
            ApiException2 apiException = new ApiException2(throwable, 1000);
            apiException.message = ResourceUtils.getString(R.string.base_unknown_error);
            return apiException;
        }
    }

    /**
     * 请求异常
     */
    public static class ApiException2 extends Exception {

        /**
         * App-level code chosen by toApiException().
         */
        public int code;

        /**
         * A field separate from Throwable's own message: getMessage() still returns the cause's
         * toString() from super(throwable), while callers read this field for the user-facing
         * text.
         */
        public String message;

        public ApiException2(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * Unchecked exception carrying a code and message that toApiException() passes through
     * unchanged.
     */
    public static class ServerException extends RuntimeException {

        public int code;

        public String message;

    }

}
