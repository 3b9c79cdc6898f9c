/*
 * Exposes the title TextView of the latest-reviews header layout and static helpers that inflate
 * that layout or bind an existing view of it; the layout has no bindable variables, so the class
 * declares no setters.
 */
package com.norravia.sellerreputation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.sellerreputation.R;

public abstract class ViewRatingDashboardReviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView latestReviewsTitle;

  /**
   * The title view is passed in already found, and the final field keeps it for the binding's
   * life.
   */
  public ViewRatingDashboardReviewHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView latestReviewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latestReviewsTitle = latestReviewsTitle;
  }

  @NonNull
  public static ViewRatingDashboardReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking form with the default component from DataBindingUtil,
    // inflating with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingDashboardReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRatingDashboardReviewHeaderBinding>inflateInternal(inflater, R.layout.view_rating_dashboard_review_header, null, false, component);
  }

  @NonNull
  public static ViewRatingDashboardReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout parameters; attachToRoot decides whether the new root is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingDashboardReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRatingDashboardReviewHeaderBinding>inflateInternal(inflater, R.layout.view_rating_dashboard_review_header, root, attachToRoot, component);
  }

  public static ViewRatingDashboardReviewHeaderBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, casting the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRatingDashboardReviewHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewRatingDashboardReviewHeaderBinding)bind(component, view, R.layout.view_rating_dashboard_review_header);
  }
}
