/*
 * Binds the custom_video_only_adview layout to its call-to-action button and video media frame.
 * inflate inflates the layout without attaching it, adds the root to the parent only when asked,
 * and then calls bind. bind checks the button first and then the frame, and throws
 * NullPointerException naming whichever is missing first.
 */
package com.solrarel.advertising.baxterandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrarel.advertising.baxterandroid.R;

/**
 * View binding for custom_video_only_adview; every child is required, so a layout lacking any one fails in bind().
 */
public final class CustomVideoOnlyAdviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adBtnCallToAction;

  @NonNull
  public final FrameLayout adVideoMedia;

  private CustomVideoOnlyAdviewBinding(@NonNull LinearLayout rootView, @NonNull Button adBtnCallToAction, @NonNull FrameLayout adVideoMedia) {
    this.rootView = rootView;
    this.adBtnCallToAction = adBtnCallToAction;
    this.adVideoMedia = adVideoMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoOnlyAdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoOnlyAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the result. With true, inflate would return
    // the parent, so the manual addView below is what attaches it.
    View root = inflater.inflate(R.layout.custom_video_only_adview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoOnlyAdviewBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so after a break it identifies the missing view.
    missingId: {
      id = R.id.adBtnCallToAction;
      Button adBtnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adBtnCallToAction == null) {
        break missingId;
      }

      id = R.id.adVideoMedia;
      FrameLayout adVideoMedia = ViewBindings.findChildViewById(rootView, id);
      if (adVideoMedia == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomVideoOnlyAdviewBinding((LinearLayout) rootView, adBtnCallToAction, adVideoMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers treating a missing view as an error must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
