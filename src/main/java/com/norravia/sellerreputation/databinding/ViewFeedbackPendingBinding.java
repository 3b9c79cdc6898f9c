/*
 * Binds the views of the view_feedback_pending layout to typed fields, with a FrameLayout as the
 * root. Both inflate overloads end in bind, which also accepts a view inflated elsewhere. bind
 * requires all seven child views, including the buttonTopBarrier helper, and stops at the first id
 * it cannot find. It then reports that view's resource name in a NullPointerException, so a
 * mismatch between the layout and these fields shows up as soon as binding is attempted.
 */
package com.norravia.sellerreputation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.sellerreputation.R;

public final class ViewFeedbackPendingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adPreviewImageView;

  /**
   * A ConstraintLayout Barrier is a view in the hierarchy, so it is looked up and required like
   * the other views.
   */
  @NonNull
  public final Barrier buttonTopBarrier;

  @NonNull
  public final ConstraintLayout pendingBackground;

  @NonNull
  public final Button pendingButton;

  @NonNull
  public final TextView pendingDescTextView;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final ImageView sellerProfileImageView;

  /**
   * Private, so a binding only exists once bind has found every view.
   */
  private ViewFeedbackPendingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adPreviewImageView, @NonNull Barrier buttonTopBarrier,
      @NonNull ConstraintLayout pendingBackground, @NonNull Button pendingButton,
      @NonNull TextView pendingDescTextView, @NonNull Button rateButton,
      @NonNull ImageView sellerProfileImageView) {
    this.rootView = rootView;
    this.adPreviewImageView = adPreviewImageView;
    this.buttonTopBarrier = buttonTopBarrier;
    this.pendingBackground = pendingBackground;
    this.pendingButton = pendingButton;
    this.pendingDescTextView = pendingDescTextView;
    this.rateButton = rateButton;
    this.sellerProfileImageView = sellerProfileImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout params are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the root manually when asked. The view passed to bind
    // is then the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_feedback_pending, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackPendingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the missing view.
      id = R.id.adPreviewImageView;
      ImageView adPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (adPreviewImageView == null) {
        break missingId;
      }

      id = R.id.buttonTopBarrier;
      Barrier buttonTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopBarrier == null) {
        break missingId;
      }

      id = R.id.pendingBackground;
      ConstraintLayout pendingBackground = ViewBindings.findChildViewById(rootView, id);
      if (pendingBackground == null) {
        break missingId;
      }

      id = R.id.pendingButton;
      Button pendingButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingButton == null) {
        break missingId;
      }

      id = R.id.pendingDescTextView;
      TextView pendingDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (pendingDescTextView == null) {
        break missingId;
      }

      id = R.id.rateButton;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.sellerProfileImageView;
      ImageView sellerProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (sellerProfileImageView == null) {
        break missingId;
      }

      // The root has to be a FrameLayout for this cast. Another root type would throw
      // ClassCastException even though every lookup passed.
      return new ViewFeedbackPendingBinding((FrameLayout) rootView, adPreviewImageView,
          buttonTopBarrier, pendingBackground, pendingButton, pendingDescTextView, rateButton,
          sellerProfileImageView);
    }
    // Reached only when a lookup breaks out. The id is turned into its package:type/entry name,
    // so, for example, a missing rateButton is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
