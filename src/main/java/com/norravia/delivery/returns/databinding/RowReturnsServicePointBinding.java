/*
 * Exposes one service-point row layout as a typed binding with two text views and two nullable
 * variables: the point shown and the listener told about a click. Factories inflate the row layout
 * or attach to an existing view.
 */
package com.norravia.delivery.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.returns.R;
import com.norravia.delivery.returns.point.picker.list.ReturnsNearByPoint;
import com.norravia.delivery.returns.point.picker.list.ServicePointClickListener;

public abstract class RowReturnsServicePointBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView openingHours;

  @NonNull
  public final TextView streetName;

  @Nullable
  public ServicePointClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public ReturnsNearByPoint getPoint() {
    return mPoint;
  }

  /**
   * The subclass passes in the two text views after locating them. The local field count tells the
   * base class how many observed fields to track.
   */
  public RowReturnsServicePointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView openingHours, TextView streetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openingHours = openingHours;
    this.streetName = streetName;
  }

  /**
   * The subclass reads this at click time, not while binding, and setClickListener is what marks
   * it changed.
   */
  @Bindable
  public ServicePointClickListener mClickListener;

  /**
   * The subclass reads this both to fill the texts and to pass to the listener on a click.
   * Assigning it directly skips the dirty flag that setPoint sets, so the texts would stay stale.
   */
  @Bindable
  public ReturnsNearByPoint mPoint;

  public abstract void setClickListener(@Nullable ServicePointClickListener clickListener);

  public abstract void setPoint(@Nullable ReturnsNearByPoint point);

  @NonNull
  public static RowReturnsServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnsServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowReturnsServicePointBinding>inflateInternal(inflater, R.layout.row_returns_service_point, root, attachToRoot, component);
  }

  @NonNull
  public static RowReturnsServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnsServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row unattached, without parent layout
    // parameters.
    return ViewDataBinding.<RowReturnsServicePointBinding>inflateInternal(inflater, R.layout.row_returns_service_point, null, false, component);
  }

  public static RowReturnsServicePointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReturnsServicePointBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of the row layout, and the result is cast to this binding type.
    return (RowReturnsServicePointBinding)bind(component, view, R.layout.row_returns_service_point);
  }
}
