/*
 * Declares the binding for the list picker fragment layout, exposing its label, recycler and empty
 * view and one bindable ServicePointPickerViewModel. setVm is left to a concrete subclass; the
 * static factories inflate or bind R.layout.fragment_list_picker with a given or default
 * component.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerViewModel;

public abstract class FragmentListPickerBinding extends ViewDataBinding {

  @NonNull
  public final TextView allOfficesLabel;

  @NonNull
  public final RecyclerView closeByPointsRecycler;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Read by layout expressions; assign through setVm so the change is scheduled for rebinding.
   */
  @Bindable
  public ServicePointPickerViewModel mVm;

  /**
   * _localFieldCount is the number of observables the concrete subclass registers.
   */
  public FragmentListPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allOfficesLabel, RecyclerView closeByPointsRecycler, LinearLayout emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allOfficesLabel = allOfficesLabel;
    this.closeByPointsRecycler = closeByPointsRecycler;
    this.emptyView = emptyView;
  }

  public abstract void setVm(@Nullable ServicePointPickerViewModel vm);

  @Nullable
  public ServicePointPickerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater semantics; with a null root nothing is attached.
    return ViewDataBinding.<FragmentListPickerBinding>inflateInternal(inflater, R.layout.fragment_list_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<FragmentListPickerBinding>inflateInternal(inflater, R.layout.fragment_list_picker, null, false, component);
  }

  public static FragmentListPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from fragment_list_picker.
    return (FragmentListPickerBinding)bind(component, view, R.layout.fragment_list_picker);
  }
}
