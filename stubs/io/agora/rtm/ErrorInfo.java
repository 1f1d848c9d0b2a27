// Stand-in for io.agora.rtm.ErrorInfo of the Agora RTM SDK (1.x), which is not served.
package io.agora.rtm;

/**
 * Why an RTM request failed: the error code and its description.
 */
public class ErrorInfo {

    private final int errorCode;

    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription='" + errorDescription + "'}";
    }
}
