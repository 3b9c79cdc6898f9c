/*
 * Gives typed access to the views of the location edit dialog layout: two buttons, a close icon, a
 * ChipGroup, nine Chip fields and the title and container views. It also holds three bindable
 * variables, the close and save callbacks and the preferences view model, whose setters are
 * abstract. Instances come from the static inflate and bind methods, which hand this layout's
 * resource id to ViewDataBinding. Each getter returns the value its setter last stored, or null
 * before any value is set.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Each view field is non-null and final, because the constructor assigns it exactly once from its
 * arguments.
 */
public abstract class FragmentPreferencesLocationEditBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * The Chip fields are plain view references; nothing here reads or sets which chip is checked.
   */
  @NonNull
  public final Chip fifteenKmChip;

  @NonNull
  public final Chip fiftyKmChip;

  @NonNull
  public final Chip fiveKmChip;

  @NonNull
  public final Chip hundredKmChip;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * locationRangeChipGroup is exposed separately from the individual Chip fields, so callers can
   * work with the group as a whole.
   */
  @NonNull
  public final ChipGroup locationRangeChipGroup;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Chip seventyFiveKmChip;

  @NonNull
  public final Chip tenKmChip;

  @NonNull
  public final Chip thirtyKmChip;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Chip twoKmChip;

  @NonNull
  public final Chip zeroKmChip;

  /**
   * Both callbacks are no-argument Kotlin functions, and nothing in this class invokes them.
   */
  @Bindable
  protected Function0 mOnCloseButtonClicked;

  @Bindable
  protected Function0 mOnSaveButtonClicked;

  @Bindable
  protected PreferencesViewModel mViewModel;

  /**
   * The view arguments must already be resolved from the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve.
   */
  public FragmentPreferencesLocationEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, ImageView closeButton,
      ConstraintLayout dialogContainer, Chip fifteenKmChip, Chip fiftyKmChip, Chip fiveKmChip,
      Chip hundredKmChip, LinearLayout linearLayout, ChipGroup locationRangeChipGroup,
      Button saveButton, Chip seventyFiveKmChip, Chip tenKmChip, Chip thirtyKmChip,
      TextView titleTextView, Chip twoKmChip, Chip zeroKmChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.dialogContainer = dialogContainer;
    this.fifteenKmChip = fifteenKmChip;
    this.fiftyKmChip = fiftyKmChip;
    this.fiveKmChip = fiveKmChip;
    this.hundredKmChip = hundredKmChip;
    this.linearLayout = linearLayout;
    this.locationRangeChipGroup = locationRangeChipGroup;
    this.saveButton = saveButton;
    this.seventyFiveKmChip = seventyFiveKmChip;
    this.tenKmChip = tenKmChip;
    this.thirtyKmChip = thirtyKmChip;
    this.titleTextView = titleTextView;
    this.twoKmChip = twoKmChip;
    this.zeroKmChip = zeroKmChip;
  }

  /**
   * Implementations are expected to store the value in mOnCloseButtonClicked, because the getter
   * below only reads that field.
   */
  public abstract void setOnCloseButtonClicked(@Nullable Function0 onCloseButtonClicked);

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
   * Inflates with no parent view and the default binding component, so the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static FragmentPreferencesLocationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attachToRoot false, the inflated root is returned unattached and gets no
   * layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentPreferencesLocationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesLocationEditBinding>inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.fragment_preferences_location_edit, null, false, component);
  }

  @NonNull
  public static FragmentPreferencesLocationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, root must be non-null so the inflated tree can be added to it.
   */
  @Deprecated
  @NonNull
  public static FragmentPreferencesLocationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesLocationEditBinding>inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.fragment_preferences_location_edit, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default binding component.
   */
  public static FragmentPreferencesLocationEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreferencesLocationEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view came from this same layout resource, because the binding type
    // returned follows the layout id.
    return (FragmentPreferencesLocationEditBinding)bind(component, view, com.syletia.jobs.candidateprofile.impl.R.layout.fragment_preferences_location_edit);
  }
}
