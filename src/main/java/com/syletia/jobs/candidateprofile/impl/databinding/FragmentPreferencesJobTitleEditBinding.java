/*
 * Gives typed access to the views of the job-title edit dialog layout and holds four bindable
 * variables: three no-argument click callbacks and the preferences view model. Instances come from
 * the static inflate and bind methods, which pass this layout's resource id to ViewDataBinding.
 * The setters are abstract, and the subclass below stores each value, marks it dirty and schedules
 * a rebind. Each getter returns the last value its setter stored, and returns null before any
 * value is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Every view field is non-null and final, because each is assigned once from the constructor's
 * arguments.
 */
public abstract class FragmentPreferencesJobTitleEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView addOtherSkillsTextViewButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView preferredJobEditRecyclerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Click handling in the subclass reads these callbacks only when a click happens, so replacing
   * one takes effect on the next click without rebinding any view.
   */
  @Bindable
  protected Function0 mOnAddButtonClicked;

  @Bindable
  protected Function0 mOnCloseButtonClicked;

  @Bindable
  protected Function0 mOnSaveButtonClicked;

  /**
   * The view model supplies a LiveData whose value provides the preferred roles list shown in
   * preferredJobEditRecyclerView.
   */
  @Bindable
  protected PreferencesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * must already be resolved from the inflated layout.
   */
  public FragmentPreferencesJobTitleEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addOtherSkillsTextViewButton, Button cancelButton,
      ImageView closeButton, ConstraintLayout dialogContainer, LinearLayout linearLayout,
      RecyclerView preferredJobEditRecyclerView, Button saveButton, TextView subTitleTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOtherSkillsTextViewButton = addOtherSkillsTextViewButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.dialogContainer = dialogContainer;
    this.linearLayout = linearLayout;
    this.preferredJobEditRecyclerView = preferredJobEditRecyclerView;
    this.saveButton = saveButton;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations must store the value and request a rebind; the getter below only reads the
   * stored field.
   */
  public abstract void setOnAddButtonClicked(@Nullable Function0 onAddButtonClicked);

  @Nullable
  public Function0 getOnAddButtonClicked() {
    return mOnAddButtonClicked;
  }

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
  public static FragmentPreferencesJobTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so layout params from a parent are not applied and
   * the root is not added to any view group.
   */
  @Deprecated
  @NonNull
  public static FragmentPreferencesJobTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesJobTitleEditBinding>inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.fragment_preferences_job_title_edit, null, false, component);
  }

  /**
   * When attachToRoot is true, root must be non-null so that the inflated tree can be added to it.
   */
  @NonNull
  public static FragmentPreferencesJobTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreferencesJobTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesJobTitleEditBinding>inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.fragment_preferences_job_title_edit, root, attachToRoot, component);
  }

  /**
   * Used when the view was already inflated from this layout, for example by a fragment, instead
   * of calling inflate.
   */
  public static FragmentPreferencesJobTitleEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreferencesJobTitleEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from this same layout resource, because the
    // returned binding type follows the layout id.
    return (FragmentPreferencesJobTitleEditBinding)bind(component, view, com.syletia.jobs.candidateprofile.impl.R.layout.fragment_preferences_job_title_edit);
  }
}
