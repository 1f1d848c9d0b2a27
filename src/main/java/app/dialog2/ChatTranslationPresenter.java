/*
 * Builds a bottom-anchored, full-width dialog for chat translation settings. It holds an
 * auto-translate switch, shown only when the app's init config enables it, and a list of languages
 * fetched from the server. The call order matters: create the presenter, then call setApi and
 * setChatId, then setListener, which starts the language fetch and shows the dialog once the list
 * arrives. Picking a language sends its key to the server and reports it through the listener.
 * Toggling the switch sends the chat's new state and rolls the switch back if the request fails.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obmenex.live.basebean.DictionaryModel;
import com.obmenex.live.basebean.chat.ChatSetModel;
import com.obmenex.live.workshop.roomchat.adapter.ChatTranslationAdapter;
import com.velronor.calories.model.NullResult;
import com.netease.nim.uikit.R;

import app.call.InitManager;
import app.common.EmptyChecks;
import app.common.ScreenUtils;
import app.common.StringUtils;

import apiservice.ApiServiceImpl;

import analytics.Analytics;

import network.BaseObserver;
import network.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天翻译配置面板
 */
public class ChatTranslationPresenter implements OnItemClickListener {

    public final Context context;
    /**
     * Current chat settings. Its translate status seeds the switch, and its language lets
     * applyTranslateLanguage skip a request that would change nothing.
     */
    public final ChatSetModel chatSet;
    /**
     * Must be set before setListener, since that call issues the dictionary request through it
     * straight away.
     */
    public ApiServiceImpl api;
    public ChatTranslationAdapter adapter;
    public TranslationListener listener;
    /**
     * Stays null when chatSet was null at construction, because init returns before building any
     * views; the adapter, switch and status text stay null too.
     */
    public Dialog dialog;
    public Switch translateSwitch;
    /** The switch's listener, kept so a failed request can put the switch back without it. */
    public CompoundButton.OnCheckedChangeListener switchListener;
    public TextView statusText;
    /**
     * Required by setAutoTranslate; an empty value reports 70015 instead of sending anything.
     */
    public String chatId;

    public interface TranslationListener {
        void onLanguageSelected(String lang);
        void onTranslateToggled(boolean enabled);
        void onError(int code, String message);
    }

    public ChatTranslationPresenter(Context context, ChatSetModel chatSet) {
        this.context = context;
        this.chatSet = chatSet;
        init();
    }

    public static ChatTranslationPresenter create(Context context, ChatSetModel chatSet) {
        return new ChatTranslationPresenter(context, chatSet);
    }

    public ChatTranslationPresenter setChatId(String chatId) {
        this.chatId = chatId;
        return this;
    }

    public final void init() {
        if (chatSet == null) {
            if (listener != null) {
                listener.onError(70015,
                        context.getString(R.string.program_handles_wrong_re_open_the_chatting));
            }
            return;
        }
        createDialog();
        setupSwitch();
        setupRecyclerView();
    }

    public final void createDialog() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.popwin_chat_translation);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            // START|BOTTOM with x and y at 0, plus a width equal to the screen width, pins the
            // dialog to the bottom edge across the full width.
            window.setGravity(Gravity.START | Gravity.BOTTOM);

            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = ScreenUtils.screenWidth;
            window.setAttributes(params);
        }
    }

    public final void setupSwitch() {
        LinearLayout translateLayout = dialog.findViewById(R.id.ll_translate_state);
        statusText = dialog.findViewById(R.id.translate_state);
        translateSwitch = dialog.findViewById(R.id.translate_switch);

        // Only an init-config value of exactly 1 shows the switch row; for any other value, the
        // row keeps its layout visibility and no switch listener is attached.
        boolean enabled = InitManager.getInstance()
                .getInitModel()
                .getInitConfigInit()
                .getImEnableTranslateInitConfig() == 1;

        if (!enabled) return;

        translateLayout.setVisibility(View.VISIBLE);
        // A translate status of 1 means on; any other value shows the off text and an unchecked
        // switch.
        statusText.setText(chatSet.getTranslateStatusChatSet() == 1 ?
                R.string.auto_translation_on : R.string.auto_translation_off);
        // The checked state is set before the listener is attached, so seeding the initial state
        // sends no request.
        translateSwitch.setChecked(chatSet.getTranslateStatusChatSet() == 1);
        // Kept in a field so the failure path in setAutoTranslate can detach and reattach this
        // same listener.
        switchListener = (buttonView, isChecked) -> {
                    Analytics.getInstance().track("E00336", "click", "");
                    setAutoTranslate(isChecked);
                };
        translateSwitch.setOnCheckedChangeListener(switchListener);
    }

    public ChatTranslationPresenter setApi(ApiServiceImpl api) {
        this.api = api;

        return this;
    }

    public final void setupRecyclerView() {
        RecyclerView rv = dialog.findViewById(R.id.rv_translation_language);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChatTranslationAdapter();

        rv.setAdapter(adapter);
        adapter.setChatSet(chatSet);
        adapter.setOnItemClickListener(this);
    }

    public final void applyTranslateLanguage(DictionaryModel model) {
        // Choosing the language chatSet already holds does nothing: no request and no callback.
        if (model.getDictKeyDictionary().equals(chatSet.getTranslateLanguageChatSet())) return;

        api.sendRequestPair("translate_language", model.getDictKeyDictionary())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String message) {
                        if (listener != null) {
                            // Every failure here maps to the fixed code 70017 with a generic
                            // message; the server's own code and message are not passed on.
                            listener.onError(70017,
                                    context.getString(R.string.program_handles_wrong_re_open_the_chatting));
                        }
                    }

                    @Override
                    public void onSuccess(NullResult data) {
                        if (listener != null) {
                            listener.onLanguageSelected(model.getDictKeyDictionary());
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    public void setListener(TranslationListener listener) {
        this.listener = listener;
        // Setting the listener starts the fetch, so the dialog can appear only after a listener is
        // present and the list has loaded.
        loadDictionaries();
    }

    public final void loadDictionaries() {
        fetchNativeLanguages();
    }

    public final void fetchNativeLanguages() {
        Map<String, String> params = new HashMap<>();
        // Requests only the "native_language" dictionary type.
        params.put("dictType", "native_language");

        api.fetchDictionaries(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<DictionaryModel>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        if (listener != null) {
                            // Unlike a language change, a failed fetch passes the server's own
                            // code and message through and also closes the dialog.
                            listener.onError(code, message);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(List<DictionaryModel> models) {
                        // An empty or null list reports 70016 and stops only when a listener is
                        // set; with no listener, the list still goes to the adapter and the dialog
                        // is shown.
                        if (EmptyChecks.isEmpty(models) && listener != null) {
                            listener.onError(70016,
                                    context.getString(R.string.program_handles_wrong_re_open_the_chatting));
                            return;
                        }
                        if (adapter != null) {
                            adapter.setNewInstance(models);
                        }
                        // This is the only place the dialog is shown, and only after data has
                        // arrived; a null dialog reports 70016 instead.
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        if (listener != null) {
                            listener.onError(70016,
                                    context.getString(R.string.program_handles_wrong_re_open_the_chatting));
                        }
                    }
                });
    }


    public final void setAutoTranslate(boolean enabled) {
        // The chatId check runs before any request is built, so an empty id never reaches the
        // server.
        if (StringUtils.isEmpty(chatId)) {
            listener.onError(70015,
                    context.getString(R.string.program_handles_wrong_re_open_the_chatting));
            return;
        }


        // The value sent is the switch's new state: "1" turns auto-translation on, "0" off.
        api.confirmPair(chatId, enabled ? "1" : "0")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String message) {
                        if (translateSwitch != null) {
                            // Puts the switch back with its listener detached, so the revert
                            // sends no new request.
                            translateSwitch.setOnCheckedChangeListener(null);
                            translateSwitch.setChecked(!enabled);
                            translateSwitch.setOnCheckedChangeListener(switchListener);
                        }
                        // After the switch is restored (for example, back to unchecked after a
                        // failed attempt to turn it on), the server's code and message pass
                        // through, and statusText keeps its earlier text, which matches the
                        // restored switch.
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }

                    @Override
                    public void onSuccess(NullResult data) {
                        if (listener != null) {
                            listener.onTranslateToggled(enabled);
                        }
                        // The label changes only after the server accepts the new state, so while
                        // the request is in flight the label lags behind the switch.
                        statusText.setText(enabled ?
                                R.string.auto_translation_on : R.string.auto_translation_off);
                    }
                });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view,
                            int position) {
        Analytics.getInstance().track("E00337", "click", "");
        // The cast holds because the adapter is filled only by fetchNativeLanguages with
        // DictionaryModel lists.
        DictionaryModel modelDict = (DictionaryModel) baseAdapter.getData().get(position);
        if (EmptyChecks.isNotEmpty(modelDict)) {
            applyTranslateLanguage(modelDict);
        }

        // The dialog closes on every click without waiting for the request, including when the
        // chosen language equals the current one.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
