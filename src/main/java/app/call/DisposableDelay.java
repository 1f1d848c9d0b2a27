package app.call;

import a6.bcju_2;
import a6.hbw_2;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public class DisposableDelay {

    public e6.qpgd_2 disposable;

    /**
     * The delay is in milliseconds. Each call overwrites disposable, so cancel affects only the
     * latest schedule.
     */
    public void scheduleDelayed(long delay, TickListener listener) {
        bcju_2.mewb(delay, TimeUnit.MILLISECONDS).yxo(d6.rbl_2.rbl()).rbl(new hbw_2<Long>() {
            @Override
            public void qpgd(@NonNull e6.qpgd_2 d) {
                disposable = d;
            }
            @Override
            public void onNext(@NonNull Long aLong) {
                // A null listener is allowed; ticks are then dropped.
                if (listener != null) {
                    listener.onTick(aLong);
                }
            }
            // Errors and completion are ignored.
            @Override
            public void onError(@NonNull Throwable e) {

            }
            @Override
            public void onComplete() {

            }
        });
    }


    public void cancel() {
        // Does nothing before any schedule or after disposal.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface TickListener {
        void onTick(long tick);
    }
}
