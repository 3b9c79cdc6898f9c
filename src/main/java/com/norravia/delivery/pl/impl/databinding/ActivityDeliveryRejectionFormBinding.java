/*
 * Gives typed access to the views of the delivery rejection form layout and holds its bindable
 * variables: four no-argument click callbacks and a DeliveryRejectionViewModel. Callers get an
 * instance through an inflate overload or bind, and each of these resolves
 * R.layout.activity_delivery_rejection_form through ViewDataBinding. View references are fixed
 * once the constructor runs. The getters here read the stored variables, but the setters are
 * abstract, so a concrete subclass decides how new values are stored and pushed to the views.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionTypeSpinner;
import com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionViewModel;
import com.norravia.ui.view.OlxIndefiniteProgressBar;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

import kotlin.jvm.functions.Function0;

public abstract class ActivityDeliveryRejectionFormBinding extends ViewDataBinding {
  /**
   * Each view field is final, is assigned only in the constructor and is marked NonNull, so the
   * layout is expected to supply a view for every one of them.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button deliveryRejectionCancelButton;

  @NonNull
  public final ImageView deliveryRejectionFromTickThickErrorImage;

  @NonNull
  public final TextView deliveryRejectionInfoText;

  @NonNull
  public final TextView deliveryRejectionReasonText;

  @NonNull
  public final TextView deliveryRejectionReportReason;

  @NonNull
  public final Button deliveryRejectionSubmit;

  @NonNull
  public final TextView deliveryRejectionUploadError;

  @NonNull
  public final View divider;

  @NonNull
  public final OlxTextInputEditText edtMessage;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final OlxTextInputLayout messageInputLayout;

  @NonNull
  public final OlxIndefiniteProgressBar progress;

  @NonNull
  public final RecyclerView recyclerAttachments;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final ConstraintLayout returnMightNeededHintContainer;

  @NonNull
  public final ImageView returnMightNeededHintImage;

  @NonNull
  public final TextView returnMightNeededHintText;

  @NonNull
  public final DeliveryRejectionTypeSpinner spinnerReason;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final LinearLayout viewError;

  /**
   * Function0 is Kotlin's zero-argument function interface, so each click callback is invoked with
   * no arguments. The raw type leaves its return type unchecked.
   */
  @Bindable
  protected Function0 mOnAddAttachmentClick;

  @Bindable
  protected Function0 mOnCancelClick;

  @Bindable
  protected Function0 mOnContactUsClicked;

  @Bindable
  protected Function0 mOnSendClick;

  /**
   * Like the callbacks, this field is protected so that a subclass setter can write it. It stays
   * null until a value is written.
   */
  @Bindable
  protected DeliveryRejectionViewModel mVm;

  /**
   * View arguments are matched by position, so any code that calls this constructor must pass them
   * in exactly this order. _localFieldCount tells the base class how many observable local fields
   * it tracks.
   */
  public ActivityDeliveryRejectionFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button btnUpload,
      CollapsingToolbarLayout collapsingToolbar, Button deliveryRejectionCancelButton,
      ImageView deliveryRejectionFromTickThickErrorImage, TextView deliveryRejectionInfoText,
      TextView deliveryRejectionReasonText, TextView deliveryRejectionReportReason,
      Button deliveryRejectionSubmit, TextView deliveryRejectionUploadError, View divider,
      OlxTextInputEditText edtMessage, TextView errorDesc, ImageView errorImage, TextView errorTitle,
      ImageView headerImageView, ImageView imgInfo, ImageView imgUpload, OlxTextInputLayout messageInputLayout,
      OlxIndefiniteProgressBar progress, RecyclerView recyclerAttachments, Button refreshBtn,
      ConstraintLayout returnMightNeededHintContainer, ImageView returnMightNeededHintImage,
      TextView returnMightNeededHintText, DeliveryRejectionTypeSpinner spinnerReason, Toolbar toolbar,
      TextView txtDescription, TextView txtHeader, LinearLayout viewError) {
    // Java requires the super call first. It hands the component and root view to ViewDataBinding
    // before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnUpload = btnUpload;
    this.collapsingToolbar = collapsingToolbar;
    this.deliveryRejectionCancelButton = deliveryRejectionCancelButton;
    this.deliveryRejectionFromTickThickErrorImage = deliveryRejectionFromTickThickErrorImage;
    this.deliveryRejectionInfoText = deliveryRejectionInfoText;
    this.deliveryRejectionReasonText = deliveryRejectionReasonText;
    this.deliveryRejectionReportReason = deliveryRejectionReportReason;
    this.deliveryRejectionSubmit = deliveryRejectionSubmit;
    this.deliveryRejectionUploadError = deliveryRejectionUploadError;
    this.divider = divider;
    this.edtMessage = edtMessage;
    this.errorDesc = errorDesc;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.headerImageView = headerImageView;
    this.imgInfo = imgInfo;
    this.imgUpload = imgUpload;
    this.messageInputLayout = messageInputLayout;
    this.progress = progress;
    this.recyclerAttachments = recyclerAttachments;
    this.refreshBtn = refreshBtn;
    this.returnMightNeededHintContainer = returnMightNeededHintContainer;
    this.returnMightNeededHintImage = returnMightNeededHintImage;
    this.returnMightNeededHintText = returnMightNeededHintText;
    this.spinnerReason = spinnerReason;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtHeader = txtHeader;
    this.viewError = viewError;
  }

  /**
   * The setter is abstract and the getter just below reads mOnAddAttachmentClick directly. A get
   * therefore returns only what the subclass implementation wrote there, and returns null if
   * nothing was written.
   */
  public abstract void setOnAddAttachmentClick(@Nullable Function0 onAddAttachmentClick);

  @Nullable
  public Function0 getOnAddAttachmentClick() {
    return mOnAddAttachmentClick;
  }

  public abstract void setOnCancelClick(@Nullable Function0 onCancelClick);

  @Nullable
  public Function0 getOnCancelClick() {
    return mOnCancelClick;
  }

  public abstract void setOnContactUsClicked(@Nullable Function0 onContactUsClicked);

  @Nullable
  public Function0 getOnContactUsClicked() {
    return mOnContactUsClicked;
  }

  /**
   * The same pattern as the other callbacks: an abstract setter paired with a getter that reads
   * the protected field directly.
   */
  public abstract void setOnSendClick(@Nullable Function0 onSendClick);

  @Nullable
  public Function0 getOnSendClick() {
    return mOnSendClick;
  }

  /**
   * Setting the view model follows the same contract. getVm returns whatever the subclass setter
   * stored in mVm.
   */
  public abstract void setVm(@Nullable DeliveryRejectionViewModel vm);

  @Nullable
  public DeliveryRejectionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDeliveryRejectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and uses the default component. It delegates to the
    // deprecated component overload rather than duplicating the call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeliveryRejectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means LayoutInflater creates no parent-based layout
    // params, and the returned root view is detached. The caller must attach it, for example
    // through setContentView.
    return ViewDataBinding.<ActivityDeliveryRejectionFormBinding>inflateInternal(inflater, R.layout.activity_delivery_rejection_form, null, false, component);
  }

  @NonNull
  public static ActivityDeliveryRejectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root lets LayoutInflater derive layout params from it. With attachToRoot true the
    // inflated view is also added to root; with false, root supplies only the params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeliveryRejectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the parentless path, so both inflation routes yield identically structured
    // bindings.
    return ViewDataBinding.<ActivityDeliveryRejectionFormBinding>inflateInternal(inflater, R.layout.activity_delivery_rejection_form, root, attachToRoot, component);
  }

  public static ActivityDeliveryRejectionFormBinding bind(@NonNull View view) {
    // bind wraps a view that was already inflated from this layout, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryRejectionFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_delivery_rejection_form. The cast assumes that the
    // binding the base class returns for this layout id is of this type.
    return (ActivityDeliveryRejectionFormBinding)bind(component, view, R.layout.activity_delivery_rejection_form);
  }
}
