/*
 * Declares the typed holder for the active service-point operator row: a public final reference to
 * each view of the row_service_point_operator_active layout, plus the two bindable variables,
 * operator and clickListener, that drive it. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, so each returns the
 * concrete binding the runtime creates for the layout. Callers supply data through the abstract
 * setters. The concrete class stores the value, marks it dirty and schedules a rebind that
 * refreshes the views.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.domain.models.ServicePointOperator;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.ServicePointOperatorClickListener;

public abstract class RowServicePointOperatorActiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDescription;

  @NonNull
  public final TextView operatorDescription;

  @NonNull
  public final ImageView operatorLogo;

  @NonNull
  public final TextView operatorOpeningHours;

  @NonNull
  public final TextView operatorOpeningHoursTitle;

  @NonNull
  public final TextView operatorPrice;

  @NonNull
  public final View operatorSelectionDetailsDivider;

  @NonNull
  public final TextView operatorTitle;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final View selectOperatorContainer;

  @NonNull
  public final RadioButton selectOperatorRadioButton;

  @NonNull
  public final Button selectPickupPoint;

  @NonNull
  public final LinearLayout selectedPointContainer;

  @NonNull
  public final ConstraintLayout servicePointOperatorActiveContainer;

  @NonNull
  public final TextView zipAndCity;

  /**
   * Operator the row currently shows. getOperator reads it back, and only the concrete setOperator
   * writes it, scheduling a rebind as it does.
   */
  @Bindable
  protected ServicePointOperator mOperator;

  /**
   * Receiver for the row's two click actions. The concrete class looks it up at click time, so it
   * may be null and may be swapped without re-inflating the row.
   */
  @Bindable
  protected ServicePointOperatorClickListener mClickListener;

  /**
   * Only stores the view references the concrete class has already located; _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  public RowServicePointOperatorActiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, TextView addressDescription,
      TextView operatorDescription, ImageView operatorLogo, TextView operatorOpeningHours,
      TextView operatorOpeningHoursTitle, TextView operatorPrice,
      View operatorSelectionDetailsDivider, TextView operatorTitle, TextView pointTitle,
      View selectOperatorContainer, RadioButton selectOperatorRadioButton,
      Button selectPickupPoint, LinearLayout selectedPointContainer,
      ConstraintLayout servicePointOperatorActiveContainer, TextView zipAndCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressDescription = addressDescription;
    this.operatorDescription = operatorDescription;
    this.operatorLogo = operatorLogo;
    this.operatorOpeningHours = operatorOpeningHours;
    this.operatorOpeningHoursTitle = operatorOpeningHoursTitle;
    this.operatorPrice = operatorPrice;
    this.operatorSelectionDetailsDivider = operatorSelectionDetailsDivider;
    this.operatorTitle = operatorTitle;
    this.pointTitle = pointTitle;
    this.selectOperatorContainer = selectOperatorContainer;
    this.selectOperatorRadioButton = selectOperatorRadioButton;
    this.selectPickupPoint = selectPickupPoint;
    this.selectedPointContainer = selectedPointContainer;
    this.servicePointOperatorActiveContainer = servicePointOperatorActiveContainer;
    this.zipAndCity = zipAndCity;
  }

  @Nullable
  public ServicePointOperator getOperator() {
    return mOperator;
  }

  /**
   * Abstract so the concrete binding can set its dirty bit and request a rebind after storing the
   * operator.
   */
  public abstract void setOperator(@Nullable ServicePointOperator operator);

  @Nullable
  public ServicePointOperatorClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable ServicePointOperatorClickListener clickListener);

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot true, the
   * inflated row is added to root as well.
   */
  @NonNull
  public static RowServicePointOperatorActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowServicePointOperatorActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowServicePointOperatorActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowServicePointOperatorActiveBinding>inflateInternal(inflater, R.layout.row_service_point_operator_active, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowServicePointOperatorActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowServicePointOperatorActiveBinding>inflateInternal(inflater, R.layout.row_service_point_operator_active, root, attachToRoot, component);
  }

  /**
   * Wraps a row view that is already inflated instead of inflating a new one. The layout id is
   * passed along, so view must be the root of row_service_point_operator_active.
   */
  public static RowServicePointOperatorActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowServicePointOperatorActiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowServicePointOperatorActiveBinding)bind(component, view, R.layout.row_service_point_operator_active);
  }
}
