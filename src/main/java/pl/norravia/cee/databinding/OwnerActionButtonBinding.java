/*
 * Abstract data binding for the owner_action_button layout. It exposes a ConstraintLayout
 * container, an ImageButton, a TextView and a bindable MyAdModel.ActionDefinition. The static
 * inflate and bind overloads all delegate to ViewDataBinding with this layout id, and the shorter
 * overloads fill in DataBindingUtil's default component. The concrete subclass implements
 * setActionDefinition and turns the definition into an icon and a label.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.myads.model.MyAdModel;

import pl.norravia.cee.R;

public abstract class OwnerActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final TextView actionName;

  /**
   * Assign this through setActionDefinition. The subclass's setter marks the binding dirty and
   * requests a rebind, which a direct field write would skip.
   */
  @Bindable
  public MyAdModel.ActionDefinition mActionDefinition;

  /**
   * The three views arrive already resolved from the inflated layout, and none of them may be
   * null.
   */
  public OwnerActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionButton, ConstraintLayout actionContainer, TextView actionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.actionName = actionName;
  }

  /**
   * Implementations accept null. A null definition clears the icon and passes null type and extra
   * on to the label adapter.
   */
  public abstract void setActionDefinition(@Nullable MyAdModel.ActionDefinition actionDefinition);

  @Nullable
  public MyAdModel.ActionDefinition getActionDefinition() {
    return mActionDefinition;
  }

  @NonNull
  public static OwnerActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OwnerActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OwnerActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for owner_action_button, typed as this abstract class.
    return ViewDataBinding.<OwnerActionButtonBinding>inflateInternal(inflater, R.layout.owner_action_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OwnerActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OwnerActionButtonBinding>inflateInternal(inflater, R.layout.owner_action_button, null, false, component);
  }

  public static OwnerActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OwnerActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from owner_action_button, because the binding
    // is resolved by that layout id.
    return (OwnerActionButtonBinding)bind(component, view, R.layout.owner_action_button);
  }
}
