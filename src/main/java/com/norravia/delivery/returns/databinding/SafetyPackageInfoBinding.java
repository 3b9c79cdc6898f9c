/*
 * Holds the views of the safety_package_info layout and its three bindable variables: a map of
 * clickable text actions, a seller flag and a close callback. The subclass finds each view and
 * passes it to the constructor. The static inflate and bind helpers create a binding for that
 * layout, or attach one to an existing view, through ViewDataBinding, and they use
 * DataBindingUtil's default component when none is given. The setters are abstract so the subclass
 * can record which variable changed and schedule a rebind. The getters only return the stored
 * fields.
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

import com.norravia.ui.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SafetyPackageInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final View handle;

  @NonNull
  public final TextView sdSafetyPackageAsterisk;

  @NonNull
  public final TextView sdSafetyPackageDescFirst;

  @NonNull
  public final TextView sdSafetyPackageDescSecond;

  @NonNull
  public final TextView sdSafetyPackageDescTitle;

  @NonNull
  public final TextView sdSafetyPackageDotFirst;

  @NonNull
  public final TextView sdSafetyPackageDotSecond;

  @NonNull
  public final TextView sdSafetyPackageFirst;

  @NonNull
  public final TextView sdSafetyPackageSecond;

  @NonNull
  public final ImageView sdShield;

  @NonNull
  public final ImageView sdTickFirst;

  @NonNull
  public final ImageView sdTickSecond;

  /**
   * Keys name clickable phrases and values are the actions to run. The subclass passes the whole
   * map to bindClickableContent for the asterisk text.
   */
  @Bindable
  protected Map<String, Function0<Unit>> mClickableItem;

  /**
   * Boxed so it can be null. The subclass unboxes null as false, which picks the non-seller
   * strings.
   */
  @Bindable
  protected Boolean mIsSeller;

  /**
   * Raw Function0 taking no arguments. The subclass calls it when the close button is clicked, but
   * only if it is set.
   */
  @Bindable
  protected Function0 mOnCloseClicked;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 0 and supplies each
   * view from its bindings array.
   */
  public SafetyPackageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, View handle, TextView sdSafetyPackageAsterisk,
      TextView sdSafetyPackageDescFirst, TextView sdSafetyPackageDescSecond,
      TextView sdSafetyPackageDescTitle, TextView sdSafetyPackageDotFirst,
      TextView sdSafetyPackageDotSecond, TextView sdSafetyPackageFirst,
      TextView sdSafetyPackageSecond, ImageView sdShield, ImageView sdTickFirst,
      ImageView sdTickSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.handle = handle;
    this.sdSafetyPackageAsterisk = sdSafetyPackageAsterisk;
    this.sdSafetyPackageDescFirst = sdSafetyPackageDescFirst;
    this.sdSafetyPackageDescSecond = sdSafetyPackageDescSecond;
    this.sdSafetyPackageDescTitle = sdSafetyPackageDescTitle;
    this.sdSafetyPackageDotFirst = sdSafetyPackageDotFirst;
    this.sdSafetyPackageDotSecond = sdSafetyPackageDotSecond;
    this.sdSafetyPackageFirst = sdSafetyPackageFirst;
    this.sdSafetyPackageSecond = sdSafetyPackageSecond;
    this.sdShield = sdShield;
    this.sdTickFirst = sdTickFirst;
    this.sdTickSecond = sdTickSecond;
  }

  /**
   * A concrete setter must also mark the variable dirty, or the next bind will not redraw the
   * views that depend on it.
   */
  public abstract void setClickableItem(@Nullable Map<String, Function0<Unit>> clickableItem);

  @Nullable
  public Map<String, Function0<Unit>> getClickableItem() {
    return mClickableItem;
  }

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
  public static SafetyPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate, supplying DataBindingUtil's current default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SafetyPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SafetyPackageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SafetyPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates com.norravia.ui's safety_package_info layout. attachToRoot decides whether the new
    // view is added to root.
    return ViewDataBinding.<SafetyPackageInfoBinding>inflateInternal(inflater, R.layout.safety_package_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SafetyPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated view is returned unattached.
    return ViewDataBinding.<SafetyPackageInfoBinding>inflateInternal(inflater, R.layout.safety_package_info, null, false, component);
  }

  @Deprecated
  public static SafetyPackageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the mapper produces for this layout is a
    // SafetyPackageInfoBinding, and it throws if that is not so.
    return (SafetyPackageInfoBinding)bind(component, view, R.layout.safety_package_info);
  }
}
