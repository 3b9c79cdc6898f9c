/*
 * Exposes the service-point list layout as a typed binding. It holds three views as public fields
 * and a nullable view model variable. Static factories either inflate the list layout or attach to
 * a view that is already inflated, and each one ends in the base library's inflateInternal or bind
 * with the layout id. The concrete subclass supplies setVm and the rebinding logic.
 */
package com.norravia.delivery.returns.databinding;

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

import com.norravia.delivery.returns.R;
import com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel;

public abstract class FragmentReturnsPointPickerListBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView allOfficesLabel;

  @NonNull
  public final RecyclerView closeByPointsRecycler;

  @NonNull
  public final LinearLayout emptyView;

  @Nullable
  public ServicePointPickerViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass hands in the three views after it finds them in the inflated layout. The local
   * field count tells the base class how many observed fields it will track.
   */
  public FragmentReturnsPointPickerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allOfficesLabel, RecyclerView closeByPointsRecycler, LinearLayout emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allOfficesLabel = allOfficesLabel;
    this.closeByPointsRecycler = closeByPointsRecycler;
    this.emptyView = emptyView;
  }

  /**
   * Assigning this directly skips the dirty flag and rebind that setVm performs in the subclass,
   * so the views would not follow the new view model.
   */
  @Bindable
  public ServicePointPickerViewModel mVm;

  public abstract void setVm(@Nullable ServicePointPickerViewModel vm);

  @NonNull
  public static FragmentReturnsPointPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnsPointPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReturnsPointPickerListBinding>inflateInternal(inflater,
        R.layout.fragment_returns_point_picker_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReturnsPointPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnsPointPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view unattached, with no parent
    // layout parameters applied.
    return ViewDataBinding.<FragmentReturnsPointPickerListBinding>inflateInternal(inflater,
        R.layout.fragment_returns_point_picker_list, null, false, component);
  }

  public static FragmentReturnsPointPickerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnsPointPickerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of the list layout, and the result is cast to this binding type.
    return (FragmentReturnsPointPickerListBinding)bind(component, view, R.layout.fragment_returns_point_picker_list);
  }
}
