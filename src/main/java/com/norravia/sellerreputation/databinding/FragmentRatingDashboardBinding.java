/*
 * Declares the typed binding for the fragment_rating_dashboard layout, exposing its list and
 * empty-state text views and a bindable RatingDashboardViewModel variable. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and the overloads without a
 * component argument pass DataBindingUtil's default component; bind does the same for a view that
 * is already inflated. setViewModel is abstract, so dirty tracking and rebinding are left to the
 * concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norravia.sellerreputation.R;
import com.norravia.sellerreputation.ratings.ui.RatingDashboardViewModel;

public abstract class FragmentRatingDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView emptyView;

  /**
   * Returned by getViewModel; it stays null until a subclass assigns it.
   */
  @Bindable
  protected RatingDashboardViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the two
   * views are passed in from the inflated hierarchy.
   */
  public FragmentRatingDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRecyclerView, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.emptyView = emptyView;
  }

  /**
   * Implementations must store the model and schedule a rebind; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable RatingDashboardViewModel viewModel);

  @Nullable
  public RatingDashboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRatingDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRatingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingDashboardBinding>inflateInternal(inflater, R.layout.fragment_rating_dashboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRatingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated view comes back detached, with no
    // parent layout parameters.
    return ViewDataBinding.<FragmentRatingDashboardBinding>inflateInternal(inflater, R.layout.fragment_rating_dashboard, null, false, component);
  }

  public static FragmentRatingDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for the given view under this layout id and casts it to this type.
    return (FragmentRatingDashboardBinding)bind(component, view, R.layout.fragment_rating_dashboard);
  }
}
