/*
 * Runs the wait-for-a-match screen: it shows the user's avatar, plays a looping wave, and asks the
 * view model for match info, sample faces and the queue position, with LiveData observers updating
 * the UI as results arrive. Until a match is known, pollTask reloads the queue position every
 * queueIntervalMs between onResume and onPause. The faces drive four separate slots that keep
 * fading random avatars in and out. A match notification stops polling, shows both profiles and,
 * 1.5 s later, opens the room screen. The cancel button, the back key, errors and leaving the
 * screen while shouldCancelMatch is true all send a cancel request, and the cancel result finishes
 * the activity.
 */
package com.obmenex.live.workshop.matchperson;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.obmenex.live.basebean.LabelModel;
import com.obmenex.live.basebean.MatchInfoModel;
import com.obmenex.live.basebean.MatchQueueModel;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basebean.rt.RtmMatchModel;
import com.obmenex.live.basebean.rt.RtmNotifyModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.ActivityRandomIngBinding;
import com.obmenex.live.uiviewmodel.RandomViewModel;
import com.obmenex.live.workshop.matchperson.ui.RandomAvatarView;
import com.obmenex.live.workshop.roomchat.AllInRoomActivity;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.model.ErrorItem;
import com.netease.nim.uikit.R;

import app.aspect.SingleClick;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.StringUtils;
import app.dialog2.BusyDialog;
import image.ImageOptions;
import app.call.InitManager;
import app.call.LoginSession;
import ui.ImageLoader;
import ui.ResourceUtils;
import ui.StatusBarUtils;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Matching screen that polls the queue position until a match is notified,
 * then transitions to the in-room call screen.
 */
public class MatchingHostUserActivity extends BaseActivity<ActivityRandomIngBinding, RandomViewModel>
        implements View.OnClickListener {

    /**
     * Tag used for the warnings logged on errors and on wave-animation failures.
     */
    public static final String TAG = MatchingHostUserActivity.class.getSimpleName();

    /**
     * Read from the "id" extra in initParams and passed to every cancelMatch call.
     */
    public String matchId;
    /**
     * Null until a match notification arrives. startPolling and showMatchDialog test it, while
     * bindMatchedUsers and buildChannelData dereference it, so those two must only run after
     * onMatchNotified has set it.
     */
    public RtmMatchModel currentMatch;

    /**
     * One animator per avatar slot, kept so that the slot's next run and onDestroy can cancel the
     * one still running.
     */
    public ObjectAnimator firstAvatarAnimator;
    public ObjectAnimator secondAvatarAnimator;
    public ObjectAnimator thirdAvatarAnimator;
    public ObjectAnimator fourthAvatarAnimator;

    /**
     * While true, every stopAllTasks (so every onPause) sends a cancel request. onCancelClicked
     * clears it because it sends its own request, and enterRoom clears it so that leaving for the
     * room keeps the match.
     */
    public boolean shouldCancelMatch = true;
    /**
     * Default of 10 s between queue loads; onInitView replaces it when the config gives a positive
     * value.
     */
    public int queueIntervalMs = 10000;

    /**
     * Bound to the looper of the thread that creates the activity. It is only used to post and
     * remove the Runnables below, so handleMessage just defers to super.
     */
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Reschedules itself after each load, so a single post keeps polling going until
     * removeCallbacks(pollTask) stops it.
     */
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            viewModel.loadMatchQueue();
            handler.postDelayed(this, queueIntervalMs);
        }
    };

    /**
     * These are stored once because removeCallbacks matches by instance; a new method reference
     * created at removal time would not remove the posted task.
     */
    public final Runnable firstAvatarTask = this::showFirstAvatar;
    public final Runnable secondAvatarTask = this::showSecondAvatar;
    public final Runnable thirdAvatarTask = this::showThirdAvatar;
    public final Runnable fourthAvatarTask = this::showFourthAvatar;
    private final Runnable enterRoomTask = this::enterRoom;

    // --- Navigation ---

    public static void launch(Context context, String matchId, String type) {
        // The extras are stored under the keys "id" and "type", which initParams reads back.
        Intent intent = new Intent(context, MatchingHostUserActivity.class);
        intent.putExtra("id", matchId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    // --- BaseActivity overrides ---

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_random_ing;
    }

    @Override
    public int getBindingVariableId() {
        return 4;
    }

    @Override
    public void initParams() {
        matchId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("type");
    }

    @Override
    public void onInitView() {
        binding.cancelButton.setOnClickListener(this);

        // Poll interval in seconds from the init config
        String intervalStr = InitManager.getInstance().getInitModel().getInitConfigInit()
                .getRtcQueueIndexIntervalInitConfig();
        // The config value is in seconds, e.g. "5" gives 5000 ms. Zero, a negative value or a
        // missing or non-numeric text keeps the 10000 ms default.
        int interval = StringUtils.parseIntOrDefault(intervalStr, 0);
        if (interval > 0) {
            queueIntervalMs = interval * 1000;
        }

        String avatarUrl = LoginSession.getInstance().getUser().getFaceUser();
        ImageLoader.loadCircle(binding.roundAvatar, avatarUrl);

        // Starts in the waiting layout with the match card hidden until a match arrives.
        setWaitingState(true);
        setCardVisible(false);

        // The three results come back through the observers registered in onInitData, not as
        // return values.
        viewModel.loadMatchInfo();
        viewModel.loadFaces();
        viewModel.loadMatchQueue();

        playWaveAnimation();
    }

    @Override
    public void onInitData() {
        // faces starts the avatar loops, matching ends the screen, rtmMatch switches to the match
        // card, matchQueue updates the position, error picks a dialog or cancels, and matchInfo
        // shows the balance.
        viewModel.faces.observe(this, this::onListReady);
        viewModel.matching.observe(this, this::onCancelled);
        viewModel.rtmMatch.observe(this, this::onMatchNotified);
        viewModel.matchQueue.observe(this, this::onQueueUpdated);
        viewModel.error.observe(this, this::onErrorReceived);
        viewModel.matchInfo.observe(this, this::showBalance);
    }

    @Override
    public RandomViewModel createViewModel() {
        // Gets the view model scoped to this activity through the app-wide factory.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication()))
                .get(RandomViewModel.class);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtils.init(this, null);
    }

    // --- Queue polling ---

    public final void startPolling() {
        // post rather than postDelayed, so the first load on resume happens at once and the
        // interval applies only after it. Once matched there is no queue to poll.
        if (currentMatch != null) {
            return;
        }
        handler.post(pollTask);
    }

    private void onQueueUpdated(MatchQueueModel queue) {
        // An empty or null queue is ignored, so the last shown position stays on screen.
        if (EmptyChecks.isEmpty(queue)) return;
        int position = queue.getIndexMatchQueue();
        showQueuePosition(position);
    }

    public final void showQueuePosition(int position) {
        // The number comes before the localized suffix, so position 3 shows as "3" followed by the
        // match_numbers text.
        String text = position + getString(R.string.match_numbers);
        binding.statusText.setText(text);
        binding.statusText.setVisibility(View.VISIBLE);
    }

    // --- Match result ---

    private void onMatchNotified(RtmNotifyModel notify) {
        // The payload is cast without a check, so a notification carrying another payload type
        // throws ClassCastException. currentMatch must be set before onMatchFound because it reads
        // it.
        currentMatch = (RtmMatchModel) notify.getPayload();
        onMatchFound();
    }

    public final void onMatchFound() {
        // Matched: the queue position no longer applies (polling it now only answers "in a call").
        handler.removeCallbacks(pollTask);
        // Hides the waiting layout and shows the card, but keeps the names hidden until
        // bindMatchedUsers has filled them in.
        setWaitingState(false);
        setCardVisible(true);
        setProfilesVisible(false);
        bindMatchedUsers();
    }

    public final void bindMatchedUsers() {
        // Provider profile
        Map<String, String> providerTags = LabelModel.getTags(
                currentMatch.getProviderRtmMatch().getTagsRtcUser());
        ImageLoader.load(binding.matchSuccessLayout.providerAvatar,
                currentMatch.getProviderRtmMatch().getFaceRtcUser());
        binding.matchSuccessLayout.providerName.setVisibility(
                StringUtils.isNotEmpty(currentMatch.getProviderRtmMatch().getNickNameRtcUser())
                        ? View.VISIBLE : View.GONE);
        binding.matchSuccessLayout.providerName.setText(
                currentMatch.getProviderRtmMatch().getNickNameRtcUser());
        ImageLoader.loadWithOptions(binding.matchSuccessLayout.providerFlag,
                providerTags.get("flag"), ImageOptions.defaultOptions());
        binding.matchSuccessLayout.providerRegion.setVisibility(
                StringUtils.isNotEmpty(providerTags.get("region")) ? View.VISIBLE : View.GONE);
        binding.matchSuccessLayout.providerRegion.setText(providerTags.get("region"));

        // User profile
        Map<String, String> userTags = LabelModel.getTags(
                currentMatch.getUserRtmMatch().getTagsRtcUser());
        ImageLoader.load(binding.matchSuccessLayout.userAvatar,
                currentMatch.getUserRtmMatch().getFaceRtcUser());
        binding.matchSuccessLayout.userName.setVisibility(
                StringUtils.isNotEmpty(currentMatch.getUserRtmMatch().getNickNameRtcUser())
                        ? View.VISIBLE : View.GONE);
        binding.matchSuccessLayout.userName.setText(
                currentMatch.getUserRtmMatch().getNickNameRtcUser());
        ImageLoader.loadWithOptions(binding.matchSuccessLayout.userFlag,
                userTags.get("flag"), ImageOptions.defaultOptions());
        binding.matchSuccessLayout.userRegion.setVisibility(
                StringUtils.isNotEmpty(userTags.get("region")) ? View.VISIBLE : View.GONE);
        binding.matchSuccessLayout.userRegion.setText(userTags.get("region"));

        binding.matchSuccessLayout.connectingText.setText(ResourceUtils.getString(R.string.match_connecting));
        setProfilesVisible(true);

        // Auto-enter room after brief reveal
        handler.postDelayed(enterRoomTask, 1500);
    }

    public final void enterRoom() {
        // The task is posted 1.5 s ahead and may run after the activity is already finishing, so
        // it does nothing in that case.
        if (isFinishing() || isDestroyed()) return;
        // Cleared before finish, so the onPause caused by finishing does not cancel the match that
        // is being entered.
        setShouldCancelMatch(false);
        AllInRoomActivity.start(MatchingHostUserActivity.this, buildChannelData());
        finish();
    }

    public final RtcChannelData buildChannelData() {
        // Channel id, order type and channel name come from the match, the RTC token and uid and
        // the from-id come from the user side, and the to-id comes from the provider side. The
        // page source is the same code tracked in onResume and onPause.
        RtcChannelData data = new RtcChannelData();
        data.setId(currentMatch.getChannelIdRtmMatch());
        data.setOrderType(currentMatch.getOrderTypeRtmMatch());
        data.setRtcChannelName(currentMatch.getRtcChannelNameRtmMatch());
        data.setRtcToken(currentMatch.getUserRtmMatch().getRtcTokenRtcUser());
        data.setRtcUid(currentMatch.getUserRtmMatch().getRtcUidRtcUser());
        data.setFromUserId(currentMatch.getUserRtmMatch().getUserIdRtcUser());
        data.setToUserId(currentMatch.getProviderRtmMatch().getUserIdRtcUser());
        data.setPageSource("P00005");
        return data;
    }

    // --- Cancellation ---

    private void cancelMatchRequest() {
        // Called only from the busy dialog's confirm button.
        viewModel.cancelMatch(matchId);
    }

    /**
     * Any result, true or false, dismisses the loading indicator and finishes; success is not
     * inspected.
     */
    private void onCancelled(Boolean success) {
        dismissLoading();
        finish();
    }

    public final void onCancelClicked() {
        // Shared by the cancel button and the back key. The flag is cleared before the request, so
        // the onPause that follows finish does not send a second cancel.
        onEvent("E00018");
        showDefaultLoading();
        setShouldCancelMatch(false);
        viewModel.cancelMatch(matchId);
    }

    public final void setShouldCancelMatch(boolean value) {
        shouldCancelMatch = value;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.cancelButton) onCancelClicked();
    }

    // --- Error handling ---

    private void onErrorReceived(ErrorItem error) {
        Logger2.logWarning(TAG, "-->errorCode：" + error.getErrorCode()
                + "，errorMsg：" + error.getErrorMessage());
        dismissLoading();
        // For code 4003 the match is cancelled only if the user confirms in the dialog. Every
        // other code shows its message and cancels at once, and that cancel result then finishes
        // the screen through onCancelled.
        if (error.getErrorCode() == 4003) {
            showMatchDialog();
        } else {
            showToast(error.getErrorMessage());
            viewModel.cancelMatch(matchId);
        }
    }

    public final void showMatchDialog() {
        BusyDialog dialog = new BusyDialog(this);
        dialog.setConfirmListener(this::cancelMatchRequest);
        // Before a match, currentMatch is null and the dialog is shown without provider details.
        if (EmptyChecks.isNotEmpty(currentMatch)) {
            dialog.setUserInfo(currentMatch.getProviderRtmMatch().getNickNameRtcUser(),
                    currentMatch.getProviderRtmMatch().getFaceRtcUser());
        }
        dialog.show();
    }

    // --- Balance ---

    public final void showBalance(MatchInfoModel matchInfo) {
        binding.titleText.setText(matchInfo.getUsableBalanceMatchInfo());
    }

    // --- Avatar animation ---

    private void onListReady(List<?> profiles) {
        // An empty list starts no avatar slots at all.
        if (EmptyChecks.isEmpty(profiles)) return;

        // Stagger four avatar animations
        handler.post(firstAvatarTask);
        // nextInt(2000) yields 0–1999, so the second slot starts after 2000–3999 ms, the third
        // after 3000–4999 ms and the fourth after 4000–5999 ms.
        handler.postDelayed(secondAvatarTask, new Random().nextInt(2000) + 2000);
        handler.postDelayed(thirdAvatarTask, new Random().nextInt(2000) + 3000);
        handler.postDelayed(fourthAvatarTask, new Random().nextInt(2000) + 4000);
    }

    private void showFirstAvatar() {
        // Needed because onDestroy cancels the animators, and their end listeners still post this
        // task again after destruction.
        if (isDestroyed()) return;
        // Each slot reads a fixed index (0 to 3); a slot without a face (fewer faces, or none yet)
        // does nothing. nextInt(4) picks spawn area 0–3.
        if (EmptyChecks.isEmpty(EmptyChecks.getOrNull(viewModel.faces.getValue(), 0))) return;
        playFirstAvatar(viewModel.faces.getValue().get(0).getDictValueRandomFace(), new Random().nextInt(4));
    }

    private void showSecondAvatar() {
        if (isDestroyed()) return;
        if (EmptyChecks.isEmpty(EmptyChecks.getOrNull(viewModel.faces.getValue(), 1))) return;
        playSecondAvatar(viewModel.faces.getValue().get(1).getDictValueRandomFace(), new Random().nextInt(4));
    }

    private void showThirdAvatar() {
        if (isDestroyed()) return;
        if (EmptyChecks.isEmpty(EmptyChecks.getOrNull(viewModel.faces.getValue(), 2))) return;
        playThirdAvatar(viewModel.faces.getValue().get(2).getDictValueRandomFace(), new Random().nextInt(4));
    }

    private void showFourthAvatar() {
        if (isDestroyed()) return;
        if (EmptyChecks.isEmpty(EmptyChecks.getOrNull(viewModel.faces.getValue(), 3))) return;
        playFourthAvatar(viewModel.faces.getValue().get(3).getDictValueRandomFace(), new Random().nextInt(4));
    }

    /**
     * Adds a new avatar view and fades it 0→1→0 over 1500 ms. When it ends, the view is removed
     * and the slot is posted again 1000–2999 ms later, so the slot keeps looping until its task is
     * removed from the handler.
     */
    public final void playFirstAvatar(String faceUrl, int spawnArea) {
        if (StringUtils.isEmpty(faceUrl)) return;
        RandomAvatarView avatarView = new RandomAvatarView(this, faceUrl, spawnArea);
        binding.topFrame.addView(avatarView);

        if (firstAvatarAnimator != null) firstAvatarAnimator.cancel();
        firstAvatarAnimator = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        firstAvatarAnimator.setDuration(1500);
        firstAvatarAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                super.onAnimationEnd(a);
                binding.topFrame.removeView(avatarView);
                handler.postDelayed(firstAvatarTask, new Random().nextInt(2000) + 1000);
            }
        });
        firstAvatarAnimator.start();
    }

    /**
     * Same loop as playFirstAvatar, using the second animator and secondAvatarTask.
     */
    public void playSecondAvatar(String faceUrl, int spawnArea) {
        if (StringUtils.isEmpty(faceUrl)) return;
        RandomAvatarView avatarView = new RandomAvatarView(this, faceUrl, spawnArea);
        binding.topFrame.addView(avatarView);

        if (secondAvatarAnimator != null) secondAvatarAnimator.cancel();
        secondAvatarAnimator = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        secondAvatarAnimator.setDuration(1500);
        secondAvatarAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                super.onAnimationEnd(a);
                binding.topFrame.removeView(avatarView);
                handler.postDelayed(secondAvatarTask, new Random().nextInt(2000) + 1000);
            }
        });
        secondAvatarAnimator.start();
    }

    /**
     * Same loop as playFirstAvatar, using the third animator and thirdAvatarTask.
     */
    public void playThirdAvatar(String faceUrl, int spawnArea) {
        if (StringUtils.isEmpty(faceUrl)) return;
        RandomAvatarView avatarView = new RandomAvatarView(this, faceUrl, spawnArea);
        binding.topFrame.addView(avatarView);

        if (thirdAvatarAnimator != null) thirdAvatarAnimator.cancel();
        thirdAvatarAnimator = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        thirdAvatarAnimator.setDuration(1500);
        thirdAvatarAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                super.onAnimationEnd(a);
                binding.topFrame.removeView(avatarView);
                handler.postDelayed(thirdAvatarTask, new Random().nextInt(2000) + 1000);
            }
        });
        thirdAvatarAnimator.start();
    }

    /**
     * Same loop as playFirstAvatar, using the fourth animator and fourthAvatarTask.
     */
    public void playFourthAvatar(String faceUrl, int spawnArea) {
        if (StringUtils.isEmpty(faceUrl)) return;
        RandomAvatarView avatarView = new RandomAvatarView(this, faceUrl, spawnArea);
        binding.topFrame.addView(avatarView);

        if (fourthAvatarAnimator != null) fourthAvatarAnimator.cancel();
        fourthAvatarAnimator = ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f, 0f);
        fourthAvatarAnimator.setDuration(1500);
        fourthAvatarAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                super.onAnimationEnd(a);
                binding.topFrame.removeView(avatarView);
                handler.postDelayed(fourthAvatarTask, new Random().nextInt(2000) + 1000);
            }
        });
        fourthAvatarAnimator.start();
    }

    // --- View state helpers ---

    public final void setWaitingState(boolean waiting) {
        // When not waiting, the root is set INVISIBLE rather than GONE, so it keeps its layout
        // space, and the hint switches from empty text to the connecting text.
        int visibility = waiting ? View.VISIBLE : View.INVISIBLE;
        binding.rootLayout.setVisibility(visibility);
        binding.hintText.setText(visibility == View.VISIBLE ? "" : getString(R.string.match_connecting));
    }

    public final void setCardVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        binding.matchSuccessLayout.root.setVisibility(visibility);
    }

    /**
     * Only the two name views are affected, and this overrides the visibility bindMatchedUsers set
     * from empty names.
     */
    public final void setProfilesVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        binding.matchSuccessLayout.providerName.setVisibility(visibility);
        binding.matchSuccessLayout.userName.setVisibility(visibility);
    }

    // --- Wave animation ---

    public final void playWaveAnimation() {
        // A wave that cannot be loaded is only logged: the screen works without it.
        binding.animationView.setFailureListener(error -> Logger2.logWarning(TAG, "-->wave animation: " + error));
        // Loaded from the app assets path and repeated without end until the view stops it.
        binding.animationView.setAnimation("lottie_animation/wave_match_er.json");
        binding.animationView.setRepeatCount(ValueAnimator.INFINITE);
        binding.animationView.playAnimation();
    }

    // --- Lifecycle ---

    public final void stopAllTasks() {
        // Also removes any pending enterRoomTask. A pause during the 1.5 s reveal therefore drops
        // the room entry, and because shouldCancelMatch is still true at that point, the match is
        // cancelled as well.
        handler.removeCallbacks(pollTask);
        handler.removeCallbacks(firstAvatarTask);
        handler.removeCallbacks(secondAvatarTask);
        handler.removeCallbacks(thirdAvatarTask);
        handler.removeCallbacks(fourthAvatarTask);
        handler.removeCallbacks(enterRoomTask);
        if (shouldCancelMatch) {
            viewModel.cancelMatch(matchId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page code is used here, in onPause and as the room's page source.
        trackLoad("P00005");
        // Each resume restarts polling right away, unless a match is already held.
        startPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        trackForward("P00005");
        stopAllTasks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling still runs each animator's end listener, which removes its view and posts its
        // slot task; that task then stops at its isDestroyed check.
        if (firstAvatarAnimator != null) firstAvatarAnimator.cancel();
        if (secondAvatarAnimator != null) secondAvatarAnimator.cancel();
        if (thirdAvatarAnimator != null) thirdAvatarAnimator.cancel();
        if (fourthAvatarAnimator != null) fourthAvatarAnimator.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and turned into the cancel flow, so the screen closes only once the
        // cancel result arrives.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCancelClicked();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
