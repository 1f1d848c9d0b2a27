/*
 * Wraps a view's clicks in an RxJava Observable and lets through at most one click per two-second
 * window, so quick repeat taps reach the listener once.
 */
package app.view;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ClickDebouncer {

    /**
     * Replaces any click listener already on the view. For example, taps at 0 s, 1 s and 2.5 s
     * call the listener at 0 s and 2.5 s, because the 1 s tap falls inside the window opened at 0
     * s.
     */
    public static void setDebouncedClickListener(View view, View.OnClickListener listener) {
        clicks(view)
            .throttleFirst(2L, TimeUnit.SECONDS)
            .subscribe(
                new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {}

                    @Override
                    public void onNext(Object object) {
                        // Hands the listener the view itself, not the emitted object.
                        listener.onClick(view);
                    }

                    @Override
                    public void onError(Throwable throwable) {}

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Emits the view on each click. It takes the view's click listener; disposing the
     * subscription removes it again.
     */
    private static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
