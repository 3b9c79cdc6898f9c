/*
 * Holds typed references to the six views of the view_rating_bucket_experiment layout and to the
 * seven values that layout binds: two click callbacks, the Rating, three Boolean switches and a
 * SunsetData. It matches ViewRatingBucketBinding plus one TextView, shutdownInfo, and two
 * variables, showOldRatingShutdownInfo and sunsetData. The inflate and bind overloads without a
 * component forward to the ones that take a component, using DataBindingUtil's default component.
 * Those overloads pass R.layout.view_rating_bucket_experiment to ViewDataBinding. Setters are
 * abstract, so a subclass decides how each value reaches the views, while getters only return the
 * stored fields.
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
import com.norravia.sellerreputation.ratings.sunset.SunsetData;

import kotlin.jvm.functions.Function0;

public abstract class ViewRatingBucketExperimentBinding extends ViewDataBinding {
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
   * The only view this layout adds; because this class and ViewRatingBucketBinding share no type
   * below ViewDataBinding, code that handles both layouts must treat them separately.
   */
  @NonNull
  public final TextView shutdownInfo;

  /**
   * Raw Function0 like the other callback, so whatever it returns is not typed here.
   */
  @Bindable
  protected Function0 mOnHelpClicked;

  @Bindable
  protected Function0 mOnRatingClicked;

  @Bindable
  protected Rating mRating;

  @Bindable
  protected Boolean mShowHelpButton;

  /**
   * Boxed and nullable like the other switches; how a null value shows on screen is up to the
   * subclass's bindings.
   */
  @Bindable
  protected Boolean mShowOldRatingShutdownInfo;

  /**
   * Nullable; whatever the subclass reads from it must allow for a SunsetData that was never set.
   */
  @Bindable
  protected SunsetData mSunsetData;

  @Bindable
  protected Boolean mUserIsSeller;

  /**
   * Takes one more view than ViewRatingBucketBinding's constructor, with shutdownInfo last;
   * subclasses must keep this order because each argument is stored in the field of the same
   * position.
   */
  public ViewRatingBucketExperimentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgInfoBoxIcon, TextView ratingDescView, Button ratingHelpButton,
      ImageView ratingIconView, ConstraintLayout ratingView, TextView shutdownInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInfoBoxIcon = imgInfoBoxIcon;
    this.ratingDescView = ratingDescView;
    this.ratingHelpButton = ratingHelpButton;
    this.ratingIconView = ratingIconView;
    this.ratingView = ratingView;
    this.shutdownInfo = shutdownInfo;
  }

  public abstract void setOnHelpClicked(@Nullable Function0 onHelpClicked);

  public abstract void setOnRatingClicked(@Nullable Function0 onRatingClicked);

  public abstract void setRating(@Nullable Rating rating);

  public abstract void setShowHelpButton(@Nullable Boolean showHelpButton);

  public abstract void setShowOldRatingShutdownInfo(@Nullable Boolean showOldRatingShutdownInfo);

  public abstract void setSunsetData(@Nullable SunsetData sunsetData);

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
  public Boolean getShowOldRatingShutdownInfo() {
    return mShowOldRatingShutdownInfo;
  }

  @Nullable
  public SunsetData getSunsetData() {
    return mSunsetData;
  }

  @Nullable
  public Boolean getUserIsSeller() {
    return mUserIsSeller;
  }

  @NonNull
  public static ViewRatingBucketExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false lets the inflater apply that root's layout params
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingBucketExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRatingBucketExperimentBinding>inflateInternal(inflater, R.layout.view_rating_bucket_experiment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRatingBucketExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRatingBucketExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so no container's layout params apply to the root.
    return ViewDataBinding.<ViewRatingBucketExperimentBinding>inflateInternal(inflater, R.layout.view_rating_bucket_experiment, null, false, component);
  }

  public static ViewRatingBucketExperimentBinding bind(@NonNull View view) {
    // Binds a view already inflated from view_rating_bucket_experiment; nothing is inflated or
    // attached.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRatingBucketExperimentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRatingBucketExperimentBinding)bind(component, view, R.layout.view_rating_bucket_experiment);
  }
}
