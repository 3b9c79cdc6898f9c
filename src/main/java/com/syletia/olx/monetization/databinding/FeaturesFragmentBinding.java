/*
 * Holds the features_fragment views: a LinearLayout root with a ViewPager, a CirclePageIndicator,
 * left and right buttons and a close button. bind looks up these five in that fixed order and
 * fails with a NullPointerException naming the first id it cannot find, so a returned binding has
 * all five fields set. Both inflate overloads inflate the layout detached and then call bind.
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

/** Binds the features_fragment layout. */
public final class FeaturesFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager featuresViewPager;

  @NonNull
  public final com.norravia.ui.common.pager.CirclePageIndicator featuresIndicator;

  @NonNull
  public final android.widget.Button featureLeft;

  @NonNull
  public final android.widget.Button featureRight;

  @NonNull
  public final android.widget.Button closeButton;

  private FeaturesFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.viewpager.widget.ViewPager featuresViewPager, @NonNull com.norravia.ui.common.pager.CirclePageIndicator featuresIndicator, @NonNull android.widget.Button featureLeft, @NonNull android.widget.Button featureRight, @NonNull android.widget.Button closeButton) {
    this.rootView = rootView;
    this.featuresViewPager = featuresViewPager;
    this.featuresIndicator = featuresIndicator;
    this.featureLeft = featureLeft;
    this.featureRight = featureRight;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.features_fragment, parent, false);
    // Attaching is done here rather than by the inflater, and only on request; a null parent with
    // attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up, so the break path can report it by name.
    missingId: {
      id = R.id.featuresViewPager;
      androidx.viewpager.widget.ViewPager featuresViewPager = ViewBindings.findChildViewById(rootView, id);
      if (featuresViewPager == null) {
        break missingId;
      }
      id = R.id.featuresIndicator;
      // findChildViewById is generic in its return, so no cast is written; if the view with this
      // id were of another type, a ClassCastException would be raised on this assignment.
      com.norravia.ui.common.pager.CirclePageIndicator featuresIndicator = ViewBindings.findChildViewById(rootView, id);
      if (featuresIndicator == null) {
        break missingId;
      }
      id = R.id.featureLeft;
      android.widget.Button featureLeft = ViewBindings.findChildViewById(rootView, id);
      if (featureLeft == null) {
        break missingId;
      }
      id = R.id.featureRight;
      android.widget.Button featureRight = ViewBindings.findChildViewById(rootView, id);
      if (featureRight == null) {
        break missingId;
      }
      id = R.id.closeButton;
      android.widget.Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout; the five children are stored as found.
      return new FeaturesFragmentBinding((android.widget.LinearLayout) rootView, featuresViewPager, featuresIndicator, featureLeft, featureRight, closeButton);
    }
    // Only a break reaches here, with id holding one of the five ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
