/*
 * Holds typed references to the five views of the view_rating_bucket layout and to the five values
 * that layout binds. Those values are two click callbacks, the Rating shown, and two Boolean
 * switches, one for the help button and one passed to the description text. Callers get an
 * instance through inflate or bind; the overloads without a component pass DataBindingUtil's
 * default component on to the versions that take one. Every setter is abstract.
 * ViewRatingBucketBindingImpl stores each value, marks it dirty and schedules a rebind, and the
 * getters return the stored fields unchanged.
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
import com.norravia.sellerreputation.ratings.Rating;

import kotlin.jvm.functions.Function0;

public abstract class ViewRatingBucketBinding extends ViewDataBinding {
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

  /**
   * Declared as a raw Function0, so the callback may return anything; the click handler only
   * invokes it and ignores the result.
   */
  @Bindable
  protected Function0 mOnHelpClicked;

  @Bindable
  protected Function0 mOnRatingClicked;

  @Bindable
  protected Rating mRating;

  /**
   * Boxed, so null is allowed; ViewRatingBucketBindingImpl unboxes a null value to false before
   * handing it to the visibility adapter.
   */
  @Bindable
  protected Boolean mShowHelpButton;

  /**
   * Also boxed; a null value reaches RatingViewHelper.getBucketDescString as false.
   */
  @Bindable
  protected Boolean mUserIsSeller;

  /**
   * Subclasses pass the views in the order declared here, which is not their slot order in the
   * binding array: imgInfoBoxIcon is slot 5 there but comes first here.
   */
  public ViewRatingBucketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInfoBoxIcon, TextView ratingDescView, Button ratingHelpButton,
      ImageView ratingIconView, ConstraintLayout ratingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInfoBoxIcon = imgInfoBoxIcon;
    this.ratingDescView = ratingDescView;
    this.ratingHelpButton = ratingHelpButton;
    this.ratingIconView = ratingIconView;
    this.ratingView = ratingView;
  }

  public abstract void setOnHelpClicked(@Nullable Function0 onHelpClicked);

  public abstract void setOnRatingClicked(@Nullable Function0 onRatingClicked);

  public abstract void setRating(@Nullable Rating rating);

  public abstract void setShowHelpButton(@Nullable Boolean showHelpButton);

  public abstract void setUserIsSeller(@Nullable Boolean userIsSeller);

  @Nullable
  public Function0 getOnHelpClicked() {
    return mOnHelpClicked;
  }

  @Nullable
  public Function0 getOnRatingClicked() {
    return mOnRatingClicked;
  }

  @Nullable
  public Rating getRating() {
    return mRating;
  }

  @Nullable
  public Boolean getShowHelpButton() {
    return mShowHelpButton;
  }

  @Nullable
  public Boolean getUserIsSeller() {
    return mUserIsSeller;
  }

  @NonNull
  public static ViewRatingBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRatingBucketBinding>inflateInternal(inflater, R.layout.view_rating_bucket, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRatingBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root gets no layout params from a container and is not
    // attached to one.
    return ViewDataBinding.<ViewRatingBucketBinding>inflateInternal(inflater, R.layout.view_rating_bucket, null, false, component);
  }

  /**
   * For a view already inflated from view_rating_bucket; nothing is inflated or attached.
   */
  public static ViewRatingBucketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRatingBucketBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRatingBucketBinding)bind(component, view, R.layout.view_rating_bucket);
  }
}
