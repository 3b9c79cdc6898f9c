/*
 * Wraps the fragment_feature_explanation layout, a ScrollView root holding a close Button, a
 * ViewPager2, a plain View and a TabLayout, and exposes each child as a typed field. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and hand the
 * root to bind. bind finds the four children by ID in a fixed order and builds the binding only
 * when every one exists; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syletia.olx.monetization.R;

public final class FragmentFeatureExplanationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ViewPager2 featuresViewPager;

  @NonNull
  public final View handle;

  @NonNull
  public final TabLayout pageIndicator;

  private FragmentFeatureExplanationBinding(@NonNull ScrollView rootView, @NonNull Button close,
      @NonNull ViewPager2 featuresViewPager, @NonNull View handle,
      @NonNull TabLayout pageIndicator) {
    this.rootView = rootView;
    this.close = close;
    this.featuresViewPager = featuresViewPager;
    this.handle = handle;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated views get no parent layout params and are left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root itself, while a non-null parent still
    // supplies layout params; attaching happens manually below.
    View root = inflater.inflate(R.layout.fragment_feature_explanation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureExplanationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it at the first ID not found, for
    // example pageIndicator if the first three lookups succeed.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.featuresViewPager;
      ViewPager2 featuresViewPager = ViewBindings.findChildViewById(rootView, id);
      if (featuresViewPager == null) {
        break missingId;
      }

      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentFeatureExplanationBinding((ScrollView) rootView, close, featuresViewPager,
          handle, pageIndicator);
    }
    // Builds the message from the resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
