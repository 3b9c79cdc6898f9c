/*
 * Declares the typed view fields and two bindable properties of the safe deal info dialog layout:
 * an isSeller flag and a cancel callback. The static inflate and bind overloads create or attach
 * the dialog_delivery_safe_deal_info layout, using DataBindingUtil's default component when none
 * is passed. A subclass implements setIsSeller and setOnCancelClicked to store the value and
 * schedule a rebind. The getters return the stored fields unchanged.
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

import com.norravia.delivery.pl.impl.R;

import kotlin.jvm.functions.Function0;

public abstract class DialogDeliverySafeDealInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewTopHandle;

  @NonNull
  public final LinearLayout wrapperInfo;

  /**
   * A boxed Boolean, so it may be null as well as true or false. Callers that unbox getIsSeller
   * must handle null.
   */
  @Bindable
  protected Boolean mIsSeller;

  /**
   * Protected so the subclass can store it and read it at click time; getOnCancelClicked may
   * return null.
   */
  @Bindable
  protected Function0 mOnCancelClicked;

  /**
   * The subclass passes views it has already located. _localFieldCount sets how many observable
   * slots the base tracks.
   */
  public DialogDeliverySafeDealInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoText2, TextView infoText3, TextView txtTitle,
      View viewTopHandle, LinearLayout wrapperInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.txtTitle = txtTitle;
    this.viewTopHandle = viewTopHandle;
    this.wrapperInfo = wrapperInfo;
  }

  /**
   * Abstract so the subclass can store the flag and also mark its dirty bits and request a rebind.
   */
  public abstract void setIsSeller(@Nullable Boolean IsSeller);

  @Nullable
  public Boolean getIsSeller() {
    return mIsSeller;
  }

  public abstract void setOnCancelClicked(@Nullable Function0 OnCancelClicked);

  @Nullable
  public Function0 getOnCancelClicked() {
    return mOnCancelClicked;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout parameters.
   */
  @NonNull
  public static DialogDeliverySafeDealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeliverySafeDealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeliverySafeDealInfoBinding>inflateInternal(inflater, R.layout.dialog_delivery_safe_deal_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is not attached anywhere.
   */
  @NonNull
  public static DialogDeliverySafeDealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeliverySafeDealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeliverySafeDealInfoBinding>inflateInternal(inflater, R.layout.dialog_delivery_safe_deal_info, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static DialogDeliverySafeDealInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeliverySafeDealInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogDeliverySafeDealInfoBinding)bind(component, view, R.layout.dialog_delivery_safe_deal_info);
  }
}
