/*
 * Exposes the pay_activity layout's views: an included app bar, wrapped in its own AppBarBinding,
 * and a FrameLayout content slot for callers to fill. inflate inflates without attaching,
 * optionally adds the root to the parent, then delegates to bind. bind resolves both ids in order
 * and throws a NullPointerException naming the first one not found.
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

/** Binds the pay_activity layout: the app bar over the pay or top-up fragment. */
public final class PayActivityBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final android.widget.FrameLayout content;

  private PayActivityBinding(@NonNull android.widget.LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull android.widget.FrameLayout content) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is still passed even though attaching is deferred, so the inflated root gets layout
    // params generated for that parent.
    View root = inflater.inflate(R.layout.pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar is checked first, so if both views are missing the exception names app_bar.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found view is handed to AppBarBinding.bind, so callers reach the include through its
      // own binding rather than a bare View.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.content;
      android.widget.FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new PayActivityBinding((android.widget.LinearLayout) rootView, binding_appBar, content);
    }
    // getResourceName turns the int id into a package:type/entry string for the message. It throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
