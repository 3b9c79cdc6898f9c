/*
 * Declares the typed view holder for the confirmation success layout. No views are exposed as
 * fields, and there is one bindable no-argument confirm callback. Static inflate and bind methods
 * create an instance from the layout resource or from an existing view, and each short overload
 * delegates to its longer form with the default binding component. The concrete subclass stores
 * the callback through the abstract setter.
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

import com.norravia.delivery.pl.impl.R;

import kotlin.jvm.functions.Function0;

public abstract class ActivityConfirmationSuccessBinding extends ViewDataBinding {
  /**
   * Null until the setter runs; the implementation ignores clicks while it is null.
   */
  @Bindable
  protected Function0 mOnConfirmClick;

  /**
   * Takes no view arguments because no view of this layout is exposed as a field.
   */
  public ActivityConfirmationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnConfirmClick(@Nullable final Function0 onConfirmClick);

  @Nullable
  public Function0 getOnConfirmClick() {
    return mOnConfirmClick;
  }

  @NonNull
  public static ActivityConfirmationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityConfirmationSuccessBinding>inflateInternal(inflater, R.layout.activity_confirmation_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityConfirmationSuccessBinding>inflateInternal(inflater, R.layout.activity_confirmation_success, null, false, component);
  }

  public static ActivityConfirmationSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmationSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ActivityConfirmationSuccessBinding)bind(component, view, R.layout.activity_confirmation_success);
  }
}
