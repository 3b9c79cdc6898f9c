/*
 * Wraps a LinearLayout view tree inflated from mbway_offline and exposes its two TextViews as
 * typed fields; both inflate overloads end in bind, which either finds both ids or throws naming
 * the missing one.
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

/** Binds the mbway_offline layout (an offline provider's payment details). */
public final class MbwayOfflineBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView mbWayTitle;

  @NonNull
  public final android.widget.TextView mbWayDescription;

  /**
   * Private, so instances come only from bind after both views were found.
   */
  private MbwayOfflineBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView mbWayTitle, @NonNull android.widget.TextView mbWayDescription) {
    this.rootView = rootView;
    this.mbWayTitle = mbWayTitle;
    this.mbWayDescription = mbWayDescription;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbwayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbwayOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root rather than parent; a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mbway_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbwayOfflineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on break it names the missing view; mbWayTitle is checked
    // before mbWayDescription, and a missing title stops the search.
    missingId: {
      id = R.id.mbWayTitle;
      android.widget.TextView mbWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (mbWayTitle == null) {
        break missingId;
      }

      id = R.id.mbWayDescription;
      android.widget.TextView mbWayDescription = ViewBindings.findChildViewById(rootView, id);
      if (mbWayDescription == null) {
        break missingId;
      }

      return new MbwayOfflineBinding((android.widget.LinearLayout) rootView, mbWayTitle, mbWayDescription);
    }
    // Example: with mbWayDescription absent, id holds R.id.mbWayDescription and the message ends
    // in package:id/mbWayDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
