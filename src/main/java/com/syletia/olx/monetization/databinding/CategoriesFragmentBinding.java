/*
 * Holds the categories_fragment views: a FrameLayout root over a ComposeView for the buy-again
 * banner, a RecyclerView list and a ProgressBar. bind resolves those three in that order, and the
 * first one absent aborts it with a NullPointerException naming that id. The two inflate overloads
 * only inflate the layout and defer to bind.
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

/** Binds the categories_fragment layout: the buy-again banner over the paid categories' list. */
public final class CategoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView buyAgainBanner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mainList;

  @NonNull
  public final android.widget.ProgressBar loading;

  private CategoriesFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.compose.ui.platform.ComposeView buyAgainBanner, @NonNull androidx.recyclerview.widget.RecyclerView mainList, @NonNull android.widget.ProgressBar loading) {
    this.rootView = rootView;
    this.buyAgainBanner = buyAgainBanner;
    this.mainList = mainList;
    this.loading = loading;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent, so bind always
    // sees the layout's own root.
    View root = inflater.inflate(R.layout.categories_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the failure path below can report which of the three
    // was not found.
    missingId: {
      id = R.id.buyAgainBanner;
      androidx.compose.ui.platform.ComposeView buyAgainBanner = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainBanner == null) {
        break missingId;
      }

      id = R.id.mainList;
      androidx.recyclerview.widget.RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.loading;
      android.widget.ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the layout's top element is a FrameLayout; the three
      // children are kept as found.
      return new CategoriesFragmentBinding((android.widget.FrameLayout) rootView, buyAgainBanner, mainList, loading);
    }
    // Reached only by a break, never by falling through, since the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
