/*
 * Declares the abstract binding for the dialog_completed_profile layout. It holds twelve view
 * references set once in the constructor and four bindable variables: three click handlers and a
 * PreferencesViewModel, whose setters a subclass implements. Static factories inflate or bind the
 * layout. The factories without a component argument use DataBindingUtil's default component, and
 * each casts what the base class returns to this type.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel;

/**
 * This class holds all View Bindings of your layout without having to initiate view objects manually.
 * <p>
 * To use objects from this class, get the instance using:
 * {@link DialogCompletedProfileBinding#inflate(LayoutInflater)}
 * {@link DialogCompletedProfileBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * {@link DialogCompletedProfileBinding#bind(View)}
 */
public abstract class DialogCompletedProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView cancelTextViewButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView completedBackgroundImageView;

  @NonNull
  public final ImageView completedList1ImageView;

  @NonNull
  public final ImageView completedList2ImageView;

  @NonNull
  public final TextView completedListItem1TextView;

  @NonNull
  public final TextView completedListItem2TextView;

  @NonNull
  public final TextView completedTitleTextView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final View groupDivider;

  @NonNull
  public final TextView profileCompletionTextView;

  /**
   * Protected so subclass setters can write them; each getter below returns the last value set, or
   * null before any set.
   */
  @Bindable
  protected kotlin.jvm.functions.Function0 mOnAcceptButtonClicked;

  @Bindable
  protected kotlin.jvm.functions.Function0 mOnCancelButtonClicked;

  @Bindable
  protected kotlin.jvm.functions.Function0 mOnCloseButtonClicked;

  @Bindable
  protected PreferencesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The views arrive already cast from the mapped view array and are stored once.
   */
  public DialogCompletedProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, TextView cancelTextViewButton, ImageView closeButton,
      ImageView completedBackgroundImageView, ImageView completedList1ImageView,
      ImageView completedList2ImageView, TextView completedListItem1TextView,
      TextView completedListItem2TextView, TextView completedTitleTextView,
      ConstraintLayout dialogContainer, View groupDivider, TextView profileCompletionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cancelTextViewButton = cancelTextViewButton;
    this.closeButton = closeButton;
    this.completedBackgroundImageView = completedBackgroundImageView;
    this.completedList1ImageView = completedList1ImageView;
    this.completedList2ImageView = completedList2ImageView;
    this.completedListItem1TextView = completedListItem1TextView;
    this.completedListItem2TextView = completedListItem2TextView;
    this.completedTitleTextView = completedTitleTextView;
    this.dialogContainer = dialogContainer;
    this.groupDivider = groupDivider;
    this.profileCompletionTextView = profileCompletionTextView;
  }

  /**
   * Implemented by a subclass, which decides how the stored handler is used and when views are
   * rebound.
   */
  public abstract void setOnAcceptButtonClicked(@Nullable kotlin.jvm.functions.Function0 onAcceptButtonClicked);

  @Nullable
  public kotlin.jvm.functions.Function0 getOnAcceptButtonClicked() {
    return mOnAcceptButtonClicked;
  }

  public abstract void setOnCancelButtonClicked(@Nullable kotlin.jvm.functions.Function0 onCancelButtonClicked);

  @Nullable
  public kotlin.jvm.functions.Function0 getOnCancelButtonClicked() {
    return mOnCancelButtonClicked;
  }

  public abstract void setOnCloseButtonClicked(@Nullable kotlin.jvm.functions.Function0 onCloseButtonClicked);

  @Nullable
  public kotlin.jvm.functions.Function0 getOnCloseButtonClicked() {
    return mOnCloseButtonClicked;
  }

  /**
   * The view model is stored as given; a null value is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable PreferencesViewModel viewModel);

  @Nullable
  public PreferencesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCompletedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCompletedProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompletedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object. inflateInternal inflates
    // dialog_completed_profile and returns its binding, which is cast to this type.
    return (DialogCompletedProfileBinding)ViewDataBinding.inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.dialog_completed_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogCompletedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogCompletedProfileBinding)ViewDataBinding.inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.dialog_completed_profile, root, attachToRoot, component);
  }

  public static DialogCompletedProfileBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_completed_profile layout, because the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompletedProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCompletedProfileBinding)bind(component, view, com.syletia.jobs.candidateprofile.impl.R.layout.dialog_completed_profile);
  }
}
