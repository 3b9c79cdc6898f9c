/*
 * Holds typed references to the views of the packages_activity layout: a LinearLayout root
 * containing an app_bar include and a ComposeView with id composableContent. Both inflate
 * overloads end in bind. bind looks up each required id under the root and wraps the app bar in
 * its own AppBarBinding. If a view is not found, it throws a NullPointerException naming the first
 * missing id. The one-argument inflate leaves the root detached, so the caller must attach
 * getRoot() itself.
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

/** Binds the packages_activity layout: the app bar over the packages screen's Compose content. */
public final class PackagesActivityBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composableContent;

  private PackagesActivityBinding(@NonNull android.widget.LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull androidx.compose.ui.platform.ComposeView composableContent) {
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
  public static PackagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackagesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view here; attaching is done only by the explicit addView
    // below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.packages_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackagesActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before checking the lookup. A break out of this labeled block
    // therefore leaves id holding exactly the id that was missing, which the code after the block
    // turns into a resource name.
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      AppBarBinding appBar = AppBarBinding.bind(appBarView);

      id = R.id.composableContent;
      androidx.compose.ui.platform.ComposeView composableContent = ViewBindings.findChildViewById(rootView, id);
      if (composableContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new PackagesActivityBinding((android.widget.LinearLayout) rootView, appBar, composableContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
