/*
 * Defines the abstract data-binding class for the dialog_safedeal_delete_card layout. It holds the
 * dialog's six views and four bindable inputs: the card to show, a seller flag, and close and
 * confirm callbacks. Subclasses implement the setters and push values into the views. The static
 * inflate and bind methods create or attach the binding for that layout, and every overload
 * without a component argument forwards DataBindingUtil's default component.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.domain.model.CardModel;

public abstract class DialogSafedealDeleteCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final Button close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final View handle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The card whose formatted number and brand icon the implementation shows in cardNumber.
   */
  @Bindable
  protected CardModel mCardModel;

  /**
   * Action the implementation runs when the close button is clicked, if it is not null.
   */
  @Bindable
  protected Function0 mOnCloseClicked;

  /**
   * Action the implementation runs when the confirm button is clicked, if it is not null.
   */
  @Bindable
  protected Function0 mOnConfirmClicked;

  /**
   * Boxed so it can be null; the implementation treats null like false and shows the buyer
   * subtitle.
   */
  @Bindable
  protected Boolean mSeller;

  /**
   * Stores the views as passed, so callers must supply them in this parameter order.
   */
  public DialogSafedealDeleteCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardNumber, Button close, Button confirm, View handle,
      TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.close = close;
    this.confirm = confirm;
    this.handle = handle;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setCardModel(@Nullable CardModel cardModel);

  @Nullable
  public CardModel getCardModel() {
    return mCardModel;
  }

  public abstract void setOnCloseClicked(@Nullable Function0 OnCloseClicked);

  @Nullable
  public Function0 getOnCloseClicked() {
    return mOnCloseClicked;
  }

  public abstract void setOnConfirmClicked(@Nullable Function0 OnConfirmClicked);

  @Nullable
  public Function0 getOnConfirmClicked() {
    return mOnConfirmClicked;
  }

  /**
   * The implementation stores the flag and triggers recomputation of the subtitle text.
   */
  public abstract void setSeller(@Nullable Boolean seller);

  @Nullable
  public Boolean getSeller() {
    return mSeller;
  }

  /**
   * Inflates using the default binding component.
   */
  @NonNull
  public static DialogSafedealDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSafedealDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_safedeal_delete_card into root, attaching only when attachToRoot is
   * true, and casts the result.
   */
  @Deprecated
  @NonNull
  public static DialogSafedealDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSafedealDeleteCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_safedeal_delete_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @Deprecated
  @NonNull
  public static DialogSafedealDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSafedealDeleteCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_safedeal_delete_card, null, false, component);
  }

  /**
   * Binds an already inflated dialog view using the default component.
   */
  public static DialogSafedealDeleteCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up for the view and this layout id and casts it to this type.
   */
  @Deprecated
  public static DialogSafedealDeleteCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSafedealDeleteCardBinding)bind(component, view, R.layout.dialog_safedeal_delete_card);
  }
}
