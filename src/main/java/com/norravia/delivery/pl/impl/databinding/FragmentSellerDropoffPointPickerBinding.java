/*
 * Declares the views and two bindable variables for the fragment_seller_dropoff_point_picker
 * layout, plus static helpers to inflate or bind it. The variables are a
 * ServicePointPickerViewModel and a no-argument Kotlin function for address search clicks. The
 * subclass supplies the setters and decides which of them schedule a rebind, while the getters
 * only return the stored fields. All inflate overloads reach ViewDataBinding.inflateInternal with
 * this layout id, filling in DataBindingUtil.getDefaultComponent() where no component is given.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

import kotlin.jvm.functions.Function0;

public abstract class FragmentSellerDropoffPointPickerBinding extends ViewDataBinding {
  /**
   * The four views are final and assigned once in the constructor from views the subclass found in
   * the layout.
   */
  @NonNull
  public final ViewPager2 scrollable;

  @NonNull
  public final OlxTextInputEditText searchInput;

  @NonNull
  public final OlxTextInputLayout searchInputLayout;

  @NonNull
  public final TabLayout tabs;

  @Bindable
  public ServicePointPickerViewModel mVm;

  /**
   * A raw Function0 that the subclass's click callback invokes with no arguments when it is
   * non-null.
   */
  @Bindable
  public Function0 mOnAddressSearchClick;

  public FragmentSellerDropoffPointPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 scrollable, OlxTextInputEditText searchInput,
      OlxTextInputLayout searchInputLayout, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollable = scrollable;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.tabs = tabs;
  }

  public abstract void setVm(@Nullable ServicePointPickerViewModel Vm);

  @Nullable
  public ServicePointPickerViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations decide whether setting this schedules a rebind.
   */
  public abstract void setOnAddressSearchClick(@Nullable Function0 OnAddressSearchClick);

  @Nullable
  public Function0 getOnAddressSearchClick() {
    return mOnAddressSearchClick;
  }

  @NonNull
  public static FragmentSellerDropoffPointPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSellerDropoffPointPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSellerDropoffPointPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSellerDropoffPointPickerBinding>inflateInternal(inflater, R.layout.fragment_seller_dropoff_point_picker, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSellerDropoffPointPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSellerDropoffPointPickerBinding>inflateInternal(inflater, R.layout.fragment_seller_dropoff_point_picker, root, attachToRoot, component);
  }

  public static FragmentSellerDropoffPointPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellerDropoffPointPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout id, so view is expected to be the root of this
    // layout.
    return (FragmentSellerDropoffPointPickerBinding)bind(component, view, R.layout.fragment_seller_dropoff_point_picker);
  }
}
