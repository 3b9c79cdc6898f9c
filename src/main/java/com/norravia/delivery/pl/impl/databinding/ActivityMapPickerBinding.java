/*
 * Abstract binding for the map picker screen layout: it holds references to the toolbar, search
 * field, tabs and pager, and two bindable variables, an address search click callback and a picker
 * view model. Setters for both variables are abstract and supplied by a subclass, while the
 * getters return the stored fields. Every static factory, with or without an explicit component,
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_map_picker. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public abstract class ActivityMapPickerBinding extends ViewDataBinding {

  @NonNull public final OlxTextInputEditText searchInput;

  @NonNull public final OlxTextInputLayout searchInputLayout;

  @NonNull public final TabLayout tabs;

  @NonNull public final Toolbar toolbar;

  @NonNull public final ViewPager viewpager;

  /**
   * Kept in this public field by the subclass setter and returned by getOnAddressSearchClick, so
   * reading it does not trigger any rebinding.
   */
  @Bindable public Function0 mOnAddressSearchClick;

  @Bindable public ServicePointPickerViewModel mVm;

  /**
   * Receives views already located in the inflated layout; _localFieldCount goes to
   * ViewDataBinding and counts the observable fields the subclass tracks.
   */
  public ActivityMapPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OlxTextInputEditText searchInput, OlxTextInputLayout searchInputLayout, TabLayout tabs,
      Toolbar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * Abstract so the subclass can mark the binding dirty and schedule a rebind in addition to
   * storing the value.
   */
  public abstract void setOnAddressSearchClick(@Nullable Function0 onAddressSearchClick);

  @Nullable
  public Function0 getOnAddressSearchClick() {
    return mOnAddressSearchClick;
  }

  public abstract void setVm(@Nullable ServicePointPickerViewModel vm);

  @Nullable
  public ServicePointPickerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated hierarchy is added to
    // root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapPickerBinding>inflateInternal(inflater, R.layout.activity_map_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and must be added to a view tree by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapPickerBinding>inflateInternal(inflater, R.layout.activity_map_picker, null, false, component);
  }

  /**
   * Expects a view inflated from activity_map_picker and returns a binding over its existing
   * children rather than inflating new ones.
   */
  public static ActivityMapPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMapPickerBinding)bind(component, view, R.layout.activity_map_picker);
  }
}
