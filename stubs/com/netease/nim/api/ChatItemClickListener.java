// Stand-in for the NetEase NIM UI kit's item click listener of this app's customised UI kit (not
// served).
package com.netease.nim.api;

import android.view.View;

import com.netease.nim.holder.ChatViewHolderBase;

/**
 * Told of a tap on a view inside a message row (avatar, translate icon, recharge or call
 * button); the view's id says which.
 */
public interface ChatItemClickListener {

    void onClickListener(View view, ChatViewHolderBase holder);
}
