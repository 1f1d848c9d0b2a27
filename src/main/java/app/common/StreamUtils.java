package app.common;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    // 按 available() 的大小分配缓冲区并读取一次
    public static byte[] readFully(InputStream in) throws IOException {
        byte[] buffer = null;
        // Null input throws IOException; when available() reports zero, the result is an empty
        // array.
        if (in != null) {
            int available = in.available();
            buffer = new byte[available];
            in.read(buffer);
        } else {
            throw new IOException("InputStream is null");
        }
        return buffer;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            // ignore
        }
    }
}
