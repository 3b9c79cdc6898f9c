/*
 * Binds the views of the fragment_feedback_summary layout to typed fields, with a NestedScrollView
 * as the root. Callers either use one of the inflate overloads, which end in bind, or pass an
 * already inflated view to bind directly. bind looks up each of the eight required child views by
 * id. If any is absent, it throws with the resource name of the first one missing. A layout that
 * drops or renames one of these ids therefore fails at bind time, not later at first use of a
 * field.
 */
package com.norravia.sellerreputation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.sellerreputation.R;

public final class FragmentFeedbackSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final LinearLayout feedbackPendingContent;

  @NonNull
  public final RecyclerView feedbackPendingRecyclerView;

  @NonNull
  public final Button reportUserButton;

  @NonNull
  public final ConstraintLayout summaryContent;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentFeedbackSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView descView, @NonNull Button doneButton, @NonNull ImageView doneImage,
      @NonNull LinearLayout feedbackPendingContent,
      @NonNull RecyclerView feedbackPendingRecyclerView, @NonNull Button reportUserButton,
      @NonNull ConstraintLayout summaryContent, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descView = descView;
    this.doneButton = doneButton;
    this.doneImage = doneImage;
    this.feedbackPendingContent = feedbackPendingContent;
    this.feedbackPendingRecyclerView = feedbackPendingRecyclerView;
    this.reportUserButton = reportUserButton;
    this.summaryContent = summaryContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and added by hand afterwards. This way bind
    // gets the layout root itself, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_feedback_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in field order. id is reassigned before each one, so after a break it
      // still holds the id that failed.
      id = R.id.descView;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneImage;
      ImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.feedbackPendingContent;
      LinearLayout feedbackPendingContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPendingContent == null) {
        break missingId;
      }

      id = R.id.feedbackPendingRecyclerView;
      RecyclerView feedbackPendingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPendingRecyclerView == null) {
        break missingId;
      }

      id = R.id.reportUserButton;
      Button reportUserButton = ViewBindings.findChildViewById(rootView, id);
      if (reportUserButton == null) {
        break missingId;
      }

      id = R.id.summaryContent;
      ConstraintLayout summaryContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryContent == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, even after all the lookups succeed.
      return new FragmentFeedbackSummaryBinding((NestedScrollView) rootView, descView, doneButton,
          doneImage, feedbackPendingContent, feedbackPendingRecyclerView, reportUserButton,
          summaryContent, titleView);
    }
    // Only reached through a break, so id names the first missing view. getResourceName turns it
    // into a package:type/entry string for the message. For example, if titleView alone were
    // absent, its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
