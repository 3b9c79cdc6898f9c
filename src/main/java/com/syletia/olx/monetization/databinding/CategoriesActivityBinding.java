/*
 * Wraps the categories_activity layout: a LinearLayout root, the included app bar bound through
 * AppBarBinding, and a FrameLayout content host. bind fills the fields in that order and never
 * builds a partial binding. A missing child ends in a NullPointerException that names its
 * resource.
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

/** Binds the categories_activity layout: the app bar over the paid categories' fragments. */
public final class CategoriesActivityBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final android.widget.FrameLayout content;

  private CategoriesActivityBinding(@NonNull android.widget.LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull android.widget.FrameLayout content) {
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
  public static CategoriesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the root is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.categories_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // Binding the include here can itself throw for the app bar's own children, before content
      // is ever checked.
      AppBarBinding appBar = AppBarBinding.bind(appBarView);

      id = R.id.content;
      android.widget.FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new CategoriesActivityBinding((android.widget.LinearLayout) rootView, appBar, content);
    }
    // getResourceName gives the full package:type/name form, so the message points to the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
