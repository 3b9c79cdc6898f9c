/*
 * Connects the seller personal-data confirmation form layout to Java code. The layout holds a
 * container form, an IBAN input and its wrapping layout, a Compose host for payment details, a
 * switch, and a nested binding for the service-fee invoice seller form. Three bindable variables
 * feed the layout: the ad header, a date-picking callback and the personal-details view model.
 * Instances come from inflate or bind on R.layout.content_confirmation_personal_data, and a
 * subclass supplies the abstract setters.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

import kotlin.jvm.functions.Function0;

public abstract class ContentConfirmationPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout codForm;

  /**
   * The editable IBAN field. ibanInputLayout is its enclosing layout, kept as a separate
   * reference.
   */
  @NonNull
  public final OlxTextInputEditText ibanInput;

  @NonNull
  public final OlxTextInputLayout ibanInputLayout;

  @NonNull
  public final ComposeView paymentDetails;

  @NonNull
  public final SwitchCompat sellerTakeRateInvoiceOptionalSwitch;

  /**
   * A nested binding object rather than a view, so the views of the included invoice form are
   * reached through this field's own members.
   */
  @NonNull
  public final ServiceFeeInvoiceSellerFormBinding serviceFeeInvoiceSellerForm;

  @Bindable
  protected AdHeaderUI mAdHeaderUI;

  /**
   * A raw Function0, so invoking it returns a plain Object. It stays null until setPickDate runs.
   */
  @Bindable
  protected Function0 mPickDate;

  @Bindable
  protected ConfirmOrderPersonalDetailsViewModel mVm;

  /**
   * Each view argument and the nested binding are stored once into the final fields of the same
   * name. The first three arguments go to ViewDataBinding, which sets up the root and the observer
   * slots.
   */
  public ContentConfirmationPersonalDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout codForm, OlxTextInputEditText ibanInput,
      OlxTextInputLayout ibanInputLayout, ComposeView paymentDetails,
      SwitchCompat sellerTakeRateInvoiceOptionalSwitch,
      ServiceFeeInvoiceSellerFormBinding serviceFeeInvoiceSellerForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codForm = codForm;
    this.ibanInput = ibanInput;
    this.ibanInputLayout = ibanInputLayout;
    this.paymentDetails = paymentDetails;
    this.sellerTakeRateInvoiceOptionalSwitch = sellerTakeRateInvoiceOptionalSwitch;
    this.serviceFeeInvoiceSellerForm = serviceFeeInvoiceSellerForm;
  }

  public abstract void setAdHeaderUI(@Nullable AdHeaderUI adHeaderUI);

  @Nullable
  public AdHeaderUI getAdHeaderUI() {
    return mAdHeaderUI;
  }

  public abstract void setPickDate(@Nullable Function0 pickDate);

  @Nullable
  public Function0 getPickDate() {
    return mPickDate;
  }

  /**
   * This view model type differs from the summary binding's ConfirmOrderSummaryViewModel, so the
   * two bindings are fed separately.
   */
  public abstract void setVm(@Nullable ConfirmOrderPersonalDetailsViewModel vm);

  @Nullable
  public ConfirmOrderPersonalDetailsViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component, giving a view with no parent.
   */
  @NonNull
  public static ContentConfirmationPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root is used for layout params, and the view is attached only when attachToRoot is true.
   */
  @NonNull
  public static ContentConfirmationPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentConfirmationPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and returns its binding created through the given
    // component.
    return ViewDataBinding.<ContentConfirmationPersonalDataBinding>inflateInternal(inflater, R.layout.content_confirmation_personal_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentConfirmationPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentConfirmationPersonalDataBinding>inflateInternal(inflater, R.layout.content_confirmation_personal_data, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ContentConfirmationPersonalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentConfirmationPersonalDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base ViewDataBinding result to this class, looked up by the same layout id as
    // inflate.
    return (ContentConfirmationPersonalDataBinding)bind(component, view, R.layout.content_confirmation_personal_data);
  }
}
