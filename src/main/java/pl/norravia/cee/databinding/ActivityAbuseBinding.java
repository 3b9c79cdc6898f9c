/*
 * Abstract data binding for the activity_abuse layout: it holds typed references to the layout's
 * views and the bound AbuseViewModel, and its static inflate and bind helpers pass the layout id
 * to ViewDataBinding, which returns the concrete binding. Callers inflate or bind first, then call
 * setViewModel so the subclass can push the model's state into the views. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

import pl.norravia.cee.R;
import pl.velvolin.activities.abuse.AbuseViewModel;

public abstract class ActivityAbuseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final InputTextEdit edtDescription;

  @NonNull
  public final ListView lv;

  /**
   * Binding of the included network-error layout rather than a plain view.
   */
  @NonNull
  public final NetworkErrorBinding networkError;

  @NonNull
  public final OlxIndefiniteProgressBar progressWheel;

  @NonNull
  public final RecyclerView reasonsList;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Set through setViewModel, which also marks the bindings dirty and requests a rebind; assigning
   * the field directly would not refresh any view.
   */
  @Bindable
  public AbuseViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view references arrive already resolved from the layout.
   */
  public ActivityAbuseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnDone, TextView descriptionTitle, InputTextEdit edtDescription,
      ListView lv, NetworkErrorBinding networkError, OlxIndefiniteProgressBar progressWheel,
      RecyclerView reasonsList, NestedScrollView scroll, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.descriptionTitle = descriptionTitle;
    this.edtDescription = edtDescription;
    this.lv = lv;
    this.networkError = networkError;
    this.progressWheel = progressWheel;
    this.reasonsList = reasonsList;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityAbuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated layout is added to root.
   */
  @NonNull
  public static ActivityAbuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAbuseBinding>inflateInternal(inflater, R.layout.activity_abuse, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAbuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and its root gets no parent layout
    // params.
    return ViewDataBinding.<ActivityAbuseBinding>inflateInternal(inflater, R.layout.activity_abuse, null, false, component);
  }

  public static ActivityAbuseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAbuseBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the activity_abuse layout id and casts the result to this type.
    return (ActivityAbuseBinding)bind(component, view, R.layout.activity_abuse);
  }

  @Nullable
  public AbuseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by ActivityAbuseBindingImpl, which stores the model, sets its dirty bit and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AbuseViewModel viewModel);
}
