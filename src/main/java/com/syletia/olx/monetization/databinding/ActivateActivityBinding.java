/*
 * Holds typed references to the activate_activity views: a LinearLayout root, the included app bar
 * wrapped in its own AppBarBinding, and a FrameLayout content host. Both inflate overloads end in
 * bind, which resolves the children one by one. It throws a NullPointerException naming the first
 * absent id, so a returned instance always has every field set.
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

/** Binds the activate_activity layout: the app bar over the activate and extend screens' fragments. */
public final class ActivateActivityBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final android.widget.FrameLayout composableContent;

  private ActivateActivityBinding(@NonNull android.widget.LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull android.widget.FrameLayout composableContent) {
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
  public static ActivateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and attached afterwards by hand; passing attachToParent as
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out of this block leaves it holding the id
    // that was not found, which the message below turns into a resource name.
    missingId: {
      id = R.id.app_bar;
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

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivateActivityBinding((android.widget.LinearLayout) rootView, binding_appBar, composableContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
