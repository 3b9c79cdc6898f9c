/*
 * Declares the progress view and the view-model property shared by bindings of the
 * fragment_map_picker layout, plus static helpers that inflate or bind that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and bind casts the binding the
 * library finds for an existing view.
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
import com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

public abstract class FragmentMapPickerBinding extends ViewDataBinding {
  @NonNull
  public final OlxIndefiniteProgressBar progress;

  /**
   * Assigned by the subclass's setVm; getVm only returns it.
   */
  @Bindable
  public ServicePointPickerViewModel mVm;

  public FragmentMapPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OlxIndefiniteProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  public abstract void setVm(@Nullable ServicePointPickerViewModel Vm);

  @Nullable
  public ServicePointPickerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller must place
    // the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapPickerBinding>inflateInternal(inflater, R.layout.fragment_map_picker, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapPickerBinding>inflateInternal(inflater, R.layout.fragment_map_picker, root, attachToRoot, component);
  }

  public static FragmentMapPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id, so view is expected to be the root of a
    // fragment_map_picker layout.
    return (FragmentMapPickerBinding)bind(component, view, R.layout.fragment_map_picker);
  }
}
