/*
 * Declares the view fields and the retry-function variable of layout_error_page, plus static
 * factories that inflate that layout or bind an already inflated view of it. A concrete subclass
 * supplies setOnRetry and the binding logic; the constructor only stores the views it is handed.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;

import kotlin.jvm.functions.Function0;

public abstract class LayoutErrorPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentError;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Button refreshBtn;

  @Bindable
  protected Function0 mOnRetry;

  public LayoutErrorPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentError, TextView errorDesc, ImageView errorImage, TextView errorTitle,
      Button refreshBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentError = contentError;
    this.errorDesc = errorDesc;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.refreshBtn = refreshBtn;
  }

  /**
   * LayoutErrorPageBindingImpl implements this by storing the function and scheduling a rebind.
   */
  public abstract void setOnRetry(@Nullable Function0 onRetry);

  @Nullable
  public Function0 getOnRetry() {
    return mOnRetry;
  }

  @NonNull
  public static LayoutErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_error_page into root, attaching only when attachToRoot is true, and returns
    // the binding created for it.
    return ViewDataBinding.<LayoutErrorPageBinding>inflateInternal(inflater, R.layout.layout_error_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<LayoutErrorPageBinding>inflateInternal(inflater, R.layout.layout_error_page, null, false, component);
  }

  public static LayoutErrorPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from layout_error_page, then casts
    // it to this type.
    return (LayoutErrorPageBinding)bind(component, view, R.layout.layout_error_page);
  }
}
