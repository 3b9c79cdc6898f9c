/*
 * View binding for the activity_map_picker layout, whose root is a CoordinatorLayout holding a
 * fragment container and a toolbar. inflate() inflates the layout and hands the root to bind().
 * bind() looks up each required child by ID and either returns the binding or throws
 * NullPointerException naming the first missing ID.
 */
package com.norravia.delivery.pointpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.delivery.pointpicker.R;

public final class ActivityMapPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView pointPickerFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMapPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView pointPickerFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pointPickerFragment = pointPickerFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it still uses parent only for layout params;
    // attaching is then done by hand below. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_map_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and falls to the error path, with id still holding the ID that
    // was not found.
    missingId: {
      id = R.id.pointPickerFragment;
      FragmentContainerView pointPickerFragment = ViewBindings.findChildViewById(rootView, id);
      if (pointPickerFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityMapPickerBinding((CoordinatorLayout) rootView, pointPickerFragment,
          toolbar);
    }
    // getResourceName returns the full name in the form package:type/entry, which then forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
