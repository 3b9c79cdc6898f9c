/*
 * Binds the custom_unified_adview layout to typed fields for the app icon, call-to-action button,
 * media frame and the advertiser, body and headline texts. inflate always inflates unattached,
 * adds the root to the parent by hand when asked, and passes it to bind. bind checks the children
 * in a fixed order and stops at the first missing one.
 */
package com.solrarel.advertising.baxterandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrarel.advertising.baxterandroid.R;

/**
 * View binding for custom_unified_adview; every child is required, so a layout lacking any one fails in bind().
 */
public final class CustomUnifiedAdviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customAdAppIcon;

  @NonNull
  public final Button customAdBtnCallToAction;

  @NonNull
  public final FrameLayout customAdMedia;

  @NonNull
  public final TextView customAdTvAdvertiser;

  @NonNull
  public final TextView customAdTvBody;

  @NonNull
  public final TextView customAdTvHeadline;

  /**
   * Private, so bind is the only way in, and every field is known to be non-null.
   */
  private CustomUnifiedAdviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView customAdAppIcon, @NonNull Button customAdBtnCallToAction, @NonNull FrameLayout customAdMedia, @NonNull TextView customAdTvAdvertiser, @NonNull TextView customAdTvBody, @NonNull TextView customAdTvHeadline) {
    this.rootView = rootView;
    this.customAdAppIcon = customAdAppIcon;
    this.customAdBtnCallToAction = customAdBtnCallToAction;
    this.customAdMedia = customAdMedia;
    this.customAdTvAdvertiser = customAdTvAdvertiser;
    this.customAdTvBody = customAdTvBody;
    this.customAdTvHeadline = customAdTvHeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUnifiedAdviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUnifiedAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the result. With true, inflate would return
    // the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.custom_unified_adview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUnifiedAdviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is set before each one. When two views are missing,
    // only the first one checked is reported.
    missingId: {
      id = R.id.customAdAppIcon;
      ImageView customAdAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (customAdAppIcon == null) {
        break missingId;
      }

      id = R.id.customAdBtnCallToAction;
      Button customAdBtnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (customAdBtnCallToAction == null) {
        break missingId;
      }

      id = R.id.customAdMedia;
      // The media slot is a plain FrameLayout, so the code using this binding decides what goes
      // inside it.
      FrameLayout customAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (customAdMedia == null) {
        break missingId;
      }

      id = R.id.customAdTvAdvertiser;
      TextView customAdTvAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (customAdTvAdvertiser == null) {
        break missingId;
      }

      id = R.id.customAdTvBody;
      TextView customAdTvBody = ViewBindings.findChildViewById(rootView, id);
      if (customAdTvBody == null) {
        break missingId;
      }

      id = R.id.customAdTvHeadline;
      TextView customAdTvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (customAdTvHeadline == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless custom_unified_adview has a LinearLayout
      // at its root.
      return new CustomUnifiedAdviewBinding((LinearLayout) rootView, customAdAppIcon, customAdBtnCallToAction, customAdMedia, customAdTvAdvertiser, customAdTvBody, customAdTvHeadline);
    }
    // Reached only through a break, so id holds the view that was not found, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
