/*
 * View binding for the layout_pin layout, whose root is itself an ImageView with no child views to
 * find. inflate() inflates the layout and passes the root to bind(), which only checks for null
 * and casts.
 */
package com.norravia.delivery.pointpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norravia.delivery.pointpicker.R;

public final class LayoutPinBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutPinBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is what turns a null root into a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException.
    return new LayoutPinBinding((ImageView) rootView);
  }
}
