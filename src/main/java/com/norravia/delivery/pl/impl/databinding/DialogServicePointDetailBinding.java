/*
 * Abstract binding for the service point detail dialog layout: it holds eleven view references,
 * covering the title, address lines, opening hours, the choose and close controls, the error icon,
 * the progress bar and the container, plus three bindable variables. The variables are a close
 * callback, a select callback and a detail view model; their setters are abstract and their
 * getters return the stored fields. Every static factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.dialog_service_point_detail. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.point.picker.detail.ServicePointDetailViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public abstract class DialogServicePointDetailBinding extends ViewDataBinding {

  @NonNull public final TextView address;

  @NonNull public final TextView addressExtra;

  @NonNull public final Button chooseBtn;

  @NonNull public final ImageView closeBtn;

  @NonNull public final ImageView errorIcon;

  @NonNull public final TextView openingHoursTitle;

  @NonNull public final TextView openingHoursValue;

  @NonNull public final FrameLayout pointDialogContainer;

  @NonNull public final TextView pointTitle;

  @NonNull public final OlxIndefiniteProgressBar progress;

  @NonNull public final TextView zipAndCity;

  /**
   * Holds the close callback set through setOnCloseClicked; getOnCloseClicked returns it
   * unchanged.
   */
  @Bindable public Function0 mOnCloseClicked;

  /**
   * Holds the select callback set through setOnSelectClicked; getOnSelectClicked returns it
   * unchanged.
   */
  @Bindable public Function0 mOnSelectClicked;

  /**
   * View model for the dialog; stored by the subclass setter and returned by getVm.
   */
  @Bindable public ServicePointDetailViewModel mVm;

  /**
   * Views arrive already located in the inflated dialog layout, in the order of the parameters,
   * and are stored once in final fields.
   */
  public DialogServicePointDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, TextView addressExtra, Button chooseBtn,
      ImageView closeBtn, ImageView errorIcon, TextView openingHoursTitle, TextView openingHoursValue,
      FrameLayout pointDialogContainer, TextView pointTitle, OlxIndefiniteProgressBar progress,
      TextView zipAndCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressExtra = addressExtra;
    this.chooseBtn = chooseBtn;
    this.closeBtn = closeBtn;
    this.errorIcon = errorIcon;
    this.openingHoursTitle = openingHoursTitle;
    this.openingHoursValue = openingHoursValue;
    this.pointDialogContainer = pointDialogContainer;
    this.pointTitle = pointTitle;
    this.progress = progress;
    this.zipAndCity = zipAndCity;
  }

  /**
   * Abstract so the implementing binding can record the change and schedule a rebind alongside
   * storing the callback.
   */
  public abstract void setOnCloseClicked(@Nullable Function0 onCloseClicked);

  @Nullable
  public Function0 getOnCloseClicked() {
    return mOnCloseClicked;
  }

  public abstract void setOnSelectClicked(@Nullable Function0 onSelectClicked);

  @Nullable
  public Function0 getOnSelectClicked() {
    return mOnSelectClicked;
  }

  public abstract void setVm(@Nullable ServicePointDetailViewModel vm);

  @Nullable
  public ServicePointDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogServicePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog hierarchy is added to root; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogServicePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogServicePointDetailBinding>inflateInternal(inflater, R.layout.dialog_service_point_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogServicePointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated dialog view is detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogServicePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the parentless public overload that delegates here.
    return ViewDataBinding.<DialogServicePointDetailBinding>inflateInternal(inflater, R.layout.dialog_service_point_detail, null, false, component);
  }

  public static DialogServicePointDetailBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_service_point_detail and binds over its existing
    // children instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogServicePointDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so it is cast to this type for the caller.
    return (DialogServicePointDetailBinding)bind(component, view, R.layout.dialog_service_point_detail);
  }
}
