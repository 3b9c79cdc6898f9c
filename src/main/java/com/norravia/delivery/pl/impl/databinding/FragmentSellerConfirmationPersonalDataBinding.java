/*
 * Base binding for the seller personal-data confirmation layout. It holds four view references,
 * including the nested binding of the content section, and four bindable variables, each with a
 * getter and an abstract setter that a concrete binding implements. The static inflate and bind
 * factories all resolve to the layout fragment_seller_confirmation_personal_data. The variants
 * without a component pass the default DataBindingComponent to the variants that take one.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel;

import kotlin.jvm.functions.Function0;

public abstract class FragmentSellerConfirmationPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ContentConfirmationPersonalDataBinding content;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final NestedScrollView scrollable;

  /**
   * Bindable variables are written only through the abstract setters, so the implementing class
   * can mark them dirty and rebind.
   */
  @Bindable
  protected AdHeaderUI mAdHeaderUI;

  /**
   * A boxed Boolean, so null is a possible value distinct from false.
   */
  @Bindable
  protected Boolean mIsEditMode;

  @Bindable
  protected Function0 mPickDate;

  @Bindable
  protected ConfirmOrderPersonalDetailsViewModel mVm;

  /**
   * The local field count is supplied by the implementing class and tells ViewDataBinding how many
   * observable fields it tracks.
   */
  public FragmentSellerConfirmationPersonalDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContainer,
      ContentConfirmationPersonalDataBinding content, Button proceedButton,
      NestedScrollView scrollable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    // content is the binding of the included section, so its views are reached through it rather
    // than through fields here.
    this.content = content;
    this.proceedButton = proceedButton;
    this.scrollable = scrollable;
  }

  @NonNull
  public static FragmentSellerConfirmationPersonalDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is attached to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSellerConfirmationPersonalDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSellerConfirmationPersonalDataBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout; the casting overload below does the
    // work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSellerConfirmationPersonalDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSellerConfirmationPersonalDataBinding>inflateInternal(inflater, R.layout.fragment_seller_confirmation_personal_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSellerConfirmationPersonalDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attachToRoot match the single-argument inflate.
    return ViewDataBinding.<FragmentSellerConfirmationPersonalDataBinding>inflateInternal(inflater, R.layout.fragment_seller_confirmation_personal_data, null, false, component);
  }

  @Deprecated
  public static FragmentSellerConfirmationPersonalDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is bound against this layout id and the result is cast to this type.
    return (FragmentSellerConfirmationPersonalDataBinding)bind(component, view, R.layout.fragment_seller_confirmation_personal_data);
  }

  @Nullable
  public AdHeaderUI getAdHeaderUI() {
    return mAdHeaderUI;
  }

  /**
   * The abstract setters leave the dirty tracking and the rebind request to the implementing
   * binding.
   */
  public abstract void setAdHeaderUI(@Nullable AdHeaderUI adHeaderUI);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Function0 getPickDate() {
    return mPickDate;
  }

  public abstract void setPickDate(@Nullable Function0 pickDate);

  @Nullable
  public ConfirmOrderPersonalDetailsViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ConfirmOrderPersonalDetailsViewModel vm);
}
