/*
 * Declares the views of the empty-rating detail layout and its four bindable variables: two click
 * lambdas, a nullable Boolean for the old-rating shutdown info, and sunset data. Setters are
 * abstract and left to the concrete binding, and getters return the protected fields as stored.
 * Static methods inflate the layout or bind an existing view of it.
 */
package com.norravia.sellerreputation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.sellerreputation.R;
import com.norravia.sellerreputation.ratings.sunset.SunsetData;

import kotlin.jvm.functions.Function0;

public abstract class ViewRatingEmptyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInfoBoxIcon;

  @NonNull
  public final TextView ratingDescView;

  @NonNull
  public final Button ratingHelpButton;

  @NonNull
  public final ImageView ratingIconView;

  @NonNull
  public final ConstraintLayout ratingView;

  @NonNull
  public final TextView shutdownInfo;

  /**
   * Kotlin no-argument lambdas held as the raw Function0 type, so their return type is unchecked.
   */
  @Bindable
  protected Function0 mOnClicked;

  @Bindable
  protected Function0 mOnHelpClicked;

  /**
   * A boxed Boolean, so null is a third state next to true and false.
   */
  @Bindable
  protected Boolean mShowOldRatingShutdownInfo;

  @Bindable
  protected SunsetData mSunsetData;

  /**
   * Each view arrives already found and is kept in a final field, so it cannot be swapped after
   * construction.
   */
  public ViewRatingEmptyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgInfoBoxIcon, TextView ratingDescView,
      Button ratingHelpButton, ImageView ratingIconView, ConstraintLayout ratingView,
      TextView shutdownInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInfoBoxIcon = imgInfoBoxIcon;
    this.ratingDescView = ratingDescView;
    this.ratingHelpButton = ratingHelpButton;
    this.ratingIconView = ratingIconView;
    this.ratingView = ratingView;
    this.shutdownInfo = shutdownInfo;
  }

  /**
   * Implemented by the concrete binding; getOnClicked returns only mOnClicked, so it reflects a
   * value only once the implementation has stored it there.
   */
  public abstract void setOnClicked(@Nullable Function0 onClicked);

  @Nullable
  public Function0 getOnClicked() {
    return mOnClicked;
  }

  public abstract void setOnHelpClicked(@Nullable Function0 onHelpClicked);

  @Nullable
  public Function0 getOnHelpClicked() {
    return mOnHelpClicked;
  }

  public abstract void setShowOldRatingShutdownInfo(@Nullable Boolean showOldRatingShutdownInfo);

  @Nullable
  public Boolean getShowOldRatingShutdownInfo() {
    return mShowOldRatingShutdownInfo;
  }

  public abstract void setSunsetData(@Nullable SunsetData sunsetData);

  @Nullable
  public SunsetData getSunsetData() {
    return mSunsetData;
  }

  @NonNull
  public static ViewRatingEmptyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and inflates with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingEmptyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRatingEmptyDetailBinding>inflateInternal(inflater, R.layout.view_rating_empty_detail, null, false, component);
  }

  @NonNull
  public static ViewRatingEmptyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters and attachToRoot decides whether the new root is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingEmptyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRatingEmptyDetailBinding>inflateInternal(inflater, R.layout.view_rating_empty_detail, root, attachToRoot, component);
  }

  public static ViewRatingEmptyDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRatingEmptyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRatingEmptyDetailBinding)bind(component, view, R.layout.view_rating_empty_detail);
  }
}
