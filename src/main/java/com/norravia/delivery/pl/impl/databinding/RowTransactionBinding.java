/*
 * Declares the typed view holder for a transaction row: eighteen views of the row_transaction
 * layout exposed as final fields, plus three bindable variables, namely a click listener, the
 * transaction and a transaction utility. Static inflate methods create the layout and bind methods
 * attach to an existing view, with component-less overloads using DataBindingUtil's default
 * component. Subclasses implement the three abstract setters that store each variable.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.domain.models.Transaction;
import com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener;
import com.norravia.delivery.pl.impl.ui.overview.TransactionUtil;

public abstract class RowTransactionBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final ConstraintLayout clickableArea;

  @NonNull
  public final LinearLayout deliveryConfirmationActionsContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgInfoBoxIcon;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final LinearLayout instructionLabelContainer;

  @NonNull
  public final Button itemOkBtn;

  @NonNull
  public final Button itemProblemBtn;

  /**
   * A ComposeView placed inside this view-based row. This class exposes it but gives it no
   * content.
   */
  @NonNull
  public final ComposeView orderInformation;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final LinearLayout sellerActionsContainer;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ImageView titleLinkIndicator;

  /**
   * The three bindable fields start null. Each is written only by its subclass setter and read
   * back by the matching getter.
   */
  @Bindable
  protected OverviewClickListener mClickListener;

  @Bindable
  protected Transaction mTransaction;

  @Bindable
  protected TransactionUtil mTransactionUtil;

  /**
   * Views arrive in the same order as the fields, which is alphabetical by id. A subclass passes
   * them by position, so it must keep this order. Swapping two views of the same type, such as
   * acceptBtn and rejectBtn, would still compile but would bind the wrong buttons.
   */
  public RowTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptBtn, ImageView adImage, TextView adPrice, ConstraintLayout clickableArea,
      LinearLayout deliveryConfirmationActionsContainer, ImageView imageView, ImageView imgInfoBoxIcon,
      TextView instructionLabel, LinearLayout instructionLabelContainer, Button itemOkBtn,
      Button itemProblemBtn, ComposeView orderInformation, TextView orderTitle, ImageView ratingIcon,
      Button rejectBtn, LinearLayout sellerActionsContainer, TextView statusLabel,
      ImageView titleLinkIndicator) {
    // The local field count is forwarded unchanged. It must match how many observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptBtn = acceptBtn;
    this.adImage = adImage;
    this.adPrice = adPrice;
    this.clickableArea = clickableArea;
    this.deliveryConfirmationActionsContainer = deliveryConfirmationActionsContainer;
    this.imageView = imageView;
    this.imgInfoBoxIcon = imgInfoBoxIcon;
    this.instructionLabel = instructionLabel;
    this.instructionLabelContainer = instructionLabelContainer;
    this.itemOkBtn = itemOkBtn;
    this.itemProblemBtn = itemProblemBtn;
    this.orderInformation = orderInformation;
    this.orderTitle = orderTitle;
    this.ratingIcon = ratingIcon;
    this.rejectBtn = rejectBtn;
    this.sellerActionsContainer = sellerActionsContainer;
    this.statusLabel = statusLabel;
    this.titleLinkIndicator = titleLinkIndicator;
  }

  /**
   * Implementations store the listener. How it is wired to the row's buttons and clickable area
   * depends on the subclass.
   */
  public abstract void setClickListener(@Nullable OverviewClickListener clickListener);

  @Nullable
  public OverviewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Nullable, so an implementation must accept clearing the bound transaction.
   */
  public abstract void setTransaction(@Nullable Transaction transaction);

  @Nullable
  public Transaction getTransaction() {
    return mTransaction;
  }

  /**
   * Stores the utility object that the row's bindings can use alongside the transaction.
   */
  public abstract void setTransactionUtil(@Nullable TransactionUtil transactionUtil);

  @Nullable
  public TransactionUtil getTransactionUtil() {
    return mTransactionUtil;
  }

  @NonNull
  public static RowTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Passing a null root with attachToRoot false returns a
    // detached row, as an adapter typically does before adding it to a list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout params are not applied until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_transaction and returns the binding created for it. When
    // attachToRoot is true, the new view is also added to root.
    return ViewDataBinding.<RowTransactionBinding>inflateInternal(inflater, R.layout.row_transaction, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTransactionBinding>inflateInternal(inflater, R.layout.row_transaction, null, false, component);
  }

  public static RowTransactionBinding bind(@NonNull View view) {
    // Uses the default component. The view must already have been inflated from row_transaction.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding found for row_transaction is a
    // RowTransactionBinding, which requires the view to have come from that layout.
    return (RowTransactionBinding)bind(component, view, R.layout.row_transaction);
  }
}
