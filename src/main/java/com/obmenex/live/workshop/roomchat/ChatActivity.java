/*
 * Runs the one-to-one chat screen for the contact whose id arrives in the "contactId" extra, with
 * its views bound to a ChattingViewModel. onInitView wires the view model, the message list panel,
 * the keyboard watcher and the input listeners. onInitData subscribes to the view model's events
 * and routes each one to a handler that updates views, opens dialogs or requests more data. Clicks
 * and message-item callbacks go the other way, calling view-model methods such as sendText,
 * sendGift, toggleBlack or openChat, whose results come back through those events. Gift animations
 * wait as URLs in pendingUrls and play one at a time on loadingAnim. When the contact matches the
 * system notification id, the screen shows no input bar, header or profile data.
 */
package com.obmenex.live.workshop.roomchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import analytics.Analytics;

import app.aspect.SingleClick;

import com.obmenex.live.basebean.ChargeVipStatusModel;
import com.obmenex.live.basebean.NimUserModel;
import com.obmenex.live.basebean.chat.ChatUserModel;
import com.obmenex.live.basebean.chat.GiftModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basebean.user.ProviderChatModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.ConversationActivityBinding;
import com.obmenex.live.event.SystemUnreadCountEvent;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.hotcenter.UserActivity;
import com.obmenex.live.workshop.roomchat.ui.ChatPageTopView;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.model.ErrorItem;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.netease.nim.api.ChatItemClickListener;
import com.netease.nim.entity.MsgReplyInfo;
import com.netease.nim.holder.ChatViewHolderBase;
import com.netease.nim.listener.MarketMessageListener;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.common.EmptyChecks;
import app.common.JsonUtils;
import app.common.Logger2;
import app.common.ScreenUtils;
import app.common.SoftKeyboardWatcher;
import app.common.StringUtils;
import app.common.DeviceInfo2;
import app.common.UrlUtils;

import app.dialog2.BusyDialog;

import app.events.EventBus;

import app.gift.GiftQueueManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.view.WindowLauncher;

import app.call.InitManager;
import app.call.LoginSession;
import app.call.PermissionHelper;

import ui.StatusBarUtils;

import route.RouteUtils;

import ui.ReportDialog;
import widget.AlertDialog;
import ui.ImageEngineProvider;
import ui.ResourceUtils;

/**
 * Serves as the click listener for its own views, the listener for market-message replies, and the
 * item-click listener for the message list panel, which onInitView registers.
 */
public class ChatActivity
  extends BaseActivity<ConversationActivityBinding, ChattingViewModel>
  implements View.OnClickListener, MarketMessageListener, ChatItemClickListener{
  /**
   * Used as the log tag for the picker and SVGA parser messages.
   */
  public static final String TAG = ChatActivity.class.getSimpleName();

  /**
   * Created in onInitView after the provider-chat load has already been requested, so it stays
   * null until then.
   */
  public ChatPageTopView topView;
  /**
   * Stays null until the first gift list arrives in onGifts, and onGiftButtonClick uses that null
   * to decide between loading gifts and loading the balance.
   */
  public GiftQueueManager giftQueueManager;
  /**
   * Replaced in initParams by the intent extra, then copied into the view model in onInitView
   * before any load is requested.
   */
  public String contactId = "";
  /**
   * Acts as a FIFO queue in which index 0 is the animation currently decoding or playing, and it
   * is removed only after that animation finishes.
   */
  public final List<URL> pendingUrls = new ArrayList<>();
  /**
   * Set by openVipPage and cleared by the video-call item click; onResume reads it to decide
   * whether to resume the message panel.
   */
  public boolean needResume = false;
  /** Set on loadingAnim in onInitView: each finished gift animation starts the next queued one. */
  public final SVGACallback giftAnimCallback;

  /**
   * The callback is assigned here because the field is final and its body needs the instance's
   * pendingUrls and binding.
   */
  public ChatActivity() {
    giftAnimCallback = new SVGACallback() {
      @Override
      public void onFinished() {
        // Drops the URL that just finished, and the size check keeps an empty queue from throwing
        // on remove(0).
        if (pendingUrls.size() > 0) {
          pendingUrls.remove(0);
        }
        // If more gifts are waiting, the new head is decoded and played; for example, with two
        // queued URLs the first finish leaves one, which plays next.
        if (pendingUrls.size() > 0) {
          playLoadingAnimation();
        } else {
          // The overlay covers the chat only while a gift plays.
          ((ConversationActivityBinding) binding).loadingAnim.setVisibility(View.GONE);
        }
      }

      @Override
      public void onRepeat() {
      }

      @Override
      public void onPause() {
      }

      @Override
      public void onStep(int frame, double percentage) {
      }
    };
  }

  /**
   * Starts the chat without expecting a result; initParams reads the contact id back from the
   * "contactId" extra.
   */
  public static void start(Context paramContext, String paramString) {
    Intent localIntent = new Intent(paramContext, ChatActivity.class);
    localIntent.putExtra("contactId",paramString);
    paramContext.startActivity(localIntent);
  }

  /**
   * Used when the caller needs the outcome: after a successful block, onBlockResult returns
   * RESULT_OK with a "blockStatus" extra and finishes.
   */
  public static void startForResult(Activity paramActivity, String paramString, int paramInt) {
    Intent localIntent = new Intent(paramActivity, ChatActivity.class);
    localIntent.putExtra("contactId", paramString);
    paramActivity.startActivityForResult(localIntent, paramInt);
  }

  /**
   * Titles are cut by StringUtils.truncate to 16 before display. The top view is updated only
   * once onInitView has created it.
   */
  public final void bindProviderChat(ProviderChatModel paramProviderChat) {
    String msgTitle = StringUtils.truncate(paramProviderChat.getNickNameProviderChat(), 16);
    ((ConversationActivityBinding)this.binding).actionBarBinding.titleText.setText(msgTitle);
    if (topView != null) {
      this.topView.setProviderChatInfo(paramProviderChat);
    }

  }

  /**
   * Receives the IM user profile from nimUserEvent and puts its name in the action bar title,
   * where it can be overwritten later by bindProviderChat.
   */
  private void bindUserInfo(NimUserModel nimUserModel) {
    ((ConversationActivityBinding)this.binding).actionBarBinding.titleText.setText(nimUserModel.getNameNimUser());
  }

  /**
   * The Boolean from giftSentEvent is ignored, and any gift-sent event closes the gift panel.
   */
  private void dismissGiftPanel(Boolean paramBoolean) {
    this.giftQueueManager.dismiss();
  }

  /**
   * Sends the reply message again through the view model; onMarketMsgReply calls it after a delay.
   */
  private void forwardMessage(IMMessage paramIMMessage) {
    viewModel.sendMessage(paramIMMessage);
  }

  /**
   * Hides both the input bar and the header that updateVipViews had shown, and onInitView uses
   * this for the system notification conversation.
   */
  public final void hideVipViews() {
    ((ConversationActivityBinding)this.binding).chatInputBinding.inputLayout.setVisibility(View.GONE);
    ((ConversationActivityBinding)this.binding).headerLayout.setVisibility(View.GONE);
  }

  /**
   * Every view registered here is dispatched by identity in onClick, so a new clickable view needs
   * both a line here and a branch there.
   */
  public final void initClickListeners() {
    ((ConversationActivityBinding)this.binding).actionBarBinding.subtitleText.setOnClickListener(this);
    ((ConversationActivityBinding)this.binding).actionBarBinding.actionText.setOnClickListener(this);
    ((ConversationActivityBinding)this.binding).chatInputBinding.flGift.setOnClickListener(this);
    ((ConversationActivityBinding)this.binding).chatInputBinding.flImage.setOnClickListener(this);
    ((ConversationActivityBinding)this.binding).chatInputBinding.btnSend.setOnClickListener(this);
    ((ConversationActivityBinding)this.binding).chatInputBinding.let.setOnClickListener(this);
    ((ConversationActivityBinding)this.binding).contentContainer.setOnClickListener(this);
    ((ConversationActivityBinding)this.binding).titleText.setOnClickListener(this);
    ((ConversationActivityBinding)this.binding).loadingAnim.setOnClickListener(this);
  }

  /**
   * Shows loading before the toggle request so that onBlockResult can dismiss it when
   * blackStatusEvent fires.
   */
  private void onBlockConfirm(int paramInt, AlertDialog paramConfirmDialog, View paramView) {
    showDefaultLoading();
    viewModel.toggleBlack(paramInt);
    paramConfirmDialog.dismiss();
  }

  /**
   * A result of 0 means the contact was unblocked and the screen stays open; any other value means
   * it was blocked, so the current black status goes back to the caller and the activity closes.
   */
  private void onBlockResult(Integer paramInteger) {
    dismissLoading();
    if (paramInteger == 0) {
      showToast(getString(R.string.unblock_success));
    }else{
      showToast(getString(R.string.block_success));
      Intent data = new Intent();
      data.putExtra("blockStatus",
              viewModel.getChatUser().getBlackStatusChatUser());
      setResult(RESULT_OK,data);
      finish();
    }
  }

  /**
   * The block or report dialog opens only when the chat user and its black status are both
   * present, so an empty result just clears the loading indicator.
   */
  private void onChatUser(ChatUserModel chatUserModel) {
    dismissLoading();
    if (EmptyChecks.isNotEmpty(chatUserModel) && EmptyChecks.isNotEmpty(chatUserModel.getBlackStatusChatUser()))
      showBlockDialog(chatUserModel);
  }

  /**
   * Only a true value from sendSuccessEvent clears the input box, so the typed text stays after a
   * failed send.
   */
  private void onClearInput(Boolean paramBoolean) {
    if (paramBoolean)
      ((ConversationActivityBinding)this.binding).chatInputBinding.editText.setText("");
  }

  /**
   * Errors are routed by code: 4002 goes to the insufficient-balance flow, 4003 opens the busy
   * dialog, and every other code shows the server message as a toast.
   */
  private void onError(ErrorItem paramErrorItem) {
    dismissLoading();
    if (paramErrorItem.getErrorCode() == 4002)
      onInsufficientBalance();
    else if (paramErrorItem.getErrorCode() == 4003)
      showBusyDialog();
    else
      showToast(paramErrorItem.getErrorMessage());
  }

  /**
   * On the first tap there is no gift manager yet, so the gift list is loaded and onGifts builds
   * and shows the panel. Later taps only reload the balance, and onGiftProgress then refreshes and
   * shows the existing panel.
   */
  public final void onGiftButtonClick() {
    if (!DeviceInfo2.isNetworkConnected())
      ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
    else if (giftQueueManager == null)
      viewModel.loadGifts();
    else
      viewModel.loadBalance();
  }

  /**
   * Fed by balanceEvent, and it does nothing until onGifts has created the manager.
   */
  private void onGiftProgress(Double paramDouble) {
    if (this.giftQueueManager != null) {
      this.giftQueueManager.updateProgress(paramDouble);
      this.giftQueueManager.show();
    }
  }

  /**
   * Builds the gift panel once from the loaded list and shows it. Its listener sends the chosen
   * gift, or shows a toast when no gift was chosen or the network is down, and it reloads the
   * balance when the panel reports that it has finished.
   */
  private void onGifts(List list) {
    giftQueueManager = new GiftQueueManager(this, list, new GiftQueueManager.GiftAnimationListener() {
      @Override
      public void onShow(GiftModel paramGiftModelX) {
        if (paramGiftModelX == null)
          showToast(getString(R.string.gift_choose_gift));
        else if (!DeviceInfo2.isNetworkConnected()) {
          ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
        } else {
          // The analytics payload is a JSON object holding the recipient's contact id and the gift
          // id.
          HashMap map = new HashMap();
          map.put("toUserId", contactId);
          map.put("itemId", paramGiftModelX.getIdGift());
          String json = JsonUtils.toJson(map);
          Analytics.getInstance().track("E00072", "click", json);
          viewModel.sendGift(paramGiftModelX);
        }
      }

      @Override
      public void onCancel() {
        Analytics.getInstance().track("E00071", "click", null);
      }

      @Override
      public void onFinished() {
        viewModel.loadBalance();
      }
    });
    giftQueueManager.show();
  }

  /**
   * Hides the keyboard only when panelEvent delivers false.
   */
  private void onHideKeyboard(Boolean paramBoolean) {
    if (!paramBoolean)
      ResourceUtils.hideKeyboard(this);
  }

  /**
   * The hint is cleared on every focus change, and onResume sets it again when the box is blank.
   */
  private void onInputFocusChanged(View paramView, boolean paramBoolean) {
    ((ConversationActivityBinding)this.binding).chatInputBinding.editText.setHint("");
    updateSendButton(((ConversationActivityBinding)this.binding).chatInputBinding.editText);
    // When the box gains focus, a user who is not VIP is sent straight to the VIP page.
    if (paramBoolean) {
      onEvent("E00067");
      if (!LoginSession.getInstance().isVip())
        WindowLauncher.openVipPage(this, "P00014", false);
    }
  }

  /**
   * Reports the event for this contact to the view model, then opens the insufficient-balance
   * page.
   */
  public final void onInsufficientBalance() {
    viewModel.triggerMsgEvent(this.contactId, 4);
    WindowLauncher.openInsufficientBalancePage(this, "P00014", contactId, "P00014", false);
  }

  /**
   * An empty provider-chat result only dismisses loading and leaves the title from bindUserInfo in
   * place.
   */
  private void onProviderChat(ProviderChatModel providerChat) {
    dismissLoading();
    if (EmptyChecks.isEmpty(providerChat))
      return;
    bindProviderChat(providerChat);
  }

  /**
   * The URL is queued before playLoadingAnimation runs; if another gift is already animating, the
   * call does nothing and the new URL plays later from giftAnimCallback.
   */
  private void onSvgaUrl(URL paramURL) {
    this.pendingUrls.add(paramURL);
    playLoadingAnimation();
  }

  /**
   * Only the exact string "1" counts as charged, so any other value, including null, passes 0 to
   * the message panel.
   */
  private void onVipStatus(ChargeVipStatusModel chargeVipStatusModel) {
    updateVipViews();
    viewModel.messageListPanel.setUserFirstChargeStatus(
            "1".equals(chargeVipStatusModel.getVipStatusChargeVipStatus())?1:0);
  }

  /**
   * Opens the image gallery for a single send: only the first selected item's real path is passed
   * to sendImage.
   */
  public final void openPicker() {
    // The interceptor reports permissions as held and answers requests as granted, because the
    // picker is reached only from onRequestPermissionsResult after the media permission request.
    PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageEngineProvider.getEngine()).setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
      @Override
      public boolean hasPermissions(Fragment paramFragmentX, String[] paramArrayOfString) {
        return true;
      }

      @Override
      public void requestPermission(Fragment paramFragmentX, String[] paramArrayOfString, OnRequestPermissionListener paramOnRequestPermissionListener) {
        paramOnRequestPermissionListener.onCall(paramArrayOfString, true);
      }
    }).forResult(new OnResultCallbackListener<LocalMedia>() {
      @Override
      public void onCancel() {
        Logger2.logIfEnabled(TAG, "-->PictureSelector onCancel");
      }

      @Override
      public void onResult(ArrayList<LocalMedia> arrayList) {
        if (EmptyChecks.isNotEmpty(arrayList))
          viewModel.sendImage(arrayList.get(0).getRealPath());
      }
    });
  }

  /**
   * needResume makes onResume call messageListPanel.onResume once the user returns from the VIP page.
   */
  public final void openVipPage() {
    this.needResume = true;
    WindowLauncher.openVipPage(this, "P00014", false);
  }

  /**
   * Decodes and plays the head of pendingUrls only when nothing is animating and the queue is not
   * empty, so calls made during playback leave the queue for giftAnimCallback to continue.
   */
  public final void playLoadingAnimation() {
    if (!((ConversationActivityBinding)this.binding).loadingAnim.isAnimating() && this.pendingUrls.size() != 0)
      new SVGAParser(this).decodeFromURL(this.pendingUrls.get(0), new SVGAParser.ParseCompletion() {
        @Override
        public void onError() {
          // A decode failure throws away every queued URL, not only the head, and hides the
          // overlay.
          pendingUrls.clear();
          ((ConversationActivityBinding)binding).loadingAnim.setVisibility(View.GONE);
          Logger2.logWarning(TAG, "---->SVGAParser onError");
        }

        @Override
        @RequiresApi(api = 28)
        public void onComplete(SVGAVideoEntity paramSVGAVideoEntity) {
          // The drawable is set and the view made visible before startAnimation, so the first
          // frame appears on the overlay; when playback finishes, giftAnimCallback takes over.
          SVGADrawable d = new SVGADrawable(paramSVGAVideoEntity);
          ((ConversationActivityBinding)binding).loadingAnim.setImageDrawable(d);
          ((ConversationActivityBinding)binding).loadingAnim.setVisibility(View.VISIBLE);
          ((ConversationActivityBinding)binding).loadingAnim.startAnimation();
        }
      });
  }

  public final void requestMediaPermission() {// API 33+ asks for the granular media permissions
    if (Build.VERSION.SDK_INT >= 33) {
      // Request code 6699 is the one that onRequestPermissionsResult matches before recording the
      // results and opening the picker.
      PermissionHelper.requestPermissions(this, new String[]{
              "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"
      }, 6699);
    }
    else {
      PermissionHelper.requestPermissions(this, new String[]{
              "android.permission.READ_EXTERNAL_STORAGE"
      }, 6699);
    }
  }

  /**
   * Asks for confirmation before the toggle; in the shown code it is reached only with 0, the
   * value ReportDialog sends to unblock.
   */
  public final void showBlockConfirm(int i) {
    AlertDialog confirmDialog = new AlertDialog(this);
    confirmDialog.setMessage(R.string.block_tips_msg);
    confirmDialog.setPositiveButton(ResourceUtils.getString(R.string.base_ok), (view) -> onBlockConfirm(i, confirmDialog, view));
    confirmDialog.show();
  }

  /**
   * Opens the block or report dialog using the user's current black status. A block choice of 0
   * needs confirmation, while any other value toggles at once with loading shown.
   */
  public final void showBlockDialog(final ChatUserModel chatUserModel) {
    ReportDialog blockDialog = new ReportDialog(this, chatUserModel.getBlackStatusChatUser());
    blockDialog.setListener(new ReportDialog.Listener() {
      @Override
      public void onBlock(int param1Int) {

        onEvent("E00069");
        if (param1Int == 0) {
          showBlockConfirm(param1Int);
        } else {
          showDefaultLoading();
          viewModel.toggleBlack(param1Int);
        }
      }

      @Override
      public void onReport() {
        onEvent("E00070");
        // The report page URL comes from the init config, with the reported user's id added as a
        // "userId" parameter before routing.
        String reportUrl = InitManager.getInstance().getInitModel()
                .getInitConfigInit().getReportInitConfig();
        Map<String, String> params = new HashMap<>();
        params.put("userId", chatUserModel.getUserIdChatUser());
        reportUrl = UrlUtils.appendParams(reportUrl, params);
        RouteUtils.open(ChatActivity.this, reportUrl, null);
      }
    });
    blockDialog.show();
  }

  public final void showBusyDialog() {
    BusyDialog busyDialog = new BusyDialog(this);
    // Reads the name and avatar from viewModel.nimUser, which loadNimUser fills.
    busyDialog.setUserInfo(this.viewModel.nimUser.getNameNimUser(), this.viewModel.nimUser.getAvatarNimUser());
    busyDialog.show();
  }

  public final void startCall() {
    if (!DeviceInfo2.isNetworkConnected()) {
      ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
    } else {
      // Starts the call invite for this contact and tags it with the conversation source string.
      CallInviteActivity.launch(this, new GoInviteData(this.contactId, "imConversation"));
    }
  }

  /**
   * The button is enabled only when the text still has content after trimming, so "   " leaves it
   * disabled and " hi " enables it.
   */
  public final void updateSendButton(EditText editText) {
    String text = editText.getText().toString();
    ((ConversationActivityBinding)this.binding).chatInputBinding.btnSend.setEnabled(!TextUtils.isEmpty(StringUtils.trim(text)));
  }

  /**
   * Vip status 0 shows the header, hides the input bar and sets the divider to 55 dp; status 1
   * hides the header, shows the input and sets the divider to 0. Any other value hides both and
   * sets the divider to 0.
   */
  public final void updateVipViews() {
    ((ConversationActivityBinding)this.binding).headerLayout.setVisibility(LoginSession.getInstance().getUser().getVipStatusUser() == 0 ? View.VISIBLE : View.GONE);
    ((ConversationActivityBinding)this.binding).chatInputBinding.inputLayout.setVisibility(LoginSession.getInstance().getUser().getVipStatusUser() == 1 ? View.VISIBLE : View.GONE);
    int height = LoginSession.getInstance().getUser().getVipStatusUser() == 0 ? 55 : 0;
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPxWithContext(this, height));
    ((ConversationActivityBinding)this.binding).dividerView.setLayoutParams(layoutParams);
  }

  @Override
  public void initParams() {
    super.initParams();
    // Replaces the empty default with the extra passed by start or startForResult.
    this.contactId = getIntent().getStringExtra("contactId");
  }

  @Override
  public ChattingViewModel createViewModel() {
    // Scoped to this activity and built through the app's view-model factory.
    return ViewModelProviders.of(this, AppVMFactory.getInstance(getApplication())).get(ChattingViewModel.class);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    // Action 0 is MotionEvent.ACTION_DOWN. A press outside the input bar hides the soft keyboard,
    // and the event is still passed on to super so that the touched view gets it.
    if (motionEvent.getAction() == 0) {
      LinearLayout inputBar = ((ConversationActivityBinding) binding).chatInputBinding.inputLayout;
      if (ResourceUtils.isTouchOutside(inputBar, motionEvent)) {
        ResourceUtils.hideSoftInput(inputBar);
      }
    }
    return super.dispatchTouchEvent(motionEvent);
  }

  @Override
  public void initWindow() {
    StatusBarUtils.applyTransparent(this);
    ResourceUtils.setStatusBarMode(this, false);
  }

  @Override
  public int getBindingVariableId() {
    return 0;
  }

  @Override
  public int getLayoutResId(Bundle bundle) {
    return R.layout.conversation_activity;
  }

  @Override
  public void onBackPressed() {
    // The message panel handles back first, then the activity finishes as usual.
    this.viewModel.messageListPanel.onBackPressed();
    super.onBackPressed();
  }

  @Override
  @SingleClick
  public void onClick(View view) {
    // Branches compare view identity, and each one returns after handling, so exactly one action
    // runs per click.
    ConversationActivityBinding conversationBinding = (ConversationActivityBinding) this.binding;
    if (view == conversationBinding.actionBarBinding.subtitleText) {
      onEvent("E00061");
      finish();
      return;
    }
    if (view == conversationBinding.actionBarBinding.actionText) {
      onEvent("E00062");
      viewModel.openChat(contactId);
      return;
    }
    if (view == conversationBinding.chatInputBinding.btnSend) {
      trackClick("E00064", contactId);
      // Sends the trimmed text; the box is cleared only when sendSuccessEvent reports true.
      viewModel.sendText(((ConversationActivityBinding) this.binding).chatInputBinding.editText.getText().toString().trim());
      return;
    }
    if (view == conversationBinding.chatInputBinding.flImage) {
      onEvent("E00065");
      // The picker is not opened here; it opens from onRequestPermissionsResult once the
      // permission result arrives.
      requestMediaPermission();
      return;
    }
    if (view == conversationBinding.chatInputBinding.flGift) {
      onEvent("E00066");
      ResourceUtils.hideKeyboard(this);
      onGiftButtonClick();
      return;
    }
    if (view == conversationBinding.contentContainer) {
      trackClick("E00220", contactId);
      startCall();
      return;
    }
    // The recharge-guide text sends VIP users to the insufficient-balance page and everyone else
    // to the VIP page, the same routing as the recharge message item.
    if (view == conversationBinding.titleText) {
      trackClick("E00219", contactId);
      if (LoginSession.getInstance().isVip()) {
        onInsufficientBalance();
      } else {
        openVipPage();
      }
      return;
    }
    if (view == conversationBinding.chatInputBinding.let) {
      onEvent("E00334");
      viewModel.showTranslateDialog(this, contactId);
    }
  }

  @Override
  @SingleClick
  public void onClickListener(View view, ChatViewHolderBase holderBase) {
    // Handles clicks inside message items by view id: translate, open the contact's or the user's
    // own profile, recharge, or start a video call.
    if (view.getId() == R.id.message_item_status) {
      viewModel.translateHolderMessage(holderBase);
      return;
    }
    if (view.getId() == R.id.message_item_portrait_left) {
      // The contact's profile opens only after the IM user and its extended info have loaded;
      // until then a loading toast is shown, and the system notification contact's avatar does
      // nothing.
      if (!EmptyChecks.isEmpty(viewModel.nimUser)
              && !EmptyChecks.isEmpty(viewModel.nimUser.getUserExtInfoNimUser())) {
        if (contactId.equals(InitManager.getInstance().getInitModel().getSystemNotifyIdInit())) {
          return;
        }
        HostUserActivity.launch(this,
                viewModel.nimUser.getUserExtInfoNimUser().getUserIdUserExt());
        return;
      }
      showToastRes(R.string.base_loading);
      return;
    }
    if (view.getId() == R.id.message_item_portrait_right) {
      Bundle bundle = new Bundle();
      bundle.putString("userId", LoginSession.getInstance().getUser().getUserIdUser());
      startActivityWithBundle(UserActivity.class, bundle);
      return;
    }
    if (view.getId() == R.id.message_item_recharge) {
      if (LoginSession.getInstance().isVip()) {
        onInsufficientBalance();
      } else {
        openVipPage();
      }
      return;
    }
    if (view.getId() == R.id.message_item_video_call) {
      // Clearing needResume here comes before openVipPage, which sets it again if the user is not
      // VIP.
      needResume = false;
      if (EmptyChecks.isEmpty(viewModel.nimUser)) {
        onEvent("E00103");
      } else {
        trackClick("E00103",
                viewModel.nimUser.getUserExtInfoNimUser().getUserIdUserExt());
      }
      if (LoginSession.getInstance().isVip()) {
        startCall();
      } else {
        openVipPage();
      }
    }
  }

  @Override
  public void onMarketMsgItemListener(MsgReplyInfo msgReplyInfo, ChatViewHolderBase paramChatViewHolderBase) {
    // Passes the reply's record id, item id, content and row holder to the view model.
    viewModel.replyMessage(msgReplyInfo.getRecordDetailId(), msgReplyInfo.getId(), msgReplyInfo.getContent(), paramChatViewHolderBase);
  }

  @Override
  public void onMarketMsgListener(int paramInt, IMMessage paramIMMessage, List<MsgReplyInfo> paramList) {
  }

  @Override
  public void onMarketMsgReply(IMMessage paramIMMessage) {
    // The forwarded reply is delayed by StringUtils.randomInt(2, 5) seconds. For example, 3 gives
    // 3000 ms on messageListPanel's UI handler.
    int delay = StringUtils.randomInt(2, 5);
    viewModel.messageListPanel.uiHandler.postDelayed(() -> forwardMessage(paramIMMessage), delay * 1000L);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Clearing focus after hiding the keyboard triggers onInputFocusChanged with false, which
    // removes the hint and refreshes the send button; onResume puts the hint back.
    this.trackForward("P00014");
    ResourceUtils.hideKeyboard(this);
    ((ConversationActivityBinding)this.binding).chatInputBinding.editText.clearFocus();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Each returned permission is recorded under its own key, but granted ends up holding the last
    // entry's result, and that value alone decides between the toast and the picker; an empty
    // array counts as not granted.
    if (requestCode == 6699) {
      boolean granted = false;
      for (int i = 0; i < permissions.length; i++) {
        granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        if (permissions[i].equals("android.permission.READ_MEDIA_IMAGES")) {
          PermissionHelper.updatePermission("P_MEDIA_IMAGES", "IMAGES", granted);
        }
        else if (permissions[i].equals("android.permission.READ_MEDIA_VIDEO")) {
          PermissionHelper.updatePermission("P_MEDIA_VIDEO", "VIDEO", granted);
        }
        else if (permissions[i].equals("android.permission.READ_EXTERNAL_STORAGE")) {// lower version
          PermissionHelper.updatePermission("P_STORAGE", "STORAGE", granted);
        }
      }
      if(!granted){
        showToastRes(R.string.permission_please_enable);
      }else{
        openPicker();
      }
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    this.trackLoad("P00014");
    // A blank box gets the hint back, while non-blank text is written back trimmed with the cursor
    // placed at its end.
    String inputText = ((ConversationActivityBinding)this.binding).chatInputBinding.editText.getText().toString().trim();
    if (StringUtils.isBlank(inputText)) {
      ((ConversationActivityBinding)this.binding).chatInputBinding.editText.setHint(R.string.enter_something);
    } else {
      ((ConversationActivityBinding)this.binding).chatInputBinding.editText.setText(inputText);
      ((ConversationActivityBinding)this.binding).chatInputBinding.editText.setSelection(inputText.length());
    }

    // Resumes the message panel only after openVipPage has set the flag.
    if (this.needResume)
      this.viewModel.messageListPanel.onResume();

  }

  @Override
  public void onInitData() {
    super.onInitData();
    // Each view-model event goes to one handler; the data from these events drives most of the
    // screen after onInitView has issued the loads.
    this.viewModel.nimUserEvent.observe(this, (nimUserModel) -> bindUserInfo(nimUserModel));
    this.viewModel.providerChatEvent.observe(this, (chatModel) -> onProviderChat(chatModel));
    this.viewModel.errorEvent.observe(this, (chatModel) -> onError(chatModel));
    this.viewModel.chatUserEvent.observe(this, (chatModel) -> onChatUser(chatModel));
    this.viewModel.sendSuccessEvent.observe(this, (chatModel) -> onClearInput(chatModel));
    this.viewModel.panelEvent.observe(this, (chatModel) -> onHideKeyboard(chatModel));
    this.viewModel.giftsEvent.observe(this, (chatModel) -> onGifts(chatModel));
    this.viewModel.balanceEvent.observe(this, (chatModel) -> onGiftProgress(chatModel));
    this.viewModel.svgaUrlEvent.observe(this, (chatModel) -> onSvgaUrl(chatModel));
    this.viewModel.giftSentEvent.observe(this, (chatModel) -> dismissGiftPanel(chatModel));
    this.viewModel.blackStatusEvent.observe(this, (chatModel) -> onBlockResult(chatModel));
    this.viewModel.vipStatusEvent.observe(this, (chatModel) -> onVipStatus(chatModel));
  }

  @Override
  public void onInitView() {
    // The view model needs the contact id before clearUnread and the loads below, and before it
    // initialises the message panel.
    this.viewModel.contactId = contactId;
    initClickListeners();
    ((ConversationActivityBinding)this.binding).loadingAnim.setCallback(giftAnimCallback);
    viewModel.clearUnread(contactId);
    // The system notification contact has no profile, so the IM user and provider-chat loads are
    // skipped.
    if (!contactId.equals(InitManager.getInstance().getInitModel().getSystemNotifyIdInit())) {
      viewModel.loadNimUser(contactId);
      viewModel.loadProviderChat(contactId);
    }
    // messageListPanel is used in the lines that follow and in many handlers, so this call must
    // come before any of them.
    viewModel.initMessagePanel(this, ((ConversationActivityBinding)this.binding).messageList, this.contactId);
    viewModel.messageListPanel.setChatTitleTv(((ConversationActivityBinding)this.binding).actionBarBinding.titleText);
    viewModel.messageListPanel.setChatItemClickListener(this);
    this.topView = new ChatPageTopView(this, this.contactId);
    ((ConversationActivityBinding)this.binding).chatInputBinding.editText.setOnFocusChangeListener((view, focusChanged) -> onInputFocusChanged(view, focusChanged));
    // The divider acts as a spacer: it grows to the keyboard height when the keyboard shows and
    // shrinks to 0 when it hides, overriding the height updateVipViews set. The list also scrolls
    // to the newest message when the keyboard opens.
    SoftKeyboardWatcher.attach(this, new SoftKeyboardWatcher.SoftKeyBoardChangeListener() {
      @Override
      public void onKeyboardHidden(int hiddenHeight) {// view down
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0);
          ((ConversationActivityBinding) binding).dividerView.setLayoutParams(layoutParams);
      }

      @Override
      public void onKeyboardShown(int shownHeight) {// view up
        viewModel.messageListPanel.doScrollToBottom();
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, shownHeight);
          ((ConversationActivityBinding) binding).dividerView.setLayoutParams(layoutParams);
      }
    });
    ((ConversationActivityBinding)this.binding).chatInputBinding.editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        updateSendButton(((ConversationActivityBinding)binding).chatInputBinding.editText);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }
    });
    this.viewModel.messageListPanel.setMarketMsgListener(this);
    // Called before the system-conversation branch below, so hideVipViews can still override what
    // it shows.
    updateVipViews();
    if (!contactId.equals(InitManager.getInstance().getInitModel().getSystemNotifyIdInit())) {
      viewModel.loadChatUser(this.contactId, false);
    }
    ((ConversationActivityBinding)this.binding).titleText.setText(InitManager.getInstance().getInitModel().getInitConfigInit().getImRechargeGuideInitConfig());
    ((ConversationActivityBinding)this.binding).subtitleText.setText(InitManager.getInstance().getInitModel().getInitConfigInit().getImRiskWarningInitConfig());
    // The system notification conversation becomes read-only: it shows an empty view, hides the
    // input and action text, replaces the back view's background, resets the system unread count
    // to zero through the event bus, and hides the VIP views.
    if(contactId.equals(InitManager.getInstance().getInitModel().getSystemNotifyIdInit())){
      viewModel.setEmptyView(((ConversationActivityBinding)binding).emptyView);
      ((ConversationActivityBinding)this.binding).chatInputBinding.inputLayout.setVisibility(View.GONE);
      ((ConversationActivityBinding)this.binding).actionBarBinding.subtitleText.setBackgroundResource(R.drawable.ic_back);
      ((ConversationActivityBinding)this.binding).actionBarBinding.actionText.setVisibility(View.INVISIBLE);
      ((ConversationActivityBinding)this.binding).contentContainer.setVisibility(View.GONE);
      EventBus.getInstance().post(new SystemUnreadCountEvent(0));
      hideVipViews();
    }else{
      // Normal chats show the provider info view as the list header, and bindProviderChat later
      // fills it.
      this.viewModel.messageListPanel.addHeaderView(this.topView);
    }
  }
}
