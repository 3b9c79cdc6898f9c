/*
 * Holds the change_zone_fragment views: a LinearLayout root, a TextView for the chosen zone and a
 * FrameLayout container. inflate defers to bind, which finds the text view first and the container
 * second. It throws a NullPointerException with the resource name of whichever is missing, so no
 * field of a returned binding is null.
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

/** Binds the change_zone_fragment layout. */
public final class ChangeZoneFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView chosenZone;

  @NonNull
  public final android.widget.FrameLayout container;

  private ChangeZoneFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView chosenZone, @NonNull android.widget.FrameLayout container) {
    this.rootView = rootView;
    this.chosenZone = chosenZone;
    this.container = container;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeZoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeZoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by hand, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.change_zone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeZoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor and leaves id on the view that
    // failed.
    missingId: {
      id = R.id.chosenZone;
      android.widget.TextView chosenZone = ViewBindings.findChildViewById(rootView, id);
      if (chosenZone == null) {
        break missingId;
      }
      id = R.id.container;
      android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ChangeZoneFragmentBinding((android.widget.LinearLayout) rootView, chosenZone, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
