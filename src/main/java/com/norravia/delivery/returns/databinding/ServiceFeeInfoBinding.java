/*
 * Binds the service_fee_info layout: it holds four view references, a map of clickable items and a
 * close callback as bindable fields, and offers static entry points that either inflate the layout
 * or attach to a view that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.service_fee_info. The overloads without a
 * component first fill in DataBindingUtil.getDefaultComponent(). The setters are abstract, so a
 * subclass decides how a value is stored and whether it triggers a rebind. The getters just return
 * the protected fields.
 */
package com.norravia.delivery.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.returns.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ServiceFeeInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final View handle;

  @NonNull
  public final TextView sfServiceFeeDesc;

  @NonNull
  public final TextView sfServiceFeeSheetTitle;

  /**
   * Maps string keys to no-argument callbacks; both the getter and the setter allow null.
   */
  @Bindable
  protected Map<String, Function0<Unit>> mClickableItem;

  @Bindable
  protected Function0 mOnCloseClicked;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already resolved and are kept in final fields, so they never change after construction.
   */
  public ServiceFeeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, View handle, TextView sfServiceFeeDesc, TextView sfServiceFeeSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.handle = handle;
    this.sfServiceFeeDesc = sfServiceFeeDesc;
    this.sfServiceFeeSheetTitle = sfServiceFeeSheetTitle;
  }

  public abstract void setClickableItem(@Nullable Map<String, Function0<Unit>> clickableItem);

  @Nullable
  public Map<String, Function0<Unit>> getClickableItem() {
    return mClickableItem;
  }

  public abstract void setOnCloseClicked(@Nullable Function0 onCloseClicked);

  @Nullable
  public Function0 getOnCloseClicked() {
    return mOnCloseClicked;
  }

  @NonNull
  public static ServiceFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceFeeInfoBinding>inflateInternal(inflater, R.layout.service_fee_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServiceFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<ServiceFeeInfoBinding>inflateInternal(inflater, R.layout.service_fee_info, null, false, component);
  }

  public static ServiceFeeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceFeeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves a binding for the view against the service_fee_info layout id, and the result
    // is cast to this type.
    return (ServiceFeeInfoBinding)bind(component, view, R.layout.service_fee_info);
  }
}
