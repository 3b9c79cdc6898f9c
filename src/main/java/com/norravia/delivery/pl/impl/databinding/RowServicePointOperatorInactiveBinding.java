/*
 * Declares the typed holder for the inactive operator row. It keeps references to the eight views
 * of row_service_point_operator_inactive and the same two bindable variables as the active row,
 * operator and clickListener, but has none of the address, opening-hours or selected-point views.
 * The inflate and bind helpers route to ViewDataBinding with that layout id. The abstract setters
 * leave storing the variables and scheduling the rebind to a concrete subclass.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public abstract class RowServicePointOperatorInactiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView operatorDescription;

  @NonNull
  public final ImageView operatorLogo;

  @NonNull
  public final TextView operatorPrice;

  @NonNull
  public final TextView operatorTitle;

  @NonNull
  public final View selectOperatorContainer;

  @NonNull
  public final RadioButton selectOperatorRadioButton;

  @NonNull
  public final Button selectPickupPoint;

  @NonNull
  public final ConstraintLayout servicePointOperatorActiveContainer;

  /**
   * Operator shown by the row, readable through getOperator and written only by the subclass's
   * setOperator.
   */
  @Bindable
  protected ServicePointOperator mOperator;

  /**
   * Receiver for clicks on the row. It may be null, and the getter returns whatever was last set.
   */
  @Bindable
  protected ServicePointOperatorClickListener mClickListener;

  /**
   * Only stores the view references passed in; _localFieldCount goes unchanged to ViewDataBinding.
   */
  public RowServicePointOperatorInactiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView operatorDescription, ImageView operatorLogo,
      TextView operatorPrice, TextView operatorTitle, View selectOperatorContainer,
      RadioButton selectOperatorRadioButton, Button selectPickupPoint,
      ConstraintLayout servicePointOperatorActiveContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operatorDescription = operatorDescription;
    this.operatorLogo = operatorLogo;
    this.operatorPrice = operatorPrice;
    this.operatorTitle = operatorTitle;
    this.selectOperatorContainer = selectOperatorContainer;
    this.selectOperatorRadioButton = selectOperatorRadioButton;
    this.selectPickupPoint = selectPickupPoint;
    this.servicePointOperatorActiveContainer = servicePointOperatorActiveContainer;
  }

  @Nullable
  public ServicePointOperator getOperator() {
    return mOperator;
  }

  /**
   * Abstract so the subclass can mark the variable dirty and request a rebind after storing it.
   */
  public abstract void setOperator(@Nullable ServicePointOperator operator);

  @Nullable
  public ServicePointOperatorClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable ServicePointOperatorClickListener clickListener);

  @NonNull
  public static RowServicePointOperatorInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowServicePointOperatorInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowServicePointOperatorInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, using the given component in place of the
    // default.
    return ViewDataBinding.<RowServicePointOperatorInactiveBinding>inflateInternal(inflater, R.layout.row_service_point_operator_inactive, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowServicePointOperatorInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowServicePointOperatorInactiveBinding>inflateInternal(inflater, R.layout.row_service_point_operator_inactive, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated row view, which must be the root of
   * row_service_point_operator_inactive, using the default component.
   */
  public static RowServicePointOperatorInactiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowServicePointOperatorInactiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowServicePointOperatorInactiveBinding)bind(component, view, R.layout.row_service_point_operator_inactive);
  }
}
