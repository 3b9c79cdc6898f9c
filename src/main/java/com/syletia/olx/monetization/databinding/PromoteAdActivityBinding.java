/*
 * Binds the promote_ad_activity layout: a LinearLayout root, an included app bar wrapped in
 * AppBarBinding, and a FrameLayout with id composableContent. The same id appears in
 * PackagesActivityBinding, but here the view is typed as FrameLayout, so callers get a plain
 * container rather than a ComposeView. Construction goes through bind, which checks app_bar and
 * then composableContent and throws a NullPointerException naming whichever is missing first.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletia.olx.monetization.R;

/** Binds the promote_ad_activity layout: the app bar over the promote screen's fragment. */
public final class PromoteAdActivityBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * The field is typed FrameLayout, so in this layout the view with this id must be a FrameLayout
   * or subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final android.widget.FrameLayout composableContent;

  private PromoteAdActivityBinding(@NonNull android.widget.LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull android.widget.FrameLayout composableContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.composableContent = composableContent;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteAdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to addView, so bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.promote_ad_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAdActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // The app_bar lookup comes first, so a layout missing both views reports app_bar.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.composableContent;
      android.widget.FrameLayout composableContent = ViewBindings.findChildViewById(rootView, id);
      if (composableContent == null) {
        break missingId;
      }

      // Reaching this line means both views were found. Only the root cast can still fail.
      return new PromoteAdActivityBinding((android.widget.LinearLayout) rootView, binding_appBar, composableContent);
    }
    // The id left by the last assignment is turned into a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
