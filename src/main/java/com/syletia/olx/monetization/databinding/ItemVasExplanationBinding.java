/*
 * Binds the item_vas_explanation layout: a title and description TextView, an icon ImageView and a
 * featureBenefits ComposeView under a ConstraintLayout root. inflate creates the layout and passes
 * its root to bind, which resolves the four children by id in the order description,
 * featureBenefits, icon, title. It throws a NullPointerException naming the first one absent.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syletia.olx.monetization.R;

public final class ItemVasExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * A ComposeView hosts Jetpack Compose content, which is supplied through its setContent method
   * rather than by this binding.
   */
  @NonNull
  public final ComposeView featureBenefits;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemVasExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ComposeView featureBenefits, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.featureBenefits = featureBenefits;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVasExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVasExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below so the returned view is
    // the item root, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_vas_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static ItemVasExplanationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out with id still set to its lookup, so the throw below reports it. If
    // description is missing, for instance, the later lookups never run.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.featureBenefits;
      ComposeView featureBenefits = ViewBindings.findChildViewById(rootView, id);
      if (featureBenefits == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found; a root of another type
      // throws ClassCastException.
      return new ItemVasExplanationBinding((ConstraintLayout) rootView, description,
          featureBenefits, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
