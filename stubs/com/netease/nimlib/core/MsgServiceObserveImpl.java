// Part of the NetEase NIM SDK stand-in (the SDK is not served): the observer registry fed by the
// poller of NimCore.
package com.netease.nimlib.core;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Adds and removes observers of the IM feed (an observer is registered once, however often it
 * is added).
 */
class MsgServiceObserveImpl implements MsgServiceObserve {

    private final NimCore core;

    MsgServiceObserveImpl(NimCore core) {
        this.core = core;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(core.receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        toggle(core.recentObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(core.statusObservers, observer, register);
    }

    private static <T> void toggle(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }
}
