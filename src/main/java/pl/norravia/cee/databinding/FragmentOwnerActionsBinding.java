/*
 * Abstract data binding for the fragment_owner_actions layout. It exposes a LinearLayout
 * actionsContainer and a bindable OwnerActionsViewModel held in mVm. Every static inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or bind with this layout id, and the
 * shorter overloads supply DataBindingUtil's default component. A concrete subclass implements
 * setVm and runs the actual binding.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.norravia.cee.R;
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel;

public abstract class FragmentOwnerActionsBinding extends ViewDataBinding {
  /**
   * Set this through setVm. The subclass's setter also marks the binding dirty and requests a
   * rebind, whereas writing the field directly does neither.
   */
  @Bindable
  public OwnerActionsViewModel mVm;

  @NonNull
  public final LinearLayout actionsContainer;

  /**
   * The subclass passes 0 as _localFieldCount, so the base binding tracks no observable fields for
   * this layout.
   */
  public FragmentOwnerActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
  }

  /**
   * Implementations store the view model and schedule a rebind. A null view model is accepted.
   */
  public abstract void setVm(@Nullable OwnerActionsViewModel vm);

  @Nullable
  public OwnerActionsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentOwnerActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOwnerActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOwnerActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for this layout id, typed here as the
    // abstract class.
    return ViewDataBinding.<FragmentOwnerActionsBinding>inflateInternal(inflater, R.layout.fragment_owner_actions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOwnerActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOwnerActionsBinding>inflateInternal(inflater, R.layout.fragment_owner_actions, null, false, component);
  }

  public static FragmentOwnerActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOwnerActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_owner_actions, because the
    // binding is looked up by that layout id.
    return (FragmentOwnerActionsBinding)bind(component, view, R.layout.fragment_owner_actions);
  }
}
