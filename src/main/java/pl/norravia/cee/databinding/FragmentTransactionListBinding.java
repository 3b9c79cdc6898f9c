/*
 * Data-binding class for the fragment_transaction_list layout. It exposes status chips, the chip
 * group that holds them, a swipe-to-refresh container, a list, and nested bindings for included
 * empty and loading layouts. Each static inflate or bind overload without a component argument
 * forwards to the deprecated overload that takes one, using DataBindingUtil's default component.
 * Those overloads hand the layout id to ViewDataBinding, which creates and returns the concrete
 * subclass. setViewModel is abstract, so storing the model and refreshing bound expressions is
 * left to that subclass, while getViewModel only reads the stored field.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.norravia.ui.databinding.OlxLoadingWithCircleBinding;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.ui.transaction.list.TransactionListViewModel;

/**
 * Abstract: instances are never built directly; inflateInternal and bind below return the concrete
 * implementation that the data binding library chooses from the layout id.
 */
public abstract class FragmentTransactionListBinding extends ViewDataBinding {
  @NonNull
  public final Chip accepted;

  @NonNull
  public final Chip all;

  /**
   * A binding for an included layout rather than a plain view, so its own fields reach the views
   * inside that layout.
   */
  @NonNull
  public final ContentEmptyBuyerSafedealBinding empty;

  @NonNull
  public final ChipGroup filter;

  @NonNull
  public final OlxLoadingWithCircleBinding loadingWithCircle;

  @NonNull
  public final Chip rejected;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final Chip waiting;

  /**
   * Written by the subclass's setViewModel; stays null until a view model is set.
   */
  @Bindable
  protected TransactionListViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding so it can set aside room for the observable
   * values this layout's expressions track.
   */
  public FragmentTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip accepted, Chip all, ContentEmptyBuyerSafedealBinding empty, ChipGroup filter,
      OlxLoadingWithCircleBinding loadingWithCircle, Chip rejected, SwipeRefreshLayout swipeRefresh,
      RecyclerView transactionList, Chip waiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accepted = accepted;
    this.all = all;
    this.empty = empty;
    this.filter = filter;
    this.loadingWithCircle = loadingWithCircle;
    this.rejected = rejected;
    this.swipeRefresh = swipeRefresh;
    this.transactionList = transactionList;
    this.waiting = waiting;
  }

  public abstract void setViewModel(@Nullable TransactionListViewModel viewModel);

  @Nullable
  public TransactionListViewModel getViewModel() {
    // Returns null if setViewModel has not been called or was given null.
    return mViewModel;
  }

  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTransactionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step; with attachToRoot true the inflated tree is
    // added to root.
    return ViewDataBinding.<FragmentTransactionListBinding>inflateInternal(inflater, R.layout.fragment_transaction_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionListBinding>inflateInternal(inflater, R.layout.fragment_transaction_list, null, false, component);
  }

  @Deprecated
  public static FragmentTransactionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the cast assumes the view comes from
    // fragment_transaction_list.
    return (FragmentTransactionListBinding)bind(component, view, R.layout.fragment_transaction_list);
  }
}
