/*
 * Declares the typed view fields and the two callback properties of the delivery rejection dialog
 * layout, plus static factories that inflate or bind that layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one. A
 * subclass implements the two setters; it stores the lambda in the protected field and schedules a
 * rebind.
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

import kotlin.jvm.functions.Function0;

public abstract class DialogDeliveryRejectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReport;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewTopHandle;

  /**
   * Protected so the subclass's setters and click handling can read and write it directly. The
   * getter returns whatever was last set, possibly null.
   */
  @Bindable
  protected Function0 mOnCancelClicked;

  @Bindable
  protected Function0 mOnConfirmClicked;

  /**
   * Takes views the subclass has already located. _localFieldCount tells the base how many
   * observable slots to track.
   */
  public DialogDeliveryRejectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReport, TextView termsAndConditions, TextView txtDescription, TextView txtTitle,
      View viewTopHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReport = btnReport;
    this.termsAndConditions = termsAndConditions;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewTopHandle = viewTopHandle;
  }

  /**
   * Abstract so the subclass can store the value and also mark its dirty flags and request a
   * rebind.
   */
  public abstract void setOnCancelClicked(@Nullable Function0 OnCancelClicked);

  @Nullable
  public Function0 getOnCancelClicked() {
    return mOnCancelClicked;
  }

  public abstract void setOnConfirmClicked(@Nullable Function0 OnConfirmClicked);

  @Nullable
  public Function0 getOnConfirmClicked() {
    return mOnConfirmClicked;
  }

  /**
   * With a non-null root and attachToRoot false, the root is used only for layout parameters and
   * the new view is not added to it.
   */
  @NonNull
  public static DialogDeliveryRejectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeliveryRejectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeliveryRejectionBinding>inflateInternal(inflater, R.layout.dialog_delivery_rejection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is not attached anywhere.
   */
  @NonNull
  public static DialogDeliveryRejectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeliveryRejectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeliveryRejectionBinding>inflateInternal(inflater, R.layout.dialog_delivery_rejection, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_delivery_rejection, using the default component.
   */
  public static DialogDeliveryRejectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeliveryRejectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeliveryRejectionBinding)bind(component, view, R.layout.dialog_delivery_rejection);
  }
}
