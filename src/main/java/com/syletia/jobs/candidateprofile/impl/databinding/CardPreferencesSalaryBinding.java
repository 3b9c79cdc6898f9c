/*
 * Declares the views of the preferred-salary card layout as public final fields, plus the
 * PreferencesViewModel that a concrete subclass binds to them. Every static inflate or bind
 * overload ends in a library call tied to R.layout.card_preferences_salary. Overloads without a
 * component argument supply DataBindingUtil's default one. setViewModel stays abstract, so the
 * subclass decides how a new viewModel triggers a rebind.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletia.jobs.candidateprofile.impl.R;
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel;

public abstract class CardPreferencesSalaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView addSalaryTextViewButton;

  @NonNull
  public final CardView cardPreferencesSalary;

  @NonNull
  public final ImageView editLocationImageViewButton;

  @NonNull
  public final TextView preferredSalaryLabel;

  @NonNull
  public final TextView preferredSalaryText;

  @Bindable
  protected PreferencesViewModel mViewModel;

  /**
   * The subclass passes the views already found and cast; _localFieldCount sets how many
   * observable fields the base class may register.
   */
  public CardPreferencesSalaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addSalaryTextViewButton, CardView cardPreferencesSalary,
      ImageView editLocationImageViewButton, TextView preferredSalaryLabel,
      TextView preferredSalaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSalaryTextViewButton = addSalaryTextViewButton;
    this.cardPreferencesSalary = cardPreferencesSalary;
    this.editLocationImageViewButton = editLocationImageViewButton;
    this.preferredSalaryLabel = preferredSalaryLabel;
    this.preferredSalaryText = preferredSalaryText;
  }

  public abstract void setViewModel(@Nullable PreferencesViewModel viewModel);

  @Nullable
  public PreferencesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardPreferencesSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes root and attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardPreferencesSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardPreferencesSalaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardPreferencesSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the salary card layout with the given component; root and attachToRoot are passed
    // on unchanged.
    return ViewDataBinding.<CardPreferencesSalaryBinding>inflateInternal(inflater, R.layout.card_preferences_salary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardPreferencesSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<CardPreferencesSalaryBinding>inflateInternal(inflater, R.layout.card_preferences_salary, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CardPreferencesSalaryBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast holds only when view is the root of the salary card layout.
    return (CardPreferencesSalaryBinding)bind(component, view, R.layout.card_preferences_salary);
  }
}
