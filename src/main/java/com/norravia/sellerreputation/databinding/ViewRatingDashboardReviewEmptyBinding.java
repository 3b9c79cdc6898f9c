/*
 * Declares the empty-reviews item layout's message view and its bindable data item, plus static
 * entry points that inflate that layout or bind an existing view of it. setData is left to the
 * concrete subclass, while getData only returns the stored field.
 */
package com.norravia.sellerreputation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.sellerreputation.R;
import com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem;

public abstract class ViewRatingDashboardReviewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyRatingView;

  @Bindable
  protected RatingDashboardItem.ReviewEmpty mData;

  public ViewRatingDashboardReviewEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyRatingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRatingView = emptyRatingView;
  }

  public abstract void setData(@Nullable RatingDashboardItem.ReviewEmpty data);

  @Nullable
  public RatingDashboardItem.ReviewEmpty getData() {
    return mData;
  }

  @NonNull
  public static ViewRatingDashboardReviewEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and inflates with no parent and no
    // attaching, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingDashboardReviewEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewRatingDashboardReviewEmptyBinding>inflateInternal(inflater, R.layout.view_rating_dashboard_review_empty, null, false, component);
  }

  @NonNull
  public static ViewRatingDashboardReviewEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the one-argument form, but the parent supplies layout parameters and attachToRoot
    // decides whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingDashboardReviewEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRatingDashboardReviewEmptyBinding>inflateInternal(inflater, R.layout.view_rating_dashboard_review_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRatingDashboardReviewEmptyBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one; the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingDashboardReviewEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewRatingDashboardReviewEmptyBinding)bind(component, view, R.layout.view_rating_dashboard_review_empty);
  }
}
