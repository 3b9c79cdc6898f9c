/*
 * Wraps the confirmation_extend_fragment views: a LinearLayout root holding a subtitle TextView
 * and two buttons, primary and secondary. Both inflate overloads end in bind, which checks the
 * subtitle, then the primary button, then the secondary one. The first missing view stops it with
 * a NullPointerException naming that id, so callers can use every field without null checks.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletia.olx.monetization.R;

/** Binds the confirmation_extend_fragment layout. */
public final class ConfirmationExtendFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView extendTopSubtitle;

  @NonNull
  public final android.widget.Button primaryCta;

  @NonNull
  public final android.widget.Button secondaryCta;

  private ConfirmationExtendFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView extendTopSubtitle, @NonNull android.widget.Button primaryCta, @NonNull android.widget.Button secondaryCta) {
    this.rootView = rootView;
    this.extendTopSubtitle = extendTopSubtitle;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationExtendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationExtendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; attaching through addView
    // afterwards keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.confirmation_extend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationExtendFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so when the secondary button is missing the
    // message names the secondaryCta id and not an earlier view.
    missingId: {
      id = R.id.extendTopSubtitle;
      android.widget.TextView extendTopSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (extendTopSubtitle == null) {
        break missingId;
      }
      id = R.id.primaryCta;
      android.widget.Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }
      id = R.id.secondaryCta;
      android.widget.Button secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ConfirmationExtendFragmentBinding((android.widget.LinearLayout) rootView, extendTopSubtitle, primaryCta, secondaryCta);
    }
    // Only a break reaches this line; the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
