/*
 * Declares the binding type for the activity_checkout_success layout: it holds one bindable
 * callback, mOnConfirmClick, leaves its setter abstract for a subclass, and offers static inflate
 * and bind factories that all resolve to that layout id.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class ActivityCheckoutSuccessBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Function0 mOnConfirmClick;

  public ActivityCheckoutSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnConfirmClick(@Nullable Function0 OnConfirmClick);

  @Nullable
  public Function0 getOnConfirmClick() {
    return mOnConfirmClick;
  }

  @NonNull
  public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the deprecated
    // ones, which do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, so the
    // requested type must match this layout.
    return ViewDataBinding.<ActivityCheckoutSuccessBinding>inflateInternal(inflater, com.norravia.delivery.pl.impl.R.layout.activity_checkout_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckoutSuccessBinding>inflateInternal(inflater, com.norravia.delivery.pl.impl.R.layout.activity_checkout_success, null, false, component);
  }

  public static ActivityCheckoutSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckoutSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, expected to come from activity_checkout_success, and casts
    // the result to this type.
    return (ActivityCheckoutSuccessBinding)bind(component, view, com.norravia.delivery.pl.impl.R.layout.activity_checkout_success);
  }
}
