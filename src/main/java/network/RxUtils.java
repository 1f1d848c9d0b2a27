package network;

import a6.bcju_2;
import a6.hhqq_2;
import a6.xgtj_2;

public class RxUtils {

    /**
     * 切换线程
     */
    public static xgtj_2 applySchedulers(bcju_2 upstream) {
        // Moves the upstream subscription onto one scheduler and delivery onto another, in a
        // single call.
        return upstream.ugtk(u6.rbl_2.qpgd())
                .yxo(d6.rbl_2.rbl());
    }

    /**
     * 返回对上游应用 applySchedulers() 的转换器
     * @param <T> 泛型
     */
    public static <T> hhqq_2<T,T> schedulersTransformer() {
        return upstream -> applySchedulers(upstream);
    }
}
