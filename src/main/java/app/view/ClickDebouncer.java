package app.view;

import android.view.View;

import binding.ViewClicks;

import disposables.Disposable;

import java.util.concurrent.TimeUnit;

import reactive.Observer2;

public class ClickDebouncer {

    public static void setDebouncedClickListener(View view, View.OnClickListener listener) {
        ViewClicks
            .clicks(view)
            .throttle(2L, TimeUnit.SECONDS)
            .subscribe(
                new Observer2<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {}

                    @Override
                    public void onNext(Object object) {
                        listener.onClick(view);
                    }

                    @Override
                    public void onError(Throwable throwable) {}

                    @Override
                    public void onComplete() {}
                });
    }
}
