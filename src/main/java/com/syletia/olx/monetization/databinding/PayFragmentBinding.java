/*
 * Collects the 16 views of the pay_fragment layout into final public fields. They are a progress
 * bar, a scroll container, the product and payment-method containers, the promo-points, banner and
 * invoice sections, a disclaimer checkbox, a warning label and a submit button. inflate creates
 * the tree detached, optionally adds it to the parent, then calls bind. bind resolves each id in a
 * fixed order and stops at the first missing one. Three ids point at included layouts, which bind
 * wraps in PromoPointsItemBinding, QiwiWalletBannerBinding and InvoiceBannerBinding, so callers
 * reach their inner views through those objects.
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

/** Binds the pay_fragment layout: products, payment methods and the pay button. */
public final class PayFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ProgressBar loading;

  @NonNull
  public final android.widget.ScrollView ScrollContainer;

  @NonNull
  public final android.widget.LinearLayout contentContainer;

  @NonNull
  public final android.widget.TextView payAdTitle;

  @NonNull
  public final android.widget.LinearLayout productsContainer;

  /**
   * This is a nested binding, not a View; its root is the view with id promoPointsContainer.
   * PromoPointsItemBinding.bind requires five inner ids of its own, so an include lacking any of
   * them makes this whole bind fail too.
   */
  @NonNull
  public final PromoPointsItemBinding promoPointsContainer;

  @NonNull
  public final android.widget.LinearLayout pickPaymentMethodContainer;

  @NonNull
  public final android.widget.LinearLayout payTheRestGroup;

  @NonNull
  public final android.widget.TextView payTheRestLabel;

  @NonNull
  public final android.widget.LinearLayout payTheRestContainer;

  @NonNull
  public final QiwiWalletBannerBinding qiwiWalletBanner;

  @NonNull
  public final InvoiceBannerBinding invoiceBanner;

  @NonNull
  public final android.widget.FrameLayout invoiceForm;

  @NonNull
  public final android.widget.CheckBox paymentDisclaimer;

  @NonNull
  public final android.widget.TextView warningInfoLabel;

  @NonNull
  public final android.widget.Button submitButton;

  private PayFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ProgressBar loading, @NonNull android.widget.ScrollView ScrollContainer, @NonNull android.widget.LinearLayout contentContainer, @NonNull android.widget.TextView payAdTitle, @NonNull android.widget.LinearLayout productsContainer, @NonNull PromoPointsItemBinding promoPointsContainer, @NonNull android.widget.LinearLayout pickPaymentMethodContainer, @NonNull android.widget.LinearLayout payTheRestGroup, @NonNull android.widget.TextView payTheRestLabel, @NonNull android.widget.LinearLayout payTheRestContainer, @NonNull QiwiWalletBannerBinding qiwiWalletBanner, @NonNull InvoiceBannerBinding invoiceBanner, @NonNull android.widget.FrameLayout invoiceForm, @NonNull android.widget.CheckBox paymentDisclaimer, @NonNull android.widget.TextView warningInfoLabel, @NonNull android.widget.Button submitButton) {
    this.rootView = rootView;
    this.loading = loading;
    this.ScrollContainer = ScrollContainer;
    this.contentContainer = contentContainer;
    this.payAdTitle = payAdTitle;
    this.productsContainer = productsContainer;
    this.promoPointsContainer = promoPointsContainer;
    this.pickPaymentMethodContainer = pickPaymentMethodContainer;
    this.payTheRestGroup = payTheRestGroup;
    this.payTheRestLabel = payTheRestLabel;
    this.payTheRestContainer = payTheRestContainer;
    this.qiwiWalletBanner = qiwiWalletBanner;
    this.invoiceBanner = invoiceBanner;
    this.invoiceForm = invoiceForm;
    this.paymentDisclaimer = paymentDisclaimer;
    this.warningInfoLabel = warningInfoLabel;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false, so the inflater does not attach the view. Attachment happens
    // only through the addView call below.
    View root = inflater.inflate(R.layout.pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the 16 lookups. A break at, say, the paymentDisclaimer check
    // leaves id equal to R.id.paymentDisclaimer, so the message names that id even though every
    // earlier lookup succeeded.
    missingId: {
      id = R.id.loading;
      android.widget.ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The resource id has a leading underscore while the field is named ScrollContainer, so a
      // rename must update both separately.
      id = R.id._scrollContainer;
      android.widget.ScrollView ScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (ScrollContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      android.widget.LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.payAdTitle;
      android.widget.TextView payAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (payAdTitle == null) {
        break missingId;
      }

      id = R.id.productsContainer;
      android.widget.LinearLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = R.id.promoPointsContainer;
      View promoPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoPointsContainer == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found. A missing inner view therefore throws from
      // PromoPointsItemBinding.bind before any later id here is checked, and its message names the
      // inner id, such as pointsSwitch, rather than promoPointsContainer.
      PromoPointsItemBinding binding_promoPointsContainer = PromoPointsItemBinding.bind(promoPointsContainer);

      id = R.id.pickPaymentMethodContainer;
      android.widget.LinearLayout pickPaymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickPaymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.payTheRestGroup;
      android.widget.LinearLayout payTheRestGroup = ViewBindings.findChildViewById(rootView, id);
      if (payTheRestGroup == null) {
        break missingId;
      }

      id = R.id.payTheRestLabel;
      android.widget.TextView payTheRestLabel = ViewBindings.findChildViewById(rootView, id);
      if (payTheRestLabel == null) {
        break missingId;
      }

      id = R.id.payTheRestContainer;
      android.widget.LinearLayout payTheRestContainer = ViewBindings.findChildViewById(rootView, id);
      if (payTheRestContainer == null) {
        break missingId;
      }

      id = R.id.qiwiWalletBanner;
      View qiwiWalletBanner = ViewBindings.findChildViewById(rootView, id);
      if (qiwiWalletBanner == null) {
        break missingId;
      }
      // The banner is wrapped immediately, in the same way as the promo points include. Its
      // binding is built before invoiceBanner is looked up.
      QiwiWalletBannerBinding binding_qiwiWalletBanner = QiwiWalletBannerBinding.bind(qiwiWalletBanner);

      id = R.id.invoiceBanner;
      View invoiceBanner = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBanner == null) {
        break missingId;
      }
      InvoiceBannerBinding binding_invoiceBanner = InvoiceBannerBinding.bind(invoiceBanner);

      id = R.id.invoiceForm;
      android.widget.FrameLayout invoiceForm = ViewBindings.findChildViewById(rootView, id);
      if (invoiceForm == null) {
        break missingId;
      }

      id = R.id.paymentDisclaimer;
      android.widget.CheckBox paymentDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDisclaimer == null) {
        break missingId;
      }

      id = R.id.warningInfoLabel;
      android.widget.TextView warningInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningInfoLabel == null) {
        break missingId;
      }

      id = R.id.submitButton;
      android.widget.Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type
      // (LinearLayout, TextView), so swapping two of them would still compile but put the wrong
      // views in the fields.
      return new PayFragmentBinding((android.widget.FrameLayout) rootView, loading, ScrollContainer, contentContainer, payAdTitle, productsContainer, binding_promoPointsContainer, pickPaymentMethodContainer, payTheRestGroup, payTheRestLabel, payTheRestContainer, binding_qiwiWalletBanner, binding_invoiceBanner, invoiceForm, paymentDisclaimer, warningInfoLabel, submitButton);
    }
    // The resource name is looked up only on the failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
