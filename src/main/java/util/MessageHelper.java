package util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obmenex.live.R;
import com.velronor.calories.base.BaseApplication;

import ui.ImageLoader;

/**
 * Short in-app notices about a host: her avatar and a line of text, shown at the top of the
 * screen for a few seconds (e.g. "Anna,24, She is busy now" after a call from the search failed).
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    /** Shows {@code text} with the avatar at {@code face} (a URL; blank shows no picture). */
    public static void sendMessage(String face, String text) {
        Context context = BaseApplication.getApplication();
        View view = LayoutInflater.from(context).inflate(R.layout.toast_host_notice, null, false);
        ImageView avatar = view.findViewById(R.id.host_notice_avatar);
        TextView message = view.findViewById(R.id.host_notice_text);
        message.setText(text);
        ImageLoader.loadCircle(avatar, face);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 120);
        toast.show();
    }
}
