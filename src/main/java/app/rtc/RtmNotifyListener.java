/*
 * Receives the typed RTM notifications that RtmManager.dispatchNotify passes on synchronously.
 */
package app.rtc;

import com.obmenex.live.basebean.rt.RtmNotifyModel;

public interface RtmNotifyListener {
    void onRtmNotify(RtmNotifyModel rtmNotify);
}
