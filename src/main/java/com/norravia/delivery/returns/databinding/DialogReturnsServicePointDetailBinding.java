/*
 * Declares the typed view handle for the service point detail dialog layout. It exposes ten final
 * view fields: the address lines, the opening hours title and value, the choose and close buttons,
 * the error icon, the container and the progress bar. It also holds three bindable variables, a
 * view model plus select and close callbacks. The subclass implements the setters and decides
 * which changes schedule a rebind. Every inflate and bind overload resolves to one layout
 * resource, and the default binding component is used when none is given.
 */
package com.norravia.delivery.returns.databinding;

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

import com.norravia.delivery.returns.R;
import com.norravia.delivery.returns.point.picker.detail.ReturnsServicePointDetailViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

import kotlin.jvm.functions.Function0;

public abstract class DialogReturnsServicePointDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressExtra;

  @NonNull
  public final Button chooseBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView openingHoursTitle;

  @NonNull
  public final TextView openingHoursValue;

  @NonNull
  public final FrameLayout pointDialogContainer;

  @NonNull
  public final OlxIndefiniteProgressBar progress;

  @NonNull
  public final TextView zipAndCity;

  /**
   * The getters below return these fields as they stand, null before the matching setter runs.
   */
  @Bindable
  public ReturnsServicePointDetailViewModel mVm;

  @Bindable
  public Function0 mOnSelectClicked;

  @Bindable
  public Function0 mOnCloseClicked;

  /**
   * Views arrive in the order the subclass casts them from its bindings array; _localFieldCount
   * tells the base class how many observable slots that subclass registers.
   */
  public DialogReturnsServicePointDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, TextView addressExtra, Button chooseBtn,
      ImageView closeBtn, ImageView errorIcon, TextView openingHoursTitle,
      TextView openingHoursValue, FrameLayout pointDialogContainer,
      OlxIndefiniteProgressBar progress, TextView zipAndCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressExtra = addressExtra;
    this.chooseBtn = chooseBtn;
    this.closeBtn = closeBtn;
    this.errorIcon = errorIcon;
    this.openingHoursTitle = openingHoursTitle;
    this.openingHoursValue = openingHoursValue;
    this.pointDialogContainer = pointDialogContainer;
    this.progress = progress;
    this.zipAndCity = zipAndCity;
  }

  /**
   * The subclass setters each set their own dirty bit, notify listeners of the property and
   * request a rebind.
   */
  public abstract void setVm(@Nullable ReturnsServicePointDetailViewModel vm);

  @Nullable
  public ReturnsServicePointDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setOnSelectClicked(@Nullable Function0 onSelectClicked);

  @Nullable
  public Function0 getOnSelectClicked() {
    return mOnSelectClicked;
  }

  public abstract void setOnCloseClicked(@Nullable Function0 onCloseClicked);

  @Nullable
  public Function0 getOnCloseClicked() {
    return mOnCloseClicked;
  }

  /**
   * This convenience overload supplies the default component; the four-argument form does the
   * inflation.
   */
  @NonNull
  public static DialogReturnsServicePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReturnsServicePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReturnsServicePointDetailBinding>inflateInternal(inflater, R.layout.dialog_returns_service_point_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReturnsServicePointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReturnsServicePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so placing the view is up to the caller.
    return ViewDataBinding.<DialogReturnsServicePointDetailBinding>inflateInternal(inflater, R.layout.dialog_returns_service_point_detail, null, false, component);
  }

  public static DialogReturnsServicePointDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnsServicePointDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for a view that was already inflated from this layout id.
    return (DialogReturnsServicePointDetailBinding)bind(component, view, R.layout.dialog_returns_service_point_detail);
  }
}
