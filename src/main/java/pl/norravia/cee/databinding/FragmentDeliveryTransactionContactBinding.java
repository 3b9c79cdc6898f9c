/*
 * Data-binding class for the fragment_delivery_transaction_contact layout. It holds view fields
 * for the contact inputs and two buttons, plus two bindable variables: a Kotlin no-argument
 * callback and a TransactionAcceptViewModel. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). The setters are
 * abstract, so what setting a variable does is left to a subclass.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

import kotlin.jvm.functions.Function0;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel;

public abstract class FragmentDeliveryTransactionContactBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView cardContainer;

  @NonNull
  public final Button changePhoneBtn;

  @NonNull
  public final OlxTextInputLayout firstName;

  @NonNull
  public final OlxTextInputEditText firstNameValue;

  @NonNull
  public final OlxTextInputLayout patronymic;

  @NonNull
  public final OlxTextInputEditText patronymicValue;

  @NonNull
  public final OlxTextInputEditText phoneNumberValue;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final OlxTextInputLayout surname;

  @NonNull
  public final OlxTextInputEditText surnameValue;

  /**
   * Backing field for the onNextClicked variable; getOnNextClicked returns it directly, and it is
   * null until assigned.
   */
  @Bindable
  protected Function0 mOnNextClicked;

  /**
   * Backing field for the vm variable, read directly by getVm and null until assigned.
   */
  @Bindable
  protected TransactionAcceptViewModel mVm;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding, then
   * stores the views; it does no lookups or null checks of its own.
   */
  public FragmentDeliveryTransactionContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView cardContainer, Button changePhoneBtn,
      OlxTextInputLayout firstName, OlxTextInputEditText firstNameValue,
      OlxTextInputLayout patronymic, OlxTextInputEditText patronymicValue,
      OlxTextInputEditText phoneNumberValue, Button proceedBtn, OlxTextInputLayout surname,
      OlxTextInputEditText surnameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.changePhoneBtn = changePhoneBtn;
    this.firstName = firstName;
    this.firstNameValue = firstNameValue;
    this.patronymic = patronymic;
    this.patronymicValue = patronymicValue;
    this.phoneNumberValue = phoneNumberValue;
    this.proceedBtn = proceedBtn;
    this.surname = surname;
    this.surnameValue = surnameValue;
  }

  /**
   * Abstract, so the effect of setting the callback is defined by a subclass; the getter below
   * only reads the field.
   */
  public abstract void setOnNextClicked(@Nullable Function0 onNextClicked);

  @Nullable
  public Function0 getOnNextClicked() {
    return mOnNextClicked;
  }

  public abstract void setVm(@Nullable TransactionAcceptViewModel vm);

  @Nullable
  public TransactionAcceptViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDeliveryTransactionContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, a null parent with no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeliveryTransactionContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryTransactionContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout through data binding and returns its binding; root and
    // attachToRoot pass through unchanged.
    return ViewDataBinding.<FragmentDeliveryTransactionContactBinding>inflateInternal(inflater, R.layout.fragment_delivery_transaction_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryTransactionContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryTransactionContactBinding>inflateInternal(inflater, R.layout.fragment_delivery_transaction_contact, null, false, component);
  }

  public static FragmentDeliveryTransactionContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryTransactionContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for a view inflated from this layout, and its result
    // is cast to this type; bind(view) reaches here with the default component.
    return (FragmentDeliveryTransactionContactBinding)bind(component, view, R.layout.fragment_delivery_transaction_contact);
  }
}
