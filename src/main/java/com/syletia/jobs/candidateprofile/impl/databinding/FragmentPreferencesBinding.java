/*
 * Declares typed references to the preferences screen's views, two bindable variables (a country
 * code and a PreferencesViewModel) and static factories that inflate or bind
 * R.layout.fragment_preferences. The fields are final and assigned once in the constructor, and
 * subclasses supply the setters. Each convenience factory forwards to a deprecated overload that
 * takes an explicit binding component, passing DataBindingUtil's default component.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletia.jobs.candidateprofile.impl.R;
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel;

public abstract class FragmentPreferencesBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor; the annotation promises a non-null view, so the
   * subclass must pass real instances.
   */
  @NonNull
  public final TextView DeletePreferencesTextViewButton;

  /**
   * Each container field is the binding of an included card layout, so that card's own views and
   * variables are reached through it.
   */
  @NonNull
  public final CardPreferencesContractTypeBinding preferencesContractTypeContainer;

  @NonNull
  public final CardPreferencesHintBinding preferencesHintContainer;

  @NonNull
  public final CardPreferencesJobBinding preferencesJobContainer;

  @NonNull
  public final CardPreferencesLocationBinding preferencesLocationContainer;

  @NonNull
  public final CardPreferencesSalaryBinding preferencesSalaryContainer;

  @NonNull
  public final CardPreferencesWorkingHoursBinding preferencesWorkingHoursContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Protected so subclass setters can write it; getCountryCode returns whatever was last stored,
   * which is null before any set.
   */
  @Bindable
  protected String mCountryCode;

  @Bindable
  protected PreferencesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks and is passed unchanged to
   * ViewDataBinding.
   */
  public FragmentPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView DeletePreferencesTextViewButton,
      CardPreferencesContractTypeBinding preferencesContractTypeContainer,
      CardPreferencesHintBinding preferencesHintContainer,
      CardPreferencesJobBinding preferencesJobContainer,
      CardPreferencesLocationBinding preferencesLocationContainer,
      CardPreferencesSalaryBinding preferencesSalaryContainer,
      CardPreferencesWorkingHoursBinding preferencesWorkingHoursContainer,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DeletePreferencesTextViewButton = DeletePreferencesTextViewButton;
    this.preferencesContractTypeContainer = preferencesContractTypeContainer;
    this.preferencesHintContainer = preferencesHintContainer;
    this.preferencesJobContainer = preferencesJobContainer;
    this.preferencesLocationContainer = preferencesLocationContainer;
    this.preferencesSalaryContainer = preferencesSalaryContainer;
    this.preferencesWorkingHoursContainer = preferencesWorkingHoursContainer;
    this.scrollView = scrollView;
  }

  @Nullable
  public String getCountryCode() {
    return mCountryCode;
  }

  /**
   * Left to the subclass, which decides how a new country code reaches the views.
   */
  public abstract void setCountryCode(@Nullable String countryCode);

  @Nullable
  public PreferencesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PreferencesViewModel viewModel);

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root no layout params are generated for the top view, and attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from R.layout.fragment_preferences.
   */
  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_preferences and returns the binding that ViewDataBinding creates
    // for it.
    return ViewDataBinding.<FragmentPreferencesBinding>inflateInternal(inflater, R.layout.fragment_preferences, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesBinding>inflateInternal(inflater, R.layout.fragment_preferences, null, false, component);
  }

  @Deprecated
  public static FragmentPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (FragmentPreferencesBinding)bind(component, view, R.layout.fragment_preferences);
  }
}
