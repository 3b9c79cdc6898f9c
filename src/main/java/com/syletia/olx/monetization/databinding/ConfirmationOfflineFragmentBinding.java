/*
 * Binds the offline payment confirmation: a LinearLayout root with an icon, an included section
 * for each of six offline providers, a footer TextView and a primary button. bind resolves them in
 * that order. Each include is found as a plain View and handed to that section's own binding
 * class, so every section must be present in the layout whichever provider applies. The first
 * missing view, at this level or one checked by a section's bind, ends the call with a
 * NullPointerException naming its id.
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

/** Binds the confirmation_offline_fragment layout: how to finish an offline payment. */
public final class ConfirmationOfflineFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView payOfflineIcon;

  @NonNull
  public final EasypayOfflineBinding easypayOffline;

  @NonNull
  public final MbwayOfflineBinding mbWayOffline;

  @NonNull
  public final MultibancoOfflineBinding multibancoOffline;

  @NonNull
  public final PayshopOfflineBinding payshopOffline;

  @NonNull
  public final PaynetOfflineBinding paynetOffline;

  @NonNull
  public final QiwiOfflineBinding qiwiOffline;

  @NonNull
  public final android.widget.TextView payOfflineFooter;

  @NonNull
  public final android.widget.Button primaryCta;

  private ConfirmationOfflineFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView payOfflineIcon, @NonNull EasypayOfflineBinding easypayOffline, @NonNull MbwayOfflineBinding mbWayOffline, @NonNull MultibancoOfflineBinding multibancoOffline, @NonNull PayshopOfflineBinding payshopOffline, @NonNull PaynetOfflineBinding paynetOffline, @NonNull QiwiOfflineBinding qiwiOffline, @NonNull android.widget.TextView payOfflineFooter, @NonNull android.widget.Button primaryCta) {
    this.rootView = rootView;
    this.payOfflineIcon = payOfflineIcon;
    this.easypayOffline = easypayOffline;
    this.mbWayOffline = mbWayOffline;
    this.multibancoOffline = multibancoOffline;
    this.payshopOffline = payshopOffline;
    this.paynetOffline = paynetOffline;
    this.qiwiOffline = qiwiOffline;
    this.payOfflineFooter = payOfflineFooter;
    this.primaryCta = primaryCta;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationOfflineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationOfflineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.confirmation_offline_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationOfflineFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup updates id before testing for null, and a break jumps straight to the error
    // path below with that id.
    missingId: {
      id = R.id.payOfflineIcon;
      android.widget.ImageView payOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineIcon == null) {
        break missingId;
      }

      id = R.id.easypayOffline;
      // Includes are looked up as plain Views by their include id and then wrapped by the
      // section's binding. EasypayOfflineBinding.bind, for one, casts the view to LinearLayout and
      // looks up three text views inside it.
      View easypayOffline = ViewBindings.findChildViewById(rootView, id);
      if (easypayOffline == null) {
        break missingId;
      }
      // A missing child inside the Easypay section throws from this call with that child's id, so
      // the message may name an id from the section rather than from this layout.
      EasypayOfflineBinding binding_easypayOffline = EasypayOfflineBinding.bind(easypayOffline);

      id = R.id.mbWayOffline;
      View mbWayOffline = ViewBindings.findChildViewById(rootView, id);
      if (mbWayOffline == null) {
        break missingId;
      }
      MbwayOfflineBinding binding_mbWayOffline = MbwayOfflineBinding.bind(mbWayOffline);

      id = R.id.multibancoOffline;
      View multibancoOffline = ViewBindings.findChildViewById(rootView, id);
      if (multibancoOffline == null) {
        break missingId;
      }
      MultibancoOfflineBinding binding_multibancoOffline = MultibancoOfflineBinding.bind(multibancoOffline);

      id = R.id.payshopOffline;
      View payshopOffline = ViewBindings.findChildViewById(rootView, id);
      if (payshopOffline == null) {
        break missingId;
      }
      PayshopOfflineBinding binding_payshopOffline = PayshopOfflineBinding.bind(payshopOffline);

      id = R.id.paynetOffline;
      View paynetOffline = ViewBindings.findChildViewById(rootView, id);
      if (paynetOffline == null) {
        break missingId;
      }
      PaynetOfflineBinding binding_paynetOffline = PaynetOfflineBinding.bind(paynetOffline);

      // The six include lookups follow the same pattern; reordering them changes only which
      // missing id gets reported first.
      id = R.id.qiwiOffline;
      View qiwiOffline = ViewBindings.findChildViewById(rootView, id);
      if (qiwiOffline == null) {
        break missingId;
      }
      QiwiOfflineBinding binding_qiwiOffline = QiwiOfflineBinding.bind(qiwiOffline);

      id = R.id.payOfflineFooter;
      android.widget.TextView payOfflineFooter = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineFooter == null) {
        break missingId;
      }

      id = R.id.primaryCta;
      android.widget.Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      // The constructor receives the section bindings, not the include views; each section's root
      // view is reached through that binding's getRoot.
      return new ConfirmationOfflineFragmentBinding((android.widget.LinearLayout) rootView, payOfflineIcon, binding_easypayOffline, binding_mbWayOffline, binding_multibancoOffline, binding_payshopOffline, binding_paynetOffline, binding_qiwiOffline, payOfflineFooter, primaryCta);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
