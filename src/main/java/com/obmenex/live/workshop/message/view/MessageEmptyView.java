/*
 * Empty-state view for a list with no messages. Each of the three constructors, used from code or
 * from XML, inflates layout_empty_msg once into the frame itself.
 */
package com.obmenex.live.workshop.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.R;

/*********** 没有消息数据时显示的空视图 *******************/
public class MessageEmptyView extends FrameLayout {

    public MessageEmptyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MessageEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Final, because it is called from the constructors and a subclass override would run before
     * the subclass's own fields are set.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_empty_msg, this);
    }

}
