/*
 * Wraps the service point row layout in a binding that exposes its opening hours, title and street
 * texts as typed fields, plus two bindable variables: the NearByPoint shown and the
 * ServicePointClickListener told about clicks. The static inflate and bind methods load or attach
 * R.layout.row_service_point through ViewDataBinding, filling in the default component when none
 * is passed. The concrete subclass implements both setters and turns the point into text.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.point.picker.list.NearByPoint;
import com.norravia.delivery.pl.impl.ui.point.picker.list.ServicePointClickListener;

public abstract class RowServicePointBinding extends ViewDataBinding {
  @NonNull
  public final TextView openingHours;

  @NonNull
  public final TextView servicePointTitle;

  @NonNull
  public final TextView streetName;

  /**
   * The subclass reads this at click time, so a listener set after binding still receives the next
   * click.
   */
  @Bindable
  public ServicePointClickListener mClickListener;

  /**
   * All three texts come from this point; writing the field directly skips the dirty bit and
   * rebind that setPoint performs.
   */
  @Bindable
  public NearByPoint mPoint;

  /**
   * Views must be passed in this order; the subclass takes them from its mapped bindings array.
   */
  public RowServicePointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView openingHours, TextView servicePointTitle, TextView streetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openingHours = openingHours;
    this.servicePointTitle = servicePointTitle;
    this.streetName = streetName;
  }

  public abstract void setClickListener(@Nullable ServicePointClickListener clickListener);

  @Nullable
  public ServicePointClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setPoint(@Nullable NearByPoint point);

  @Nullable
  public NearByPoint getPoint() {
    return mPoint;
  }

  @NonNull
  public static RowServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowServicePointBinding>inflateInternal(inflater, R.layout.row_service_point, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowServicePointBinding>inflateInternal(inflater, R.layout.row_service_point, null, false, component);
  }

  public static RowServicePointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowServicePointBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for a view already inflated from row_service_point.
    return (RowServicePointBinding)bind(component, view, R.layout.row_service_point);
  }
}
