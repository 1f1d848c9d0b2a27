package app.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenex.live.R;
import com.obmenex.live.basebean.chat.GiftModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ui.ImageLoader;

/**
 * The gift panel of the call room and the chat: a bottom dialog with the gifts in a grid, the
 * user's balance, a send button and a recharge link. Choosing a gift only selects it; send hands
 * the selection (null when none) to the listener, which sends it.
 */
public class GiftQueueManager {

    /** Hears what the user does in the panel. */
    public interface GiftAnimationListener {
        /** Send was tapped with this gift selected (null: none selected). */
        void onShow(GiftModel gift);

        /** The recharge link was tapped; the balance should be reloaded. */
        void onFinished();

        /** The panel was closed without sending. */
        void onCancel();
    }

    private final Context context;

    private final List<GiftModel> gifts = new ArrayList<>();

    private final GiftAnimationListener listener;

    private final Dialog dialog;

    private final TextView balanceText;

    private final GiftAdapter adapter = new GiftAdapter();

    private int selected = RecyclerView.NO_POSITION;

    private boolean stopped;

    public GiftQueueManager(Context context, List<GiftModel> giftList, GiftAnimationListener listener) {
        this.context = context;
        this.listener = listener;
        if (giftList != null) {
            gifts.addAll(giftList);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_gift_panel, null, false);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        balanceText = root.findViewById(R.id.gift_panel_balance);
        RecyclerView giftGrid = root.findViewById(R.id.gift_panel_list);
        giftGrid.setLayoutManager(new GridLayoutManager(context, 4));
        giftGrid.setAdapter(adapter);
        root.findViewById(R.id.gift_panel_send).setOnClickListener(v -> {
            if (listener != null) {
                listener.onShow(getSelectedGift());
            }
        });
        root.findViewById(R.id.gift_panel_recharge).setOnClickListener(v -> {
            if (listener != null) {
                listener.onFinished();
            }
        });
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /** The gift selected, or null. */
    private GiftModel getSelectedGift() {
        return selected == RecyclerView.NO_POSITION ? null : gifts.get(selected);
    }

    /**
     * Shows the user's balance (coins) in the panel.
     */
    public void updateProgress(Double balance) {
        balanceText.setText(balance == null ? "0" : BigDecimal.valueOf(balance).stripTrailingZeros().toPlainString());
    }

    /** Clears the selection and closes the panel. */
    public void reset() {
        selectGift(RecyclerView.NO_POSITION);
        dismiss();
    }

    /** Closes the panel for good; it does not open again. */
    public void stop() {
        stopped = true;
        dismiss();
    }

    public void show() {
        if (stopped || dialog.isShowing() || isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private boolean isFinishing() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    private void selectGift(int position) {
        int previous = selected;
        selected = position;
        if (previous != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(previous);
        }
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }

    private final class GiftAdapter extends RecyclerView.Adapter<GiftHolder> {

        @NonNull
        @Override
        public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_panel, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
            GiftModel gift = gifts.get(position);
            holder.name.setText(gift.getNameGift());
            holder.price.setText(gift.getPriceGift());
            ImageLoader.load(holder.icon, gift.getIconGift());
            holder.itemView.setBackgroundColor(position == selected ? Color.parseColor("#66FF5486") : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                selectGift(at == selected ? RecyclerView.NO_POSITION : at);
            });
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }
    }

    private static final class GiftHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView price;

        GiftHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.gift_item_icon);
            name = itemView.findViewById(R.id.gift_item_name);
            price = itemView.findViewById(R.id.gift_item_price);
        }
    }
}
