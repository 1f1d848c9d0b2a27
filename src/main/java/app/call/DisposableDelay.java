/*
 * Runs a one-shot callback on the Android main thread after a delay in milliseconds and allows it
 * to be cancelled first. Only the latest timer's Disposable is kept, so cancel affects only the
 * most recent schedule.
 */
package app.call;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public class DisposableDelay {

    public Disposable disposable;

    public void scheduleDelayed(long delay, TickListener listener) {
        Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }
            @Override
            public void onNext(@NonNull Long aLong) {
                if (listener != null) {
                    // Observable.timer emits a single 0, so tick is 0 on every call.
                    listener.onTick(aLong);
                }
            }
            @Override
            public void onError(@NonNull Throwable e) {

            }
            @Override
            public void onComplete() {

            }
        });
    }


    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface TickListener {
        void onTick(long tick);
    }
}
