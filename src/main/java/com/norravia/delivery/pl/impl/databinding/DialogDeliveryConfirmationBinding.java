/*
 * Gives typed access to the views of the dialog_delivery_confirmation layout and to its three
 * bound variables: two no-argument callbacks and a view model. The views cover a top handle, a
 * progress bar, success title and description with an OK button, and an error block with its own
 * title, text, image and refresh button. inflate and bind pass the layout id to ViewDataBinding,
 * which builds the concrete subclass. That subclass fills the final view fields through the
 * constructor and implements the abstract setters. The getters only read the protected @Bindable
 * fields.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

import kotlin.jvm.functions.Function0;

public abstract class DialogDeliveryConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final OlxIndefiniteProgressBar progress;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final TextView txtOkDescription;

  @NonNull
  public final TextView txtOkTitle;

  @NonNull
  public final LinearLayout viewError;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewTopHandle;

  /**
   * Raw Function0 with no type argument, so its invoke call yields Object and the compiler checks
   * no result type. Both click fields take no arguments and are null until assigned.
   */
  @Bindable
  protected Function0 mOnCancelClicked;

  @Bindable
  protected Function0 mOnConfirmClicked;

  /**
   * Null until setVm runs. setVm also accepts null, so the field can be cleared again.
   */
  @Bindable
  protected DeliveryConfirmationViewModel mVm;

  /**
   * Stores the ten views found in the inflated tree. _bindingComponent and _localFieldCount go to
   * ViewDataBinding, which sizes its observable tracking from the count.
   */
  public DialogDeliveryConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, TextView errorDesc, ImageView errorImage,
      TextView errorTitle, OlxIndefiniteProgressBar progress, Button refreshBtn,
      TextView txtOkDescription, TextView txtOkTitle, LinearLayout viewError, View viewTopHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.errorDesc = errorDesc;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.progress = progress;
    this.refreshBtn = refreshBtn;
    this.txtOkDescription = txtOkDescription;
    this.txtOkTitle = txtOkTitle;
    this.viewError = viewError;
    this.viewTopHandle = viewTopHandle;
  }

    /**
     * Abstract, so getOnCancelClicked reflects a value set here only if the implementing class
     * writes mOnCancelClicked.
     */
    public abstract void setOnCancelClicked( @Nullable Function0 onCancelClicked);

    @Nullable
    public Function0 getOnCancelClicked() {
        return mOnCancelClicked;
    }

    public abstract void setOnConfirmClicked( @Nullable Function0 onConfirmClicked);

    @Nullable
    public Function0 getOnConfirmClicked() {
        return mOnConfirmClicked;
    }

    public abstract void setVm( @Nullable DeliveryConfirmationViewModel vm);

    @Nullable
    public DeliveryConfirmationViewModel getVm() {
        return mVm;
    }

  /**
   * Fills in DataBindingUtil's default component. With attachToParent false, parent only supplies
   * layout params, and the caller must add the root itself.
   */
  @NonNull
  public static DialogDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogDeliveryConfirmationBinding>inflateInternal(inflater, R.layout.dialog_delivery_confirmation, parent, attachToParent, component);
  }

  @NonNull
  public static DialogDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_width and layout_height wait until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeliveryConfirmationBinding>inflateInternal(inflater, R.layout.dialog_delivery_confirmation, null, false, component);
  }

  /**
   * Binds to an already inflated dialog_delivery_confirmation tree instead of creating views.
   */
  public static DialogDeliveryConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeliveryConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (DialogDeliveryConfirmationBinding)bind(component, view, R.layout.dialog_delivery_confirmation);
  }
}
