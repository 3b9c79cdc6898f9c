/*
 * Binds the contact_form_light layout. It keeps direct references to the layout's views and holds
 * the click callbacks and the ContactFormViewModel that the layout reads. Callers get an instance
 * through inflate or bind, and every overload passes R.layout.contact_form_light to
 * ViewDataBinding, using DataBindingUtil's default component when none is given. The setters are
 * abstract, so a concrete subclass decides how storing a value updates the views, while the
 * getters here only return the protected fields.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.norravia.common.ui.ObservableDisabledButton;
import com.norravia.ui.view.OlxIndefiniteProgressBar;
import com.syletia.olx.contact.ContactFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.norravia.cee.R;

public abstract class ContactFormLightBinding extends ViewDataBinding {
  @NonNull
  public final ObservableDisabledButton btnChat;

  @NonNull
  public final ObservableDisabledButton btnChatSecondary;

  @NonNull
  public final ObservableDisabledButton btnPhone;

  @NonNull
  public final FrameLayout chatButtonsLayout;

  /**
   * A stub proxy wraps a view that may not be inflated yet, so the real view can only be reached
   * through the proxy once its stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy chatConversationsLimitWarning;

  @NonNull
  public final ComposeView chatInputContainer;

  @NonNull
  public final ViewStubProxy chatLoginWallViewStub;

  @NonNull
  public final ViewStubProxy chatPhoneLimitViewStub;

  @NonNull
  public final Barrier contactBarrier;

  @NonNull
  public final ConstraintLayout contactButtonsConstraint;

  @NonNull
  public final OlxIndefiniteProgressBar phoneLoading;

  @NonNull
  public final ComposeView phoneMessageBuyButtons;

  @NonNull
  public final FrameLayout rootConstraint;

  /**
   * The call and message callbacks use raw Function0, so a lambda with any result type is
   * accepted, while the disabled-button callbacks must return Unit. All five bindable fields start
   * as null until their setter stores a value.
   */
  @Bindable
  protected Function0 mOnCallButtonClick;

  @Bindable
  protected Function0<Unit> mOnDisabledCallButtonClick;

  @Bindable
  protected Function0<Unit> mOnDisabledWriteButtonClick;

  @Bindable
  protected Function0 mOnMessageButtonClick;

  @Bindable
  protected ContactFormViewModel mVm;

  /**
   * Receives each view already found in the layout. _localFieldCount tells ViewDataBinding how
   * many observable fields this binding tracks, and the view references are final, so they cannot
   * be swapped after construction.
   */
  public ContactFormLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObservableDisabledButton btnChat, ObservableDisabledButton btnChatSecondary,
      ObservableDisabledButton btnPhone, FrameLayout chatButtonsLayout,
      ViewStubProxy chatConversationsLimitWarning, ComposeView chatInputContainer,
      ViewStubProxy chatLoginWallViewStub, ViewStubProxy chatPhoneLimitViewStub,
      Barrier contactBarrier, ConstraintLayout contactButtonsConstraint,
      OlxIndefiniteProgressBar phoneLoading, ComposeView phoneMessageBuyButtons,
      FrameLayout rootConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnChatSecondary = btnChatSecondary;
    this.btnPhone = btnPhone;
    this.chatButtonsLayout = chatButtonsLayout;
    this.chatConversationsLimitWarning = chatConversationsLimitWarning;
    this.chatInputContainer = chatInputContainer;
    this.chatLoginWallViewStub = chatLoginWallViewStub;
    this.chatPhoneLimitViewStub = chatPhoneLimitViewStub;
    this.contactBarrier = contactBarrier;
    this.contactButtonsConstraint = contactButtonsConstraint;
    this.phoneLoading = phoneLoading;
    this.phoneMessageBuyButtons = phoneMessageBuyButtons;
    this.rootConstraint = rootConstraint;
  }

  /**
   * A subclass implements this setter, and getOnCallButtonClick returns mOnCallButtonClick, so the
   * getter reflects only what that implementation stores there.
   */
  public abstract void setOnCallButtonClick(@Nullable Function0 onCallButtonClick);

  @Nullable
  public Function0 getOnCallButtonClick() {
    return mOnCallButtonClick;
  }

  public abstract void setOnDisabledCallButtonClick(
      @Nullable Function0<Unit> onDisabledCallButtonClick);

  @Nullable
  public Function0<Unit> getOnDisabledCallButtonClick() {
    return mOnDisabledCallButtonClick;
  }

  public abstract void setOnDisabledWriteButtonClick(
      @Nullable Function0<Unit> onDisabledWriteButtonClick);

  @Nullable
  public Function0<Unit> getOnDisabledWriteButtonClick() {
    return mOnDisabledWriteButtonClick;
  }

  public abstract void setOnMessageButtonClick(@Nullable Function0 onMessageButtonClick);

  @Nullable
  public Function0 getOnMessageButtonClick() {
    return mOnMessageButtonClick;
  }

  /**
   * This follows the same pattern as the callback setters, so getVm returns null until an
   * implementation stores a model in mVm.
   */
  public abstract void setVm(@Nullable ContactFormViewModel vm);

  @Nullable
  public ContactFormViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ContactFormLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the same as passing a null root, attachToRoot false and the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactFormLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactFormLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root. When root is null,
    // nothing is attached and no layout params come from a parent.
    return ViewDataBinding.<ContactFormLightBinding>inflateInternal(inflater, R.layout.contact_form_light, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactFormLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactFormLightBinding>inflateInternal(inflater, R.layout.contact_form_light, null, false, component);
  }

  public static ContactFormLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactFormLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one. The cast relies on that view
    // coming from contact_form_light, the layout id passed to ViewDataBinding.bind.
    return (ContactFormLightBinding)bind(component, view, R.layout.contact_form_light);
  }
}
