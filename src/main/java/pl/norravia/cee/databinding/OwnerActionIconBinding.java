/*
 * View binding for the owner_action_icon layout: a LinearLayout root with two required children,
 * action_button and action_name. Both inflate overloads finish in bind. bind looks the children up
 * in that order and throws on the first one that is missing, so a missing button is reported even
 * if the name is also missing.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

public final class OwnerActionIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both view fields are non-null once the binding exists, because bind refuses to build it
   * otherwise.
   */
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView actionName;

  private OwnerActionIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionButton, @NonNull TextView actionName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionName = actionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerActionIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerActionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params. Attaching happens explicitly
    // below when requested.
    View root = inflater.inflate(R.layout.owner_action_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerActionIconBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view that was not found, and the message
    // below names that view.
    missingId: {
      id = R.id.action_button;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_name;
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new OwnerActionIconBinding((LinearLayout) rootView, actionButton, actionName);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
