/*
 * Exposes the map picker layout as a typed binding that holds one progress view and a nullable
 * view model variable. Static factories inflate the map layout or attach to an existing view
 * through the base library, and the subclass supplies setVm.
 */
package com.norravia.delivery.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.returns.R;
import com.norravia.delivery.returns.point.picker.ServicePointPickerViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

public abstract class ReturnsFragmentMapPickerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final OlxIndefiniteProgressBar progress;

  @Nullable
  public ServicePointPickerViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass passes in the progress view after finding it in the inflated layout. The local
   * field count sizes the base class's table of observed fields.
   */
  public ReturnsFragmentMapPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OlxIndefiniteProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  /**
   * Assigning this directly skips the dirty flag and rebind that setVm performs in the subclass,
   * so the progress view would not update.
   */
  @Bindable
  public ServicePointPickerViewModel mVm;

  public abstract void setVm(@Nullable ServicePointPickerViewModel vm);

  @NonNull
  public static ReturnsFragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReturnsFragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReturnsFragmentMapPickerBinding>inflateInternal(inflater, R.layout.returns_fragment_map_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ReturnsFragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReturnsFragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view unattached, without parent
    // layout parameters.
    return ViewDataBinding.<ReturnsFragmentMapPickerBinding>inflateInternal(inflater, R.layout.returns_fragment_map_picker, null, false, component);
  }

  public static ReturnsFragmentMapPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnsFragmentMapPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of the map picker layout, and the result is cast to this binding
    // type.
    return (ReturnsFragmentMapPickerBinding)bind(component, view, R.layout.returns_fragment_map_picker);
  }
}
