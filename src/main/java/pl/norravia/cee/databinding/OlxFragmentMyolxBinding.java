/*
 * Declares the data-binding class for R.layout.olx_fragment_myolx, exposing its views, two
 * included header layouts as nested bindings, and two bindable variables: a fragment and a view
 * model. The static inflate and bind methods pass the layout ID and a binding component to
 * ViewDataBinding, which produces the concrete binding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The variable setters are abstract, so storing a value and
 * refreshing bound expressions is left to the concrete subclass.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.norravia.cee.R;
import pl.norravia.myolx.data.MyOlxViewModel;
import pl.norravia.myolx.ui.MyOlxFragment;

public abstract class OlxFragmentMyolxBinding extends ViewDataBinding {
  /**
   * Bindings of included layouts rather than plain views, so the header's own views are reached
   * through these objects.
   */
  @NonNull
  public final OlxMyolxLoggedInHeaderBinding loggedInHeader;

  @NonNull
  public final OlxMyolxLoggedOutHeaderBinding loggedOutHeader;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scroll;

  @Bindable
  public MyOlxFragment mFragment;

  @Bindable
  public MyOlxViewModel mViewmodel;

  public OlxFragmentMyolxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OlxMyolxLoggedInHeaderBinding loggedInHeader,
      OlxMyolxLoggedOutHeaderBinding loggedOutHeader, Button logoutButton,
      RecyclerView recyclerView, NestedScrollView scroll) {
    // _localFieldCount sizes the observer slots ViewDataBinding keeps for observable fields used
    // by this layout's expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.loggedInHeader = loggedInHeader;
    this.loggedOutHeader = loggedOutHeader;
    this.logoutButton = logoutButton;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
  }

  public abstract void setFragment(@Nullable MyOlxFragment fragment);

  @Nullable
  public MyOlxFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewmodel(@Nullable MyOlxViewModel viewmodel);

  @Nullable
  public MyOlxViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static OlxFragmentMyolxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OlxFragmentMyolxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OlxFragmentMyolxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads still do the work: the non-deprecated inflate methods delegate to
    // them with the default component. This one never attaches to a parent.
    return ViewDataBinding.<OlxFragmentMyolxBinding>inflateInternal(inflater, R.layout.olx_fragment_myolx, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OlxFragmentMyolxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<OlxFragmentMyolxBinding>inflateInternal(inflater, R.layout.olx_fragment_myolx, parent, attachToParent, component);
  }

  public static OlxFragmentMyolxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OlxFragmentMyolxBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout ID, and the result is cast here.
    // Unlike inflate, this method is not marked @NonNull.
    return (OlxFragmentMyolxBinding)bind(component, view, R.layout.olx_fragment_myolx);
  }
}
