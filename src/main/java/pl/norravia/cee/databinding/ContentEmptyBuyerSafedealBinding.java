/*
 * Defines the abstract data-binding class for the content_empty_buyer_safedeal layout. It holds
 * that layout's views as final fields and two bindable inputs: a no-argument click callback and a
 * TransactionListViewModel. Subclasses implement the setters for those inputs. The static inflate
 * methods inflate the layout through ViewDataBinding.inflateInternal and cast the result, while
 * bind attaches to a view that is already inflated. Every overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent().
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.ui.transaction.list.TransactionListViewModel;

public abstract class ContentEmptyBuyerSafedealBinding extends ViewDataBinding {
  @NonNull
  public final Barrier belowContent;

  @NonNull
  public final TextView buyerTitle;

  @NonNull
  public final NestedScrollView contentEmpty;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView item1Badge;

  @NonNull
  public final Barrier item1Bottom;

  @NonNull
  public final TextView item1Text;

  @NonNull
  public final TextView item2Badge;

  @NonNull
  public final Barrier item2Bottom;

  @NonNull
  public final TextView item2Text;

  @NonNull
  public final TextView item3Badge;

  @NonNull
  public final Barrier item3Bottom;

  @NonNull
  public final TextView item3Text;

  @NonNull
  public final TextView item4Badge;

  @NonNull
  public final TextView item4Text;

  @NonNull
  public final TextView sellerDetails;

  @NonNull
  public final TextView sellerTitle;

  /**
   * The no-argument action stored here by setOnMoreInfoClicked; the implementation below reads it
   * only when its button is clicked.
   */
  @Bindable
  protected Function0 mOnMoreInfoClicked;

  /**
   * The screen's view model; the implementation reads its state flow and user type to decide which
   * views are visible.
   */
  @Bindable
  protected TransactionListViewModel mViewModel;

  /**
   * Stores the views exactly as handed in, so callers must pass them in parameter order;
   * _localFieldCount is the number of observable slots the base class reserves.
   */
  public ContentEmptyBuyerSafedealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier belowContent, TextView buyerTitle, NestedScrollView contentEmpty,
      ImageView icon, TextView item1Badge, Barrier item1Bottom, TextView item1Text,
      TextView item2Badge, Barrier item2Bottom, TextView item2Text, TextView item3Badge,
      Barrier item3Bottom, TextView item3Text, TextView item4Badge, TextView item4Text,
      TextView sellerDetails, TextView sellerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.belowContent = belowContent;
    this.buyerTitle = buyerTitle;
    this.contentEmpty = contentEmpty;
    this.icon = icon;
    this.item1Badge = item1Badge;
    this.item1Bottom = item1Bottom;
    this.item1Text = item1Text;
    this.item2Badge = item2Badge;
    this.item2Bottom = item2Bottom;
    this.item2Text = item2Text;
    this.item3Badge = item3Badge;
    this.item3Bottom = item3Bottom;
    this.item3Text = item3Text;
    this.item4Badge = item4Badge;
    this.item4Text = item4Text;
    this.sellerDetails = sellerDetails;
    this.sellerTitle = sellerTitle;
  }

  /**
   * The implementation in this document assigns mOnMoreInfoClicked, marks its dirty bit and
   * requests a rebind, so the getter below sees the new value at once.
   */
  public abstract void setOnMoreInfoClicked(@Nullable Function0 OnMoreInfoClicked);

  @Nullable
  public Function0 getOnMoreInfoClicked() {
    return mOnMoreInfoClicked;
  }

  /**
   * The implementation assigns mViewModel and schedules a rebind that re-reads the state flow and
   * user type.
   */
  public abstract void setViewModel(@Nullable TransactionListViewModel viewModel);

  @Nullable
  public TransactionListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without an explicit component by passing the default binding component to the
   * deprecated overload.
   */
  @NonNull
  public static ContentEmptyBuyerSafedealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentEmptyBuyerSafedealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.content_empty_buyer_safedeal into root, attaching only when attachToRoot is
   * true, and casts the base binding to this type.
   */
  @Deprecated
  @NonNull
  public static ContentEmptyBuyerSafedealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContentEmptyBuyerSafedealBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_empty_buyer_safedeal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, which suits callers that place the root view
   * themselves.
   */
  @Deprecated
  @NonNull
  public static ContentEmptyBuyerSafedealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContentEmptyBuyerSafedealBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_empty_buyer_safedeal, null, false, component);
  }

  /**
   * Binds an existing view tree using the default component.
   */
  public static ContentEmptyBuyerSafedealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up for the given view and layout id and casts it to this type.
   */
  @Deprecated
  public static ContentEmptyBuyerSafedealBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentEmptyBuyerSafedealBinding)bind(component, view, R.layout.content_empty_buyer_safedeal);
  }
}
