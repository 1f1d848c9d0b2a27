/*
 * Holds the views of the match-success layout as final fields, built by the static bind method
 * from a root that is already inflated. bind looks up each required child by id in a fixed order
 * and calls the constructor only once all of them are found. The first missing child ends the
 * lookups and becomes an exception that names that id's resource. The root is cast to
 * ConstraintLayout, so a root of any other type fails with ClassCastException instead.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velronor.calories.view.RoundImageView;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutMatchSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RoundImageView headerLeft;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundImageView headerRight;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final TextView userNameLeft;

  @NonNull
  public final TextView userAgeRight;

  @NonNull
  public final TextView userGenderRight;

  @NonNull
  public final TextView userNameRight;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none of them
   * is null.
   */
  public LayoutMatchSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView anim,
      @NonNull ImageView back, @NonNull ImageView bg, @NonNull RoundImageView headerLeft,
      @NonNull ImageView icon, @NonNull RoundImageView headerRight, @NonNull TextView infoTitle,
      @NonNull ConstraintLayout layoutInfo, @NonNull TextView userNameLeft,
      @NonNull TextView userAgeRight, @NonNull TextView userGenderRight,
      @NonNull TextView userNameRight) {
    this.rootView = rootView;
    this.bg = bg;
    this.headerLeft = headerLeft;
    this.icon = icon;
    this.headerRight = headerRight;
    this.infoTitle = infoTitle;
    this.layoutInfo = layoutInfo;
    this.userNameLeft = userNameLeft;
    this.userAgeRight = userAgeRight;
    this.userGenderRight = userGenderRight;
    this.userNameRight = userNameRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the error path with id still holding the id that was not found.
    missingId: {
      // id is set before each lookup so that it names the missing view on failure. For example, if
      // the lookup for back returns null, id still holds the value assigned just above that
      // lookup.
      id = 2131362303;
      // findChildViewById searches only the views below the root, so an id carried by the root
      // view itself would not be found.
      SVGAImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = 2131362314;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = 2131362325;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = 2131362326;
      RoundImageView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = 2131362340;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362341;
      RoundImageView headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = 2131362342;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      ConstraintLayout layoutInfo = (ConstraintLayout) rootView;

      id = 2131362434;
      TextView userNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (userNameLeft == null) {
        break missingId;
      }

      id = 2131362926;
      TextView userAgeRight = ViewBindings.findChildViewById(rootView, id);
      if (userAgeRight == null) {
        break missingId;
      }

      id = 2131362927;
      TextView userGenderRight = ViewBindings.findChildViewById(rootView, id);
      if (userGenderRight == null) {
        break missingId;
      }

      id = 2131362939;
      TextView userNameRight = ViewBindings.findChildViewById(rootView, id);
      if (userNameRight == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups have returned non-null views.
      return new LayoutMatchSuccessBinding((ConstraintLayout) rootView, anim, back, bg, headerLeft,
          icon, headerRight, infoTitle, layoutInfo, userNameLeft, userAgeRight, userGenderRight,
          userNameRight);
    }
    // Turns the numeric id into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id has no name, and that exception then replaces the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, so the
    // caller sees which required child the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
