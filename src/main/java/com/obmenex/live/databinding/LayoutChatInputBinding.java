/*
 * Binds the chat input row by looking up its send button, text field and four frames under a root
 * that must be a LinearLayout. The static bind method checks each id in turn. It returns a binding
 * with every view set, or throws as soon as one lookup comes back null. The constructor only
 * stores what bind found, and getRoot returns the root it was given.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChatInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout flGift;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final FrameLayout let;

  public LayoutChatInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText editText, @NonNull FrameLayout flGift, @NonNull FrameLayout flImage,
      @NonNull FrameLayout flVideo, @NonNull LinearLayout inputLayout, @NonNull FrameLayout let) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editText = editText;
    this.flGift = flGift;
    this.flImage = flImage;
    this.flVideo = flVideo;
    this.inputLayout = inputLayout;
    this.let = let;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the error names the first missing view in check order.
    missingId: {
      id = com.obmenex.live.R.id.chat_send_button;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = com.obmenex.live.R.id.chat_input_edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = com.obmenex.live.R.id.chat_gift_frame;
      FrameLayout flGift = ViewBindings.findChildViewById(rootView, id);
      if (flGift == null) {
        break missingId;
      }

      id = com.obmenex.live.R.id.chat_image_frame;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = com.obmenex.live.R.id.chat_video_frame;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      // Takes the root itself rather than a child, so inputLayout and rootView refer to the same
      // view. A root of another type makes this cast throw ClassCastException.
      LinearLayout inputLayout = (LinearLayout) rootView;

      id = com.obmenex.live.R.id.chat_more_frame;
      FrameLayout let = ViewBindings.findChildViewById(rootView, id);
      if (let == null) {
        break missingId;
      }

      return new LayoutChatInputBinding((LinearLayout) rootView, btnSend, editText, flGift, flImage,
          flVideo, inputLayout, let);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing send
    // button reports a full resource name ending in chat_send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
