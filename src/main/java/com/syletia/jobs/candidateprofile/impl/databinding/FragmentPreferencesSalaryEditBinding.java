/*
 * Exposes the salary edit layout's views as final fields and holds three bindable variables: a
 * close callback, a save callback and a view model. The constructor only stores views that the
 * concrete subclass has already found. The subclass implements the abstract setters and turns the
 * callbacks into click listeners. Each static inflate or bind overload ends in the data binding
 * runtime with this layout's resource id. The overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Binding of fragment_preferences_salary_edit: the salary edit sheet (amount, type, period and
 * currency, close and save).
 */
public abstract class FragmentPreferencesSalaryEditBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextInputEditText salaryEditText;

  @NonNull
  public final TextInputLayout salaryLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Spinner spinnerSalaryCurrency;

  @NonNull
  public final Spinner spinnerSalaryPeriodType;

  @NonNull
  public final Spinner spinnerSalaryType;

  /**
   * Set only through setOnCloseButtonClicked. Once bindings run, a null value leaves the cancel
   * and close buttons with no click listener.
   */
  @Bindable
  protected Function0 mOnCloseButtonClicked;

  /**
   * Set only through setOnSaveButtonClicked. Once bindings run, a null value leaves the save
   * button with no click listener.
   */
  @Bindable
  protected Function0 mOnSaveButtonClicked;

  /**
   * Changed only through setViewModel and returned by getViewModel.
   */
  @Bindable
  protected PreferencesViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass from its mapped bindings array. The base
   * constructor gets the binding component, the root and the count of observed local fields, which
   * the subclass sets to zero.
   */
  public FragmentPreferencesSalaryEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, ImageView closeButton,
      ConstraintLayout dialogContainer, TextInputEditText salaryEditText, TextInputLayout salaryLayout,
      Button saveButton, Spinner spinnerSalaryCurrency, Spinner spinnerSalaryPeriodType,
      Spinner spinnerSalaryType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.dialogContainer = dialogContainer;
    this.salaryEditText = salaryEditText;
    this.salaryLayout = salaryLayout;
    this.saveButton = saveButton;
    this.spinnerSalaryCurrency = spinnerSalaryCurrency;
    this.spinnerSalaryPeriodType = spinnerSalaryPeriodType;
    this.spinnerSalaryType = spinnerSalaryType;
  }

  /**
   * Implemented by the subclass, which also marks this variable dirty and schedules a rebind so
   * the listeners are replaced on the next pass.
   */
  public abstract void setOnCloseButtonClicked(@Nullable Function0 onCloseButtonClicked);

  /**
   * Returns the last value given to the setter, even before any binding pass has run.
   */
  @Nullable
  public Function0 getOnCloseButtonClicked() {
    return mOnCloseButtonClicked;
  }

  public abstract void setOnSaveButtonClicked(@Nullable Function0 onSaveButtonClicked);

  @Nullable
  public Function0 getOnSaveButtonClicked() {
    return mOnSaveButtonClicked;
  }

  public abstract void setViewModel(@Nullable PreferencesViewModel viewModel);

  @Nullable
  public PreferencesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to its
   * own container.
   */
  @NonNull
  public static FragmentPreferencesSalaryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands a null parent to inflateInternal, which inflates the layout and builds the binding for
   * it with the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentPreferencesSalaryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesSalaryEditBinding>inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.fragment_preferences_salary_edit, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPreferencesSalaryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreferencesSalaryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesSalaryEditBinding>inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.fragment_preferences_salary_edit, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_preferences_salary_edit instead of inflating a new
   * one.
   */
  public static FragmentPreferencesSalaryEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreferencesSalaryEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime choosing the binding class from this layout id.
    return (FragmentPreferencesSalaryEditBinding)bind(component, view, com.syletia.jobs.candidateprofile.impl.R.layout.fragment_preferences_salary_edit);
  }
}
