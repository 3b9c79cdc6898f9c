/*
 * Declares the data-binding view for the returns_package_info layout. It exposes the layout's
 * close button, handle, title and text views, shield image and tick images as final fields, plus
 * two bindable variables: whether the viewer is a seller, and a close-click callback. A concrete
 * subclass supplies the setters and the binding logic. The static inflate and bind overloads all
 * go to ViewDataBinding with this layout's resource id, and the default component is used when
 * none is given.
 */
package com.norravia.delivery.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.returns.R;

import kotlin.jvm.functions.Function0;

public abstract class ReturnsPackageInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button returnsCloseButton;

  @NonNull
  public final View returnsHandle;

  @NonNull
  public final TextView sdReturnsPackageDescFirst;

  @NonNull
  public final TextView sdReturnsPackageDescTitle;

  @NonNull
  public final TextView sdReturnsPackageFirstText;

  @NonNull
  public final TextView sdReturnsPackageFirstTitle;

  @NonNull
  public final TextView sdReturnsPackageSecondText;

  @NonNull
  public final TextView sdReturnsPackageSecondTitle;

  @NonNull
  public final TextView sdReturnsPackageThirdText;

  @NonNull
  public final TextView sdReturnsPackageThirdTitle;

  @NonNull
  public final ImageView sdReturnsShield;

  @NonNull
  public final TextView sdReturnsTermsAndConditions;

  @NonNull
  public final ImageView sdReturnsTickFirst;

  @NonNull
  public final ImageView sdReturnsTickSecond;

  @NonNull
  public final ImageView sdReturnsTickThird;

  /**
   * Holds the last value passed to setIsSeller; it stays null until set, and getIsSeller returns
   * it as stored.
   */
  @Bindable
  protected Boolean mIsSeller;

  /**
   * Callback run when the close button is clicked; it stays null until setOnCloseClicked stores
   * one, and getOnCloseClicked returns it as stored.
   */
  @Bindable
  protected Function0 mOnCloseClicked;

  public ReturnsPackageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button returnsCloseButton, View returnsHandle, TextView sdReturnsPackageDescFirst,
      TextView sdReturnsPackageDescTitle, TextView sdReturnsPackageFirstText,
      TextView sdReturnsPackageFirstTitle, TextView sdReturnsPackageSecondText,
      TextView sdReturnsPackageSecondTitle, TextView sdReturnsPackageThirdText,
      TextView sdReturnsPackageThirdTitle, ImageView sdReturnsShield,
      TextView sdReturnsTermsAndConditions, ImageView sdReturnsTickFirst,
      ImageView sdReturnsTickSecond, ImageView sdReturnsTickThird) {
    // The view references arrive already resolved from the inflated layout, and the parent class
    // gets the component, root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.returnsCloseButton = returnsCloseButton;
    this.returnsHandle = returnsHandle;
    this.sdReturnsPackageDescFirst = sdReturnsPackageDescFirst;
    this.sdReturnsPackageDescTitle = sdReturnsPackageDescTitle;
    this.sdReturnsPackageFirstText = sdReturnsPackageFirstText;
    this.sdReturnsPackageFirstTitle = sdReturnsPackageFirstTitle;
    this.sdReturnsPackageSecondText = sdReturnsPackageSecondText;
    this.sdReturnsPackageSecondTitle = sdReturnsPackageSecondTitle;
    this.sdReturnsPackageThirdText = sdReturnsPackageThirdText;
    this.sdReturnsPackageThirdTitle = sdReturnsPackageThirdTitle;
    this.sdReturnsShield = sdReturnsShield;
    this.sdReturnsTermsAndConditions = sdReturnsTermsAndConditions;
    this.sdReturnsTickFirst = sdReturnsTickFirst;
    this.sdReturnsTickSecond = sdReturnsTickSecond;
    this.sdReturnsTickThird = sdReturnsTickThird;
  }

  /**
   * Setters are abstract so the concrete binding can mark the value dirty and schedule a rebind,
   * rather than only storing it.
   */
  public abstract void setIsSeller(@Nullable Boolean isSeller);

  @Nullable
  public Boolean getIsSeller() {
    return mIsSeller;
  }

  public abstract void setOnCloseClicked(@Nullable Function0 onCloseClicked);

  @Nullable
  public Function0 getOnCloseClicked() {
    return mOnCloseClicked;
  }

  @NonNull
  public static ReturnsPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReturnsPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReturnsPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Data binding inflates returns_package_info and builds the binding, attaching it to root when
    // attachToRoot is true.
    return ViewDataBinding.<ReturnsPackageInfoBinding>inflateInternal(inflater, R.layout.returns_package_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReturnsPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is never attached.
    return ViewDataBinding.<ReturnsPackageInfoBinding>inflateInternal(inflater, R.layout.returns_package_info, null, false, component);
  }

  public static ReturnsPackageInfoBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnsPackageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The call goes through ViewDataBinding with this layout's id; the cast assumes the view was
    // inflated from returns_package_info.
    return (ReturnsPackageInfoBinding)bind(component, view, R.layout.returns_package_info);
  }
}
