/*
 * Binds the custom_ad_label layout to typed fields. inflate builds the view tree and optionally
 * attaches it to a parent. It then calls bind, which looks up each child by id and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.solrarel.advertising.baxterandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrarel.advertising.baxterandroid.R;

/**
 * View binding for custom_ad_label; every child is required, so a layout lacking any one fails in bind().
 */
public final class CustomAdLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clLabel;

  @NonNull
  public final TextView tvValue;

  private CustomAdLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clLabel = clLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAdLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the returned root. With true, inflate would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.custom_ad_label, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of the labelled block leaves id on the
    // view that was not found.
    missingId: {
      id = R.id.cl_label;
      LinearLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomAdLabelBinding((LinearLayout) rootView, clLabel, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/name form, so the message names the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
