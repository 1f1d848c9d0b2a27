/*
 * Plays a queue of SVGA animations, fetched from URLs, one after another in a given SVGAImageView.
 * It also forwards panel calls to a GiftQueueManager built from the gift list. addUrl only queues.
 * playGift decodes and starts the head URL, and the view's finish callback removes it and plays
 * the next until the queue is empty. The panel methods do nothing until setGiftList has created
 * the manager, whose show and finish events go to GiftListener.
 */
package app.overlay;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import app.common.EmptyChecks;
import app.common.Logger2;
import app.gift.GiftQueueManager;

import com.obmenex.live.basebean.chat.GiftModel;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class GiftAnimationPlayer {
    private static final String TAG = "qpgd";
    private final Context context;
    /**
     * The head entry is the animation being decoded or played; later entries wait their turn.
     */
    private final List<URL> urlQueue;
    private GiftQueueManager giftAnimator;
    private SVGAImageView giftView;
    private GiftListener listener;

    public GiftAnimationPlayer(Context ctx) {
        this.context = ctx;
        this.urlQueue = new ArrayList<>();
    }


    public interface GiftListener {
        void onGiftShow(GiftModel gift);

        void onGiftFinished();
    }

    public void addUrl(URL url) {
        urlQueue.add(url);
    }

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }

    public void setAnimationProgress(Double progress) {
        if (giftAnimator != null) {
            giftAnimator.updateProgress(progress);
        }
    }

    /**
     * Opens the gift panel (once the gift list has arrived).
     */
    public void showPanel() {
        if (giftAnimator != null) {
            giftAnimator.show();
        }
    }

    public void resetAnimation() {
        if (giftAnimator != null) {
            giftAnimator.reset();
        }
    }

    /**
     * Must run before playGift, which reads giftView without a null check; the callback installed
     * here is what advances the queue.
     */
    public void setGiftView(SVGAImageView svg) {
        this.giftView = svg;
        this.giftView.setCallback(svgaCallback);
    }

    public void playGift() {
        // Returns while giftView.isAnimating() is true or the queue is empty.
        if (giftView.isAnimating()) {
            Logger2.logInfo(TAG, "---->curr gift is Animation");
            return;
        }

        if (EmptyChecks.isEmpty(urlQueue)) {
            Logger2.logInfo(TAG, "---->curr gift size is 0");
            return;
        }

        giftView.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(context);
        // The head URL stays queued here. onFinished removes it after playback, so each URL plays once.
        parser.decodeFromURL(urlQueue.get(0), new SVGAParser.ParseCompletion() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onComplete(SVGAVideoEntity item) {
                // context must be an Activity for this cast; if it is finishing, the decoded
                // animation is dropped and its URL stays queued.
                if (!((Activity) context).isFinishing()) {
                    if (giftView != null) {
                        SVGADrawable drawable = new SVGADrawable(item);
                        giftView.setImageDrawable(drawable);
                        giftView.startAnimation();
                    }
                }
            }

            @Override
            public void onError() {
                // A decode failure drops every queued URL, not only the failed one, so playback
                // stays stopped until URLs are added and playGift is called again.
                urlQueue.clear();
                Logger2.logIfEnabled(TAG, "-->SVGAParser onError");
            }
        });
    }

    private final SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onStep(int frame, double percentage) {

        }

        @Override
        public void onRepeat() {
        }

        // Drops the played URL and starts the next one in the queue
        @Override
        public void onFinished() {
            // The size check keeps remove(0) from throwing when onError has already emptied the
            // queue.
            if (urlQueue.size() > 0) {
                urlQueue.remove(0);
            }
            if (urlQueue.size() > 0) {
                playGift();
            }

        }

        @Override
        public void onPause() {

        }
    };

    public void stop() {
        if (giftAnimator != null) {
            giftAnimator.stop();
        }
    }

    public void setGiftList(List<GiftModel> gifts) {
        // Replaces any earlier manager. listener is read on each event, so one set later still
        // receives them; onCancel is ignored.
        giftAnimator = new GiftQueueManager(context, gifts, new GiftQueueManager.GiftAnimationListener() {
            @Override
            public void onShow(GiftModel gift) {
                if (listener != null) {
                    listener.onGiftShow(gift);
                }
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onGiftFinished();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
