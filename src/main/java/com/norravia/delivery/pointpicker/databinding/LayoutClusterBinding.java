/*
 * View binding for the layout_cluster layout: a FrameLayout root with one TextView for the item
 * count. inflate() inflates the layout and passes the root to bind(). bind() looks up the count
 * view by ID and returns the binding, or throws NullPointerException with that ID's resource name.
 */
package com.norravia.delivery.pointpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.delivery.pointpicker.R;

public final class LayoutClusterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemsCount;

  /**
   * Private, so instances come only from bind(), after the child lookup has succeeded.
   */
  private LayoutClusterBinding(@NonNull FrameLayout rootView, @NonNull TextView itemsCount) {
    this.rootView = rootView;
    this.itemsCount = itemsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent by hand when attachToParent is true; a null parent
    // in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClusterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the children of rootView for this ID and returns null if none
      // matches.
      id = R.id.itemsCount;
      TextView itemsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemsCount == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new LayoutClusterBinding((FrameLayout) rootView, itemsCount);
    }
    // On this path id is R.id.itemsCount, the only ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
