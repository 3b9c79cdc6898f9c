/*
 * Declares the views of layout_payu_tier1_form and five bindable variables: an AddressUI, a
 * date-picking function, a Boolean validation switch, a Validator and a
 * ConfirmOrderPersonalDetailsViewModel. A concrete subclass implements the five setters and turns
 * these variables into view state. This class keeps the view references passed to its constructor
 * and offers getters for the variables and inflate and bind factories for the layout.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.AddressUI;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel;
import com.norravia.delivery.pl.validation.Validator;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

import kotlin.jvm.functions.Function0;

/**
 * Holds 19 view references, each final and set once in the constructor, so callers reach the views
 * without findViewById.
 */
public abstract class LayoutPayuTier1FormBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankAccountHint;

  @NonNull
  public final OlxTextInputEditText bankAccountInput;

  @NonNull
  public final OlxTextInputLayout bankAccountInputLayout;

  @NonNull
  public final TextView bankAccountNotice;

  @NonNull
  public final TextView bankAccountPrefix;

  @NonNull
  public final TextView dateOfBirthError;

  @NonNull
  public final ImageView dateOfBirthErrorIcon;

  @NonNull
  public final View dateOfBirthErrorUnderscore;

  @NonNull
  public final TextView dateOfBirthHint;

  @NonNull
  public final TextView dateOfBirthNotice;

  @NonNull
  public final ConstraintLayout datePicker;

  @NonNull
  public final OlxTextInputEditText day;

  @NonNull
  public final OlxTextInputEditText month;

  @NonNull
  public final ConstraintLayout payuForm;

  @NonNull
  public final TextView slashDM;

  @NonNull
  public final TextView slashMY;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final OlxTextInputEditText year;

  @Bindable
  protected AddressUI mAddressUI;

  /**
   * Zero-argument function kept for date picking; it is only stored here, and the subclass decides
   * what invokes it.
   */
  @Bindable
  protected Function0 mPickDate;

  /**
   * A boxed Boolean, so null is a third state alongside true and false.
   */
  @Bindable
  protected Boolean mShouldValidate;

  @Bindable
  protected Validator mValidator;

  /**
   * The bindable fields are protected so subclass setters can write them; they start null.
   */
  @Bindable
  protected ConfirmOrderPersonalDetailsViewModel mVm;

  public LayoutPayuTier1FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bankAccountHint, OlxTextInputEditText bankAccountInput,
      OlxTextInputLayout bankAccountInputLayout, TextView bankAccountNotice,
      TextView bankAccountPrefix, TextView dateOfBirthError, ImageView dateOfBirthErrorIcon,
      View dateOfBirthErrorUnderscore, TextView dateOfBirthHint, TextView dateOfBirthNotice,
      ConstraintLayout datePicker, OlxTextInputEditText day, OlxTextInputEditText month,
      ConstraintLayout payuForm, TextView slashDM, TextView slashMY, TextView subtitle,
      TextView title, OlxTextInputEditText year) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAccountHint = bankAccountHint;
    this.bankAccountInput = bankAccountInput;
    this.bankAccountInputLayout = bankAccountInputLayout;
    this.bankAccountNotice = bankAccountNotice;
    this.bankAccountPrefix = bankAccountPrefix;
    this.dateOfBirthError = dateOfBirthError;
    this.dateOfBirthErrorIcon = dateOfBirthErrorIcon;
    this.dateOfBirthErrorUnderscore = dateOfBirthErrorUnderscore;
    this.dateOfBirthHint = dateOfBirthHint;
    this.dateOfBirthNotice = dateOfBirthNotice;
    this.datePicker = datePicker;
    this.day = day;
    this.month = month;
    this.payuForm = payuForm;
    this.slashDM = slashDM;
    this.slashMY = slashMY;
    this.subtitle = subtitle;
    this.title = title;
    this.year = year;
  }

  /**
   * The setters are abstract, so each concrete binding decides how a new value reaches the views;
   * the getters below only read the protected fields.
   */
  public abstract void setAddressUI(@Nullable AddressUI addressUI);

  public abstract void setPickDate(@Nullable Function0 pickDate);

  public abstract void setShouldValidate(@Nullable Boolean shouldValidate);

  public abstract void setValidator(@Nullable Validator validator);

  public abstract void setVm(@Nullable ConfirmOrderPersonalDetailsViewModel vm);

  @Nullable
  public AddressUI getAddressUI() {
    return mAddressUI;
  }

  @Nullable
  public Function0 getPickDate() {
    return mPickDate;
  }

  @Nullable
  public Boolean getShouldValidate() {
    // Returns the boxed value as stored, so callers must handle null before unboxing.
    return mShouldValidate;
  }

  @Nullable
  public Validator getValidator() {
    return mValidator;
  }

  @Nullable
  public ConfirmOrderPersonalDetailsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutPayuTier1FormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPayuTier1FormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_payu_tier1_form under root and returns its binding; with attachToRoot false,
    // root is still used to build layout params.
    return ViewDataBinding.<LayoutPayuTier1FormBinding>inflateInternal(inflater, R.layout.layout_payu_tier1_form, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPayuTier1FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPayuTier1FormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent, so the form view is returned detached with no parent layout
    // params.
    return ViewDataBinding.<LayoutPayuTier1FormBinding>inflateInternal(inflater, R.layout.layout_payu_tier1_form, null, false, component);
  }

  public static LayoutPayuTier1FormBinding bind(@NonNull View view) {
    // Binds a view already inflated from layout_payu_tier1_form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayuTier1FormBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the view's existing binding or creates one from the layout id, then casts it to this
    // type.
    return (LayoutPayuTier1FormBinding)bind(component, view, R.layout.layout_payu_tier1_form);
  }
}
