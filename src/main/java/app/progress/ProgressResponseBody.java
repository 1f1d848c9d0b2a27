package app.progress;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressResponseBody extends RequestBody {

    /**
     * 实际的待包装请求体
     **/
    public final RequestBody delegate;

    /**
     * 进度回调接口
     **/
    public final ProgressSubscriber<?> listener;

    /**
     * 包装完成的BufferedSink
     **/
    public BufferedSink sink;

    public ProgressResponseBody(MediaType contentType, File path, ProgressSubscriber<?> listener) {
        this.delegate = RequestBody.create(contentType, path);
        this.listener = listener;
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh counting wrapper is built around each sink, so a second write (a retry, or an
        // interceptor that buffers the body) goes to its own sink and counts from zero.
        //包装
        this.sink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(this.sink);
        // 必须调用flush，否则写入时的计算进度无法达到100%
        this.sink.flush();
    }


    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    /**
     * 返回请求体的长度
     */
    @Override
    public long contentLength() throws IOException {
        return this.delegate.contentLength();
    }

    /**
     * 对sink进行包装，回调上传进度
     */
    public final Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesRead = 0;
            long contentLength = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);

                // The length is read once, on the first write. A body that reports 0 is read again
                // on every write.
                if (contentLength == 0) {
                    // 获得contentLength的值，后续不再调用
                    contentLength = ProgressResponseBody.this.contentLength();
                }
                // The count is cumulative. For example, writes of 8192 and 1808 bytes to a
                // 10000-byte body report 8192 and then 10000.
                bytesRead += byteCount;

                // Bytes are counted even with no listener. Only the callback is skipped.
                if (listener == null) return;
                // 回调上传接口
                listener.updateProgress(bytesRead, contentLength);
            }
        };
    }
}
