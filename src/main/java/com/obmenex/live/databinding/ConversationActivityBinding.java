/*
 * Holds the views of a conversation screen along with two nested bindings, one for an action bar
 * and one for a chat input. A subclass supplies every value through the constructor by position,
 * and the final fields keep them from then on. The nested bindings give typed access to the views
 * of included layouts.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenex.live.customview.EmptyListView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ConversationActivityBinding extends ViewDataBinding {
  /**
   * A nested binding for the included action bar layout. Its views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final ConversationChatActionbarLayoutBinding actionBarBinding;

  @NonNull
  public final LayoutChatInputBinding chatInputBinding;

  @NonNull
  public final EmptyListView emptyView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SVGAImageView loadingAnim;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View dividerView;

  /**
   * The fifth argument, named reactionBar, is stored as footerLayout, so a caller must pass that
   * view in fifth position regardless of the field's name.
   */
  public ConversationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationChatActionbarLayoutBinding actionBarBinding,
      LayoutChatInputBinding chatInputBinding, EmptyListView emptyView, LinearLayout headerLayout,
      LinearLayout reactionBar, RecyclerView messageList,
      SVGAImageView loadingAnim, TextView titleText, TextView subtitleText,
      FrameLayout contentContainer, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarBinding = actionBarBinding;
    this.chatInputBinding = chatInputBinding;
    this.emptyView = emptyView;
    this.headerLayout = headerLayout;
    this.footerLayout = reactionBar;
    this.messageList = messageList;
    this.loadingAnim = loadingAnim;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentContainer = contentContainer;
    this.dividerView = dividerView;
  }
}
