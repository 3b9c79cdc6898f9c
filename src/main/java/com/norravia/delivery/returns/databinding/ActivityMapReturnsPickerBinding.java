/*
 * Declares the typed view handle for the returns service point picker layout. It exposes the
 * search field, its input layout, the tab strip, the toolbar and the pager as final fields, and
 * holds two bindable variables: a view model and a no-argument address search callback. The
 * subclass implements the setters and decides whether a change schedules a rebind. Every inflate
 * and bind overload resolves to the same layout resource, and the default binding component is
 * used when none is given.
 */
package com.norravia.delivery.returns.databinding;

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
import com.norravia.delivery.returns.R;
import com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

import kotlin.jvm.functions.Function0;

public abstract class ActivityMapReturnsPickerBinding extends ViewDataBinding {
  @NonNull
  public final OlxTextInputEditText searchInput;

  @NonNull
  public final OlxTextInputLayout searchInputLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The getters below return these fields as last stored by the subclass setters, so each is null
   * until its setter runs.
   */
  @Bindable
  public ServicePointPickerViewModel mVm;

  @Bindable
  public Function0 mOnAddressSearchClick;

  /**
   * Only the subclass calls this, passing views in the order it casts them from its bindings
   * array; _localFieldCount is how many observable slots that subclass registers.
   */
  public ActivityMapReturnsPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OlxTextInputEditText searchInput, OlxTextInputLayout searchInputLayout, TabLayout tabs,
      Toolbar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  public abstract void setVm(@Nullable ServicePointPickerViewModel vm);

  @Nullable
  public ServicePointPickerViewModel getVm() {
    return mVm;
  }

  public abstract void setOnAddressSearchClick(@Nullable Function0 onAddressSearchClick);

  @Nullable
  public Function0 getOnAddressSearchClick() {
    return mOnAddressSearchClick;
  }

  /**
   * The non-deprecated overloads fetch the default component and delegate, so every inflate path
   * ends in inflateInternal with the same layout id.
   */
  @NonNull
  public static ActivityMapReturnsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapReturnsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapReturnsPickerBinding>inflateInternal(inflater, R.layout.activity_map_returns_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapReturnsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapReturnsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and attaching it is left to the caller.
    return ViewDataBinding.<ActivityMapReturnsPickerBinding>inflateInternal(inflater, R.layout.activity_map_returns_picker, null, false, component);
  }

  public static ActivityMapReturnsPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapReturnsPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding looked up for this layout id, so the view must have been inflated from
    // that layout.
    return (ActivityMapReturnsPickerBinding)bind(component, view, R.layout.activity_map_returns_picker);
  }
}
