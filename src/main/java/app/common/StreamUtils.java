/*
 * Static stream helpers: readFully drains a stream into a byte array in 8192-byte chunks, and
 * closeQuietly closes a resource while swallowing any Throwable.
 */
package app.common;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    // 读到流结束为止, 返回全部字节
    public static byte[] readFully(InputStream in) throws IOException {
        // Null input throws IOException; an empty stream gives an empty array.
        if (in == null) {
            throw new IOException("InputStream is null");
        }
        // The buffer starts at available() bytes but never below 1024, so 0 available gives 1024,
        // and it grows as more is written.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(in.available(), 1024));
        byte[] chunk = new byte[8192];
        int count;
        while ((count = in.read(chunk)) != -1) {
            out.write(chunk, 0, count);
        }
        return out.toByteArray();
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
