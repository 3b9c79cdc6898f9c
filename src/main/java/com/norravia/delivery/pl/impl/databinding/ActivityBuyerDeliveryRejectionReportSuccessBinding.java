/*
 * Declares the typed view handles and bindable variables for the rejection-report success layout,
 * plus the static entry points that inflate or bind it. The five view fields are filled once
 * through the constructor. The three m-prefixed variables are only read here; their setters stay
 * abstract so the implementation can store a value, mark it dirty and schedule a rebind in one
 * step. Inflate overloads without a component fall back to DataBindingUtil.getDefaultComponent(),
 * and every inflate path ends in inflateInternal with the same layout resource.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionReportSuccessViewModel;

import kotlin.jvm.functions.Function0;

public abstract class ActivityBuyerDeliveryRejectionReportSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button goToMyOrdersButton;

  @NonNull
  public final Button navigateToChatModuleButton;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSuccessDescription;

  @NonNull
  public final TextView txtSuccessDescriptionInfoForChat;

  @Bindable
  protected DeliveryRejectionReportSuccessViewModel mVm;

  /**
   * Kotlin no-argument callbacks, each invoked when its matching button is clicked; a null value
   * turns that click into a no-op.
   */
  @Bindable
  protected Function0 mOnNavigateToChatClick;

  @Bindable
  protected Function0 mOnNavigateToDeliveryOverviewClick;

  /**
   * _localFieldCount is the number of observable values the binding tracks; the implementation
   * passes 2, one for each observed StateFlow.
   */
  public ActivityBuyerDeliveryRejectionReportSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button goToMyOrdersButton, Button navigateToChatModuleButton,
      TextView txtHeader, TextView txtSuccessDescription, TextView txtSuccessDescriptionInfoForChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToMyOrdersButton = goToMyOrdersButton;
    this.navigateToChatModuleButton = navigateToChatModuleButton;
    this.txtHeader = txtHeader;
    this.txtSuccessDescription = txtSuccessDescription;
    this.txtSuccessDescriptionInfoForChat = txtSuccessDescriptionInfoForChat;
  }

  public abstract void setVm(@Nullable DeliveryRejectionReportSuccessViewModel vm);

  @Nullable
  public DeliveryRejectionReportSuccessViewModel getVm() {
    return mVm;
  }

  public abstract void setOnNavigateToChatClick(@Nullable Function0 onNavigateToChatClick);

  @Nullable
  public Function0 getOnNavigateToChatClick() {
    return mOnNavigateToChatClick;
  }

  public abstract void setOnNavigateToDeliveryOverviewClick(
      @Nullable Function0 onNavigateToDeliveryOverviewClick);

  @Nullable
  public Function0 getOnNavigateToDeliveryOverviewClick() {
    return mOnNavigateToDeliveryOverviewClick;
  }

  @NonNull
  public static ActivityBuyerDeliveryRejectionReportSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuyerDeliveryRejectionReportSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached and receives no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyerDeliveryRejectionReportSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyerDeliveryRejectionReportSuccessBinding>inflateInternal(inflater, R.layout.activity_buyer_delivery_rejection_report_success, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBuyerDeliveryRejectionReportSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyerDeliveryRejectionReportSuccessBinding>inflateInternal(inflater, R.layout.activity_buyer_delivery_rejection_report_success, root, attachToRoot, component);
  }

  public static ActivityBuyerDeliveryRejectionReportSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyerDeliveryRejectionReportSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds or looks up the binding for a view already inflated from this layout; the cast
    // assumes the layout id resolves to this binding type.
    return (ActivityBuyerDeliveryRejectionReportSuccessBinding)bind(component, view, R.layout.activity_buyer_delivery_rejection_report_success);
  }
}
