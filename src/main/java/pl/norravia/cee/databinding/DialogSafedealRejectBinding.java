/*
 * Holds typed references to the views of the safedeal reject dialog layout and four bindable
 * variables: close and confirm callbacks, a RejectTransactionViewModel and a submit-enabled flow.
 * Static inflate and bind factories create instances for R.layout.dialog_safedeal_reject. Getters
 * return the protected fields directly. Every setter is abstract, so a subclass decides how
 * storing a variable schedules a rebind.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.ui.view.OlxIndefiniteProgressBar;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionViewModel;

/**
 * Abstract, so callers obtain instances only through the static factories below, which go through
 * ViewDataBinding with the dialog_safedeal_reject layout id.
 */
public abstract class DialogSafedealRejectBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText customAnswer;

  @NonNull
  public final TextView customAnswerLabel;

  @NonNull
  public final View handle;

  @NonNull
  public final OlxIndefiniteProgressBar progressbar;

  @NonNull
  public final NumberPicker reasons;

  @NonNull
  public final TextView title;

  @Bindable
  protected Function0 mOnCloseClicked;

  @Bindable
  protected Function0 mOnConfirmClicked;

  @Bindable
  protected RejectTransactionViewModel mViewModel;

  /**
   * Held as a StateFlow rather than a Boolean, so the confirm button follows later emissions and
   * not only the value present when it is set.
   */
  @Bindable
  protected StateFlow<Boolean> mCanSubmit;

  /**
   * The views arrive already located by the caller, so the constructor only stores them.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  public DialogSafedealRejectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, Button confirm, EditText customAnswer, TextView customAnswerLabel, View handle,
      OlxIndefiniteProgressBar progressbar, NumberPicker reasons, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.customAnswer = customAnswer;
    this.customAnswerLabel = customAnswerLabel;
    this.handle = handle;
    this.progressbar = progressbar;
    this.reasons = reasons;
    this.title = title;
  }

  public abstract void setOnCloseClicked(@Nullable Function0 onCloseClicked);

  @Nullable
  public Function0 getOnCloseClicked() {
    return mOnCloseClicked;
  }

  public abstract void setOnConfirmClicked(@Nullable Function0 onConfirmClicked);

  @Nullable
  public Function0 getOnConfirmClicked() {
    return mOnConfirmClicked;
  }

  public abstract void setViewModel(@Nullable RejectTransactionViewModel viewModel);

  @Nullable
  public RejectTransactionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCanSubmit(@Nullable StateFlow<Boolean> canSubmit);

  @Nullable
  public StateFlow<Boolean> getCanSubmit() {
    return mCanSubmit;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent(), so callers never
   * supply one themselves.
   */
  @NonNull
  public static DialogSafedealRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSafedealRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSafedealRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSafedealRejectBinding>inflateInternal(inflater, R.layout.dialog_safedeal_reject, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogSafedealRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates a hierarchy that is not attached to any
    // parent.
    return ViewDataBinding.<DialogSafedealRejectBinding>inflateInternal(inflater, R.layout.dialog_safedeal_reject, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one. The cast at the deprecated
   * overload assumes the view was inflated from dialog_safedeal_reject.
   */
  public static DialogSafedealRejectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSafedealRejectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSafedealRejectBinding)bind(component, view, R.layout.dialog_safedeal_reject);
  }
}
