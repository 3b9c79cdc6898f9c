/*
 * Base binding for the seller confirmation layout. It exposes six views as final fields and holds
 * five bindable inputs: a current step, a step count, cancel and confirm callbacks, and a
 * ConfirmOrderViewModel. Each getter returns its field directly, so it reads null until a value is
 * stored there. The setters are abstract, so a subclass decides how a change reaches the views.
 * Static inflate and bind methods create an instance for this layout through the data binding
 * runtime.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderViewModel;
import com.norravia.ui.widget.StepView;

import kotlin.jvm.functions.Function0;

public abstract class ActivitySellerConfirmationV2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView secureNotice;

  @NonNull
  public final StepView step;

  @NonNull
  public final ViewPager2 stepsPager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Boxed Integer, so null is a possible value; unboxing it without a check throws
   * NullPointerException.
   */
  @Bindable
  protected Integer mCurrentStep;

  /**
   * Function0 is a Kotlin function with no arguments; as a raw type its return value is unchecked.
   */
  @Bindable
  protected Function0 mOnCancelClick;

  @Bindable
  protected Function0 mOnConfirmClick;

  /**
   * Boxed like mCurrentStep, so it may be null before a value is stored.
   */
  @Bindable
  protected Integer mStepsCount;

  @Bindable
  protected ConfirmOrderViewModel mVm;

  public ActivitySellerConfirmationV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      TextView secureNotice, StepView step, ViewPager2 stepsPager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.secureNotice = secureNotice;
    this.step = step;
    this.stepsPager = stepsPager;
    this.toolbar = toolbar;
  }

  /**
   * The getter below reads mCurrentStep directly, so it shows a new value only once the
   * implementation stores it in that field.
   */
  public abstract void setCurrentStep(@Nullable Integer currentStep);

  @Nullable
  public Integer getCurrentStep() {
    return mCurrentStep;
  }

  public abstract void setOnCancelClick(@Nullable Function0 onCancelClick);

  @Nullable
  public Function0 getOnCancelClick() {
    return mOnCancelClick;
  }

  /**
   * A null callback is accepted by the signature; whoever calls it must handle that case.
   */
  public abstract void setOnConfirmClick(@Nullable Function0 onConfirmClick);

  @Nullable
  public Function0 getOnConfirmClick() {
    return mOnConfirmClick;
  }

  public abstract void setStepsCount(@Nullable Integer stepsCount);

  @Nullable
  public Integer getStepsCount() {
    return mStepsCount;
  }

  /**
   * getVm returns mVm as last stored, with no copy, so callers share the same view model instance.
   */
  public abstract void setVm(@Nullable ConfirmOrderViewModel vm);

  @Nullable
  public ConfirmOrderViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySellerConfirmationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerConfirmationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; the runtime picks the binding
    // class for this layout id.
    return ViewDataBinding.<ActivitySellerConfirmationV2Binding>inflateInternal(inflater, R.layout.activity_seller_confirmation_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellerConfirmationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerConfirmationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ActivitySellerConfirmationV2Binding>inflateInternal(inflater, R.layout.activity_seller_confirmation_v2, null, false, component);
  }

  public static ActivitySellerConfirmationV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellerConfirmationV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of this layout.
    return (ActivitySellerConfirmationV2Binding)bind(component, view, R.layout.activity_seller_confirmation_v2);
  }
}
