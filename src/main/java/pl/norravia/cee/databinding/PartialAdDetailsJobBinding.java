/*
 * Binds the job-details layout by inflating it or taking an existing root, then finding each
 * required child view by id and keeping them in final fields. Both inflate overloads end in bind,
 * so every instance comes from the same lookup. Construction fails with a NullPointerException
 * naming the first absent id. The root must be a LinearLayout, because bind casts it without a
 * check.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

public final class PartialAdDetailsJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jobContractIcon;

  @NonNull
  public final TextView jobContractLabel;

  @NonNull
  public final ImageView jobLocationIcon;

  @NonNull
  public final TextView jobLocationLabel;

  /**
   * This is the root view itself, taken by a cast in bind, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout jobParams;

  @NonNull
  public final ImageView jobSalaryIcon;

  @NonNull
  public final TextView jobSalaryLabel;

  @NonNull
  public final ImageView jobTypeIcon;

  @NonNull
  public final TextView jobTypeLabel;

  private PartialAdDetailsJobBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView jobContractIcon, @NonNull TextView jobContractLabel,
      @NonNull ImageView jobLocationIcon, @NonNull TextView jobLocationLabel,
      @NonNull LinearLayout jobParams, @NonNull ImageView jobSalaryIcon,
      @NonNull TextView jobSalaryLabel, @NonNull ImageView jobTypeIcon,
      @NonNull TextView jobTypeLabel) {
    this.rootView = rootView;
    this.jobContractIcon = jobContractIcon;
    this.jobContractLabel = jobContractLabel;
    this.jobLocationIcon = jobLocationIcon;
    this.jobLocationLabel = jobLocationLabel;
    this.jobParams = jobParams;
    this.jobSalaryIcon = jobSalaryIcon;
    this.jobSalaryLabel = jobSalaryLabel;
    this.jobTypeIcon = jobTypeIcon;
    this.jobTypeLabel = jobTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialAdDetailsJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialAdDetailsJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // addView below, so the inflater returns the layout root and not the parent. When
    // attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.partial_ad_details_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialAdDetailsJobBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, and id always holds the id of the lookup in progress. After a
    // break it names the first missing view: if both salary views are absent, only jobSalaryIcon
    // is reported.
    missingId: {
      id = R.id.jobContractIcon;
      ImageView jobContractIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobContractIcon == null) {
        break missingId;
      }

      id = R.id.jobContractLabel;
      TextView jobContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobContractLabel == null) {
        break missingId;
      }

      id = R.id.jobLocationIcon;
      ImageView jobLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobLocationIcon == null) {
        break missingId;
      }

      id = R.id.jobLocationLabel;
      TextView jobLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobLocationLabel == null) {
        break missingId;
      }

      // No lookup here, so this step can never trigger the missing-view branch. The cast throws a
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout jobParams = (LinearLayout) rootView;

      id = R.id.jobSalaryIcon;
      ImageView jobSalaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobSalaryIcon == null) {
        break missingId;
      }

      id = R.id.jobSalaryLabel;
      TextView jobSalaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobSalaryLabel == null) {
        break missingId;
      }

      id = R.id.jobTypeIcon;
      ImageView jobTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeIcon == null) {
        break missingId;
      }

      id = R.id.jobTypeLabel;
      TextView jobTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeLabel == null) {
        break missingId;
      }

      // The root is cast again for the root field, so rootView and jobParams always refer to the
      // same LinearLayout.
      return new PartialAdDetailsJobBinding((LinearLayout) rootView, jobContractIcon,
          jobContractLabel, jobLocationIcon, jobLocationLabel, jobParams, jobSalaryIcon,
          jobSalaryLabel, jobTypeIcon, jobTypeLabel);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the
    // view's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
