/*
 * Runs an Observable's subscription work on the IO scheduler and delivers its results on the
 * Android main thread.
 */
package network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 切换线程
     */
    public static ObservableSource applySchedulers(Observable upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 返回对上游应用 applySchedulers() 的转换器
     * @param <T> 泛型
     */
    public static <T> ObservableTransformer<T,T> schedulersTransformer() {
        // Use with compose(RxUtils.schedulersTransformer()) to apply applySchedulers() inside a
        // chain.
        return upstream -> applySchedulers(upstream);
    }
}
