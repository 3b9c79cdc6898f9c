/*
 * Declares the abstract binding for the transaction overview list layout. It exposes sixteen
 * views: an app update error panel, an error panel, an empty state, a KYC panel, a refresh wrapper
 * around the transaction RecyclerView, and two ComposeViews. It also holds eight bindable
 * variables: click callbacks, a UiStatus StateFlow, two view models, a clickable-text map and a
 * transaction list type. Setters are abstract so a subclass can mark views for rebinding, while
 * the getters return the stored fields. Static inflate and bind methods create or attach the
 * binding for R.layout.fragment_overview_list, and the short forms pass DataBindingUtil's default
 * component.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norravia.delivery.contract.TransactionListContract;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.KycRetryViewModel;
import com.norravia.delivery.pl.impl.ui.models.UiStatus;
import com.norravia.delivery.pl.impl.ui.overview.OverviewViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public abstract class FragmentOverviewListBinding extends ViewDataBinding {

  /**
   * View references are final and set once at construction from views the subclass locates.
   */
  @NonNull
  public final TextView appUpdateErrorMessage;

  @NonNull
  public final ConstraintLayout appUpdateErrorView;

  @NonNull
  public final Button emptyActionButton;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ConstraintLayout emptyStateView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final Button kycButton;

  @NonNull
  public final TextView kycButtonDescription;

  @NonNull
  public final ConstraintLayout kycInfo;

  @NonNull
  public final SwipeRefreshLayout refreshOrders;

  @NonNull
  public final ComposeView rejectionModal;

  @NonNull
  public final ComposeView safetyPackage;

  @NonNull
  public final RecyclerView transactionsRecycler;

  @NonNull
  public final TextView updateTitle;

  /**
   * A Function0 takes no arguments; as a raw type its return type is unchecked.
   */
  @Bindable
  protected Function0 mOnUpdateClicked;

  @Bindable
  protected Function0 mOnKycButtonClicked;

  @Bindable
  protected Function0 mOnEmptyButtonClicked;

  /**
   * Held as a StateFlow, so the status can change after binding; the getter returns the flow, not
   * its current value.
   */
  @Bindable
  protected StateFlow<UiStatus> mUiState;

  @Bindable
  protected KycRetryViewModel mKycViewModel;

  @Bindable
  protected OverviewViewModel mVm;

  /**
   * Maps string keys to no-argument actions returning Unit, the same type as the clickableItem
   * variable of the delivery request layout.
   */
  @Bindable
  protected Map<String, Function0<Unit>> mClickableItem;

  @Bindable
  protected TransactionListContract.Type mTransactionType;

  /**
   * Views come in alphabetical order of their names. Several share a type (TextView,
   * ConstraintLayout, Button, ComposeView), so swapped arguments still compile but fill the wrong
   * fields.
   */
  public FragmentOverviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appUpdateErrorMessage, ConstraintLayout appUpdateErrorView, Button emptyActionButton,
      TextView emptyMessage, ConstraintLayout emptyStateView, TextView errorMessage, TextView errorTitle,
      ConstraintLayout errorView, Button kycButton, TextView kycButtonDescription, ConstraintLayout kycInfo,
      SwipeRefreshLayout refreshOrders, ComposeView rejectionModal, ComposeView safetyPackage,
      RecyclerView transactionsRecycler, TextView updateTitle) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appUpdateErrorMessage = appUpdateErrorMessage;
    this.appUpdateErrorView = appUpdateErrorView;
    this.emptyActionButton = emptyActionButton;
    this.emptyMessage = emptyMessage;
    this.emptyStateView = emptyStateView;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.errorView = errorView;
    this.kycButton = kycButton;
    this.kycButtonDescription = kycButtonDescription;
    this.kycInfo = kycInfo;
    this.refreshOrders = refreshOrders;
    this.rejectionModal = rejectionModal;
    this.safetyPackage = safetyPackage;
    this.transactionsRecycler = transactionsRecycler;
    this.updateTitle = updateTitle;
  }

  /**
   * Only declared here, so the subclass decides whether setting a variable marks views dirty and
   * requests a rebind.
   */
  public abstract void setOnUpdateClicked(@Nullable Function0 onUpdateClicked);

  @Nullable
  public Function0 getOnUpdateClicked() {
    return mOnUpdateClicked;
  }

  public abstract void setOnKycButtonClicked(@Nullable Function0 onKycButtonClicked);

  @Nullable
  public Function0 getOnKycButtonClicked() {
    return mOnKycButtonClicked;
  }

  public abstract void setOnEmptyButtonClicked(@Nullable Function0 onEmptyButtonClicked);

  @Nullable
  public Function0 getOnEmptyButtonClicked() {
    return mOnEmptyButtonClicked;
  }

  public abstract void setUiState(@Nullable StateFlow<UiStatus> uiState);

  @Nullable
  public StateFlow<UiStatus> getUiState() {
    return mUiState;
  }

  public abstract void setKycViewModel(@Nullable KycRetryViewModel kycViewModel);

  @Nullable
  public KycRetryViewModel getKycViewModel() {
    return mKycViewModel;
  }

  public abstract void setVm(@Nullable OverviewViewModel vm);

  @Nullable
  public OverviewViewModel getVm() {
    return mVm;
  }

  public abstract void setClickableItem(@Nullable Map<String, Function0<Unit>> clickableItem);

  @Nullable
  public Map<String, Function0<Unit>> getClickableItem() {
    return mClickableItem;
  }

  /**
   * The type is only stored and returned here; how it affects the list is left to the subclass.
   */
  public abstract void setTransactionType(@Nullable TransactionListContract.Type transactionType);

  @Nullable
  public TransactionListContract.Type getTransactionType() {
    return mTransactionType;
  }

  @NonNull
  public static FragmentOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOverviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOverviewListBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on unchanged to inflateInternal along with the layout id.
    return ViewDataBinding.<FragmentOverviewListBinding>inflateInternal(inflater, R.layout.fragment_overview_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOverviewListBinding>inflateInternal(inflater, R.layout.fragment_overview_list, null, false, component);
  }

  @Deprecated
  public static FragmentOverviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the fragment_overview_list layout on view and casts the result to
    // this type.
    return (FragmentOverviewListBinding)bind(component, view, R.layout.fragment_overview_list);
  }
}
