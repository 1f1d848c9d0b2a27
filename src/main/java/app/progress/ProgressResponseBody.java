package app.progress;

import c9.mewb_2;
import c9.nsb_2;
import c9.wgxj_2;

import java.io.File;

import m9.fwiu_2;
import m9.gzt_2;
import m9.hbw_2;
import m9.jzzn_2;
import m9.llyw_2;

public class ProgressResponseBody extends nsb_2 {

    /**
     * 实际的待包装请求体
     **/
    public final nsb_2 delegate;

    /**
     * 进度回调接口
     **/
    public final ProgressSubscriber<wgxj_2> listener;

    /**
     * 包装完成的BufferedSink
     **/
    public jzzn_2 sink;

    public ProgressResponseBody(mewb_2 contentType, File path, ProgressSubscriber<wgxj_2> listener) {
        this.delegate = nsb_2.fwiu(contentType, path);
        this.listener = listener;
    }


    @Override
    public void kbka(jzzn_2 sink) {
        // The counting wrapper is built on the first write and reused afterwards, so its byte
        // count carries over between calls.
        if (this.sink == null) {
            //包装
            this.sink = hbw_2.rbl(wrapSink(sink));
        }
        delegate.kbka(this.sink);
        // 必须调用flush，否则写入时的计算进度无法达到100%
        this.sink.flush();
    }


    @Override
    public mewb_2 qpgd() {
        return this.delegate.qpgd();
    }

    /**
     * 返回请求体的长度
     */
    @Override
    public long rbl() {
        return this.delegate.rbl();
    }

    /**
     * 对sink进行包装，回调上传进度
     */
    public final gzt_2 wrapSink(gzt_2 sink) {
        return new llyw_2(sink) {
            long bytesRead = 0;
            long contentLength = 0;

            @Override
            public void rgz(fwiu_2 source, long byteCount) {
                super.rgz(source, byteCount);

                // The length is read once, on the first write. A body that reports 0 is read again
                // on every write.
                if (contentLength == 0) {
                    // 获得contentLength的值，后续不再调用
                    contentLength = ProgressResponseBody.this.rbl();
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
