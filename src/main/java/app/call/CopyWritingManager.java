/*
 * Holds tip texts supplied by the server for the call screens and picks one at random on each
 * request. fetchCopyWriting fills copyWriting asynchronously. Until it succeeds, each getter
 * returns its fallback: a fixed English text for getMatchTip and getNetErrorTip, and the empty
 * string for the others. A failed fetch is ignored and keeps any model loaded before.
 */
package app.call;

import com.obmenex.live.basebean.CopyWritingModel;

import config.AdInfoHolder;

import network.BaseObserver;
import network.RxUtils;

import apiservice.ApiServiceImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CopyWritingManager {
    /**
     * Created lazily with double-checked locking; volatile so that another thread never sees a
     * partly built instance.
     */
    public static volatile CopyWritingManager instance;

    /**
     * Null until the first successful fetch, and replaced whole on each later success.
     */
    public CopyWritingModel copyWriting;

    public static CopyWritingManager getInstance() {
        if (instance == null) {
            synchronized (CopyWritingManager.class) {
                if (instance == null) {
                    instance = new CopyWritingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Picks uniformly among the match tips: with three tips, nextInt(3) yields 0, 1 or 2. An empty
     * list is treated like a missing model and gives the fixed text.
     */
    public String getMatchTip() {
        if (copyWriting != null && copyWriting.getMatchTips().size() > 0) {
            Random random = new Random();
            int index = random.nextInt(copyWriting.getMatchTips().size());
            return copyWriting.getMatchTips().get(index);
        }
        return "Looking for the girl you like";
    }

    /**
     * Same pattern as getMatchTip, but it returns the empty string when there is nothing to pick
     * from; the getters below follow the same pattern.
     */
    public String getInviteBusyTip() {
        if (copyWriting != null && copyWriting.getInviteBusyCopyWriting().size() > 0) {
            Random random = new Random();
            int index = random.nextInt(copyWriting.getInviteBusyCopyWriting().size());
            return copyWriting.getInviteBusyCopyWriting().get(index);
        }
        return "";
    }

    public String getInviteOfflineTip() {
        if (copyWriting != null && copyWriting.getInviteOfflineCopyWriting().size() > 0) {
            Random random = new Random();
            int index = random.nextInt(copyWriting.getInviteOfflineCopyWriting().size());
            return copyWriting.getInviteOfflineCopyWriting().get(index);
        }
        return "";
    }

    public String getJoinWaitingTip() {
        if (copyWriting != null && copyWriting.getJoinWaitingCopyWriting().size() > 0) {
            Random random = new Random();
            int index = random.nextInt(copyWriting.getJoinWaitingCopyWriting().size());
            return copyWriting.getJoinWaitingCopyWriting().get(index);
        }
        return "";
    }

    public String getJoinFailTip() {
        if (copyWriting != null && copyWriting.getJoinFailCopyWriting().size() > 0) {
            Random random = new Random();
            int index = random.nextInt(copyWriting.getJoinFailCopyWriting().size());
            return copyWriting.getJoinFailCopyWriting().get(index);
        }
        return "";
    }

    /**
     * Each getter makes a new Random, so consecutive calls are independent draws and may return
     * the same tip twice.
     */
    public String getInviteTimeoutTip() {
        if (copyWriting != null && copyWriting.getInviteTimeoutCopyWriting().size() > 0) {
            Random random = new Random();
            int index = random.nextInt(copyWriting.getInviteTimeoutCopyWriting().size());
            return copyWriting.getInviteTimeoutCopyWriting().get(index);
        }
        return "";
    }

    public String getInviteRejectTip() {
        if (copyWriting != null && copyWriting.getInviteRejectCopyWriting().size() > 0) {
            Random random = new Random();
            int index = random.nextInt(copyWriting.getInviteRejectCopyWriting().size());
            return copyWriting.getInviteRejectCopyWriting().get(index);
        }
        return "";
    }

    /**
     * The tip for a call whose video never arrived: a join-timeout tip, else a join-fail tip, else
     * a fixed text.
     */
    public String getNetErrorTip() {
        // The join-fail list is used only when the join-timeout list is null or empty. For
        // example, an empty timeout list and a fail list of two tips give one of those two tips.
        if (copyWriting != null) {
            for (List<String> tips : Arrays.asList(copyWriting.getJoinTimeoutCopyWriting(),
                    copyWriting.getJoinFailCopyWriting())) {
                if (tips != null && tips.size() > 0) {
                    return tips.get(new Random().nextInt(tips.size()));
                }
            }
        }
        return "The network is not good, please try again later";
    }

    /**
     * The request parameter is read from AdInfoHolder.copyWritingParam when this is called. A
     * failure leaves copyWriting untouched, so a model loaded earlier stays in use.
     */
    public void fetchCopyWriting(ApiServiceImpl mApiService) {
        mApiService.fetchCopyWriting(AdInfoHolder.copyWritingParam)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<CopyWritingModel>() {

                    @Override
                    public void onSuccess(CopyWritingModel copyWritingModel) {
                        copyWriting = copyWritingModel;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

}
