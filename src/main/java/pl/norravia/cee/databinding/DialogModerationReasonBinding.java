/*
 * View binding for the dialog_moderation_reason layout: inflate builds the view tree, and bind
 * resolves seven required children by id into typed fields. If a child is absent, bind throws
 * NullPointerException carrying the resource name of the first one not found. The root is held
 * privately and returned only through getRoot().
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

public final class DialogModerationReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind still requires it, so
   * removing it from the layout breaks binding.
   */
  @NonNull
  public final Barrier ctaBarrier;

  @NonNull
  public final Button editAdButton;

  @NonNull
  public final TextView reason;

  @NonNull
  public final NestedScrollView reasonContainer;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View topView;

  private DialogModerationReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull Barrier ctaBarrier, @NonNull Button editAdButton,
      @NonNull TextView reason, @NonNull NestedScrollView reasonContainer, @NonNull TextView title,
      @NonNull View topView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ctaBarrier = ctaBarrier;
    this.editAdButton = editAdButton;
    this.reason = reason;
    this.reasonContainer = reasonContainer;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModerationReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModerationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so root is always the layout's own root,
    // which bind needs; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_moderation_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModerationReasonBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    missingId: {
      // Checked in this order; the first id not found is the one reported.
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctaBarrier;
      Barrier ctaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ctaBarrier == null) {
        break missingId;
      }

      id = R.id.editAdButton;
      Button editAdButton = ViewBindings.findChildViewById(rootView, id);
      if (editAdButton == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonContainer;
      NestedScrollView reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new DialogModerationReasonBinding((ConstraintLayout) rootView, closeButton, ctaBarrier,
          editAdButton, reason, reasonContainer, title, topView);
    }
    // Example: a layout lacking reasonContainer breaks out at that step with id =
    // R.id.reasonContainer, whose name goes into the message; the ids checked before it were all
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
