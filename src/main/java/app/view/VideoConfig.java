/*
 * Reads video limits from the init config, falling back to defaults when the config cannot be
 * reached or holds non-positive values.
 */
package app.view;

import app.call.InitManager;
import app.common.Logger2;

public class VideoConfig {
    public static final String TAG = "rbl";

    public static int getVideoMaxUploadSize() {
        int size = 0;
        try {
            size = InitManager.getInstance().getInitModel().getInitConfigInit().getApmVideoMaxUploadSize();
        } catch (Exception e) {
            // Logs any exception in the config chain and leaves the value at 0, so the default
            // below applies.
            Logger2.logIfEnabled(TAG, "failed to getVideoMaxUploadSize");
        }
        // Turns zero or negative, whether from config or from a failure, into 10 * 1024 * 1024 =
        // 10,485,760.
        if (size <= 0) size = 10 * 1024 * 1024;
        return size;
    }

    public static int getVideoCompressFrame() {
        int compressFrame = 0;
        try {
            compressFrame = InitManager.getInstance().getInitModel().getInitConfigInit().getApmVideoCompressFrame();
        } catch (Exception e) {
            Logger2.logIfEnabled(TAG, "failed to getVideoCompressFrame");
        }
        // Follows the same pattern as above: a non-positive value falls back to 24 here and to 28
        // in the method below.
        if (compressFrame <= 0) compressFrame = 24;
        return compressFrame;
    }

    public static int getVideoCompressCrf() {
        int compressCrf = 0;
        try {
            compressCrf = InitManager.getInstance().getInitModel().getInitConfigInit().getApmVideoCompressCrf();
        } catch (Exception e) {
            Logger2.logIfEnabled(TAG, "failed to getVideoCompressCrf");
        }
        if (compressCrf <= 0) compressCrf = 28;
        return compressCrf;
    }
}
