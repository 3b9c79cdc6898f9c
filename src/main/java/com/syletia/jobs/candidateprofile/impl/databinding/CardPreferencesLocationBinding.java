/*
 * Declares the views of the preferred-location card layout as public final fields and holds the
 * PreferencesViewModel that a concrete subclass applies to them. Every static inflate or bind
 * overload ends in a library call tied to R.layout.card_preferences_location and a binding
 * component. Overloads without a component argument pass DataBindingUtil's default one.
 * setViewModel is abstract, so the subclass decides how a new viewModel marks its state dirty and
 * schedules a rebind.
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

public abstract class CardPreferencesLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView addJobTitleTextViewButton;

  @NonNull
  public final CardView cardPreferencesLocation;

  @NonNull
  public final ImageView editLocationImageViewButton;

  @NonNull
  public final TextView preferredLocationLabel;

  @NonNull
  public final TextView preferredLocationRangeText;

  @NonNull
  public final TextView preferredLocationText;

  @Bindable
  protected PreferencesViewModel mViewModel;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount tells the base class
   * how many observable fields it may register.
   */
  public CardPreferencesLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addJobTitleTextViewButton, CardView cardPreferencesLocation,
      ImageView editLocationImageViewButton, TextView preferredLocationLabel,
      TextView preferredLocationRangeText, TextView preferredLocationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addJobTitleTextViewButton = addJobTitleTextViewButton;
    this.cardPreferencesLocation = cardPreferencesLocation;
    this.editLocationImageViewButton = editLocationImageViewButton;
    this.preferredLocationLabel = preferredLocationLabel;
    this.preferredLocationRangeText = preferredLocationRangeText;
    this.preferredLocationText = preferredLocationText;
  }

  public abstract void setViewModel(@Nullable PreferencesViewModel viewModel);

  @Nullable
  public PreferencesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardPreferencesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardPreferencesLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardPreferencesLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardPreferencesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the location card layout, passing root and attachToRoot through unchanged.
    return ViewDataBinding.<CardPreferencesLocationBinding>inflateInternal(inflater, R.layout.card_preferences_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardPreferencesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<CardPreferencesLocationBinding>inflateInternal(inflater, R.layout.card_preferences_location, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CardPreferencesLocationBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast holds only when view is the root of the location card layout.
    return (CardPreferencesLocationBinding)bind(component, view, R.layout.card_preferences_location);
  }
}
