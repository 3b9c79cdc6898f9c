/*
 * Declares the views and bindable variables of the safety package extras layout, along with the
 * factories that create its binding. The constructor stores the ten views handed over by a
 * subclass, which maps them from the layout. The inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component. Every overload then inflates or binds
 * R.layout.safety_package_extras through the ViewDataBinding helpers. Both variables are written
 * only through the abstract setters, so what a change triggers depends on the subclass.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SafetyPackageExtrasBinding extends ViewDataBinding {
  @NonNull
  public final TextView sdSafetyPackageAsterisk;

  @NonNull
  public final TextView sdSafetyPackageDescFirst;

  @NonNull
  public final TextView sdSafetyPackageDotFirst;

  @NonNull
  public final TextView sdSafetyPackageDotSecond;

  @NonNull
  public final TextView sdSafetyPackageExtrasTitle;

  @NonNull
  public final TextView sdSafetyPackageFirst;

  @NonNull
  public final TextView sdSafetyPackageSecond;

  @NonNull
  public final ImageView sdShield;

  @NonNull
  public final ImageView sdTickFirst;

  @NonNull
  public final ImageView sdTickSecond;

  /**
   * Keys are strings and values are Kotlin no-argument functions. How entries are matched to text
   * is decided by the binding adapter that receives the map.
   */
  @Bindable
  protected Map<String, Function0<Unit>> mClickableItem;

  @Bindable
  protected CheckoutViewModel mVm;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, where it sizes the set of observable
   * fields tracked.
   */
  public SafetyPackageExtrasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sdSafetyPackageAsterisk, TextView sdSafetyPackageDescFirst, TextView sdSafetyPackageDotFirst,
      TextView sdSafetyPackageDotSecond, TextView sdSafetyPackageExtrasTitle, TextView sdSafetyPackageFirst,
      TextView sdSafetyPackageSecond, ImageView sdShield, ImageView sdTickFirst, ImageView sdTickSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdSafetyPackageAsterisk = sdSafetyPackageAsterisk;
    this.sdSafetyPackageDescFirst = sdSafetyPackageDescFirst;
    this.sdSafetyPackageDotFirst = sdSafetyPackageDotFirst;
    this.sdSafetyPackageDotSecond = sdSafetyPackageDotSecond;
    this.sdSafetyPackageExtrasTitle = sdSafetyPackageExtrasTitle;
    this.sdSafetyPackageFirst = sdSafetyPackageFirst;
    this.sdSafetyPackageSecond = sdSafetyPackageSecond;
    this.sdShield = sdShield;
    this.sdTickFirst = sdTickFirst;
    this.sdTickSecond = sdTickSecond;
  }

  /**
   * Implementations decide whether setting this marks views dirty and schedules a rebind.
   */
  public abstract void setClickableItem(@Nullable Map<String, Function0<Unit>> clickableItem);

  @Nullable
  public Map<String, Function0<Unit>> getClickableItem() {
    // Returns the same map reference last stored by a setter, or null if none was set.
    return mClickableItem;
  }

  public abstract void setVm(@Nullable CheckoutViewModel vm);

  @Nullable
  public CheckoutViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SafetyPackageExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SafetyPackageExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SafetyPackageExtrasBinding>inflateInternal(inflater, R.layout.safety_package_extras, root, attachToRoot, component);
  }

  @NonNull
  public static SafetyPackageExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SafetyPackageExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SafetyPackageExtrasBinding>inflateInternal(inflater, R.layout.safety_package_extras, null, false, component);
  }

  public static SafetyPackageExtrasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SafetyPackageExtrasBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated safety_package_extras layout, and casts the
    // result to this type.
    return (SafetyPackageExtrasBinding)bind(component, view, R.layout.safety_package_extras);
  }
}
