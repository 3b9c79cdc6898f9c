/*
 * Holds typed references to the four views of the view_error layout and to the retry callback
 * bound to it, and offers the factory methods callers use to get an instance. Each inflate
 * overload without a component forwards to the one that takes a component, passing
 * DataBindingUtil's default component. Those overloads reach ViewDataBinding.inflateInternal with
 * R.layout.view_error, and bind works the same way for a view that is already inflated. The
 * callback setter is abstract, so a subclass decides how a new value reaches the views, while the
 * getter only returns the stored field.
 */
package com.norravia.sellerreputation.databinding;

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

import com.norravia.sellerreputation.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ViewErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Button refreshBtn;

  /**
   * Written by the subclass's setter and read by ViewErrorBindingImpl when the retry button is
   * clicked; while it is null, a click does nothing.
   */
  @Bindable
  protected Function0<Unit> mOnRetryClicked;

  /**
   * Subclasses call this once they have located the views; each view argument is stored unchanged
   * in the public final field of the same name.
   */
  public ViewErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorDesc, ImageView errorImage, TextView errorTitle, Button refreshBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDesc = errorDesc;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.refreshBtn = refreshBtn;
  }

  public abstract void setOnRetryClicked(@Nullable Function0<Unit> onRetryClicked);

  @Nullable
  public Function0<Unit> getOnRetryClicked() {
    return mOnRetryClicked;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; a null root leaves it unattached
    // whatever the flag says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewErrorBinding>inflateInternal(inflater, R.layout.view_error, root, attachToRoot, component);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so no parent layout params apply and the caller must
    // add the root view to a container.
    return ViewDataBinding.<ViewErrorBinding>inflateInternal(inflater, R.layout.view_error, null, false, component);
  }

  public static ViewErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewErrorBinding)bind(component, view, R.layout.view_error);
  }
}
