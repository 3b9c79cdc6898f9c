/*
 * Binds the variant_card layout to typed fields so callers can reach its views without repeated ID
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each required child by ID and throws a NullPointerException naming the first one absent; only
 * when all are present does it pass them to the private constructor. The root itself also serves
 * as variantCard, and the view under variantTakeRate is wrapped in its own
 * VariantCardTakeRateBinding, so this binding holds one nested binding. All fields are final and
 * set once, so a binding stays tied to the view tree it was built from.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syletia.olx.monetization.R;

public final class VariantCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in variantCard, so the two fields
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeVariantCategories;

  @NonNull
  public final TextView composeVariantFeaturesInfo;

  @NonNull
  public final ToggleButton featuresToggle;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  /**
   * Not looked up by ID: bind takes rootView itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout variantCard;

  @NonNull
  public final TextView variantCategories;

  @NonNull
  public final Barrier variantCategoriesBarrier;

  @NonNull
  public final TextView variantCategoriesExperiment;

  @NonNull
  public final TextView variantDiscountPercent;

  @NonNull
  public final LinearLayout variantFeatures;

  @NonNull
  public final LinearLayout variantFeaturesCollapsed;

  @NonNull
  public final TextView variantFeaturesInfo;

  @NonNull
  public final TextView variantHistoricallyLowestPrice;

  @NonNull
  public final TextView variantOriginalPrice;

  @NonNull
  public final TextView variantPrice;

  /**
   * A nested binding rather than a view; its own fields give access to the views inside the view
   * found under R.id.variantTakeRate.
   */
  @NonNull
  public final VariantCardTakeRateBinding variantTakeRate;

  @NonNull
  public final TextView variantUnitPrice;

  @NonNull
  public final Barrier variantUnitPriceBarrier;

  @NonNull
  public final ComposeView variantUnitPriceExperiment;

  @NonNull
  public final TextView variantZone;

  /**
   * Private so instances come only from bind, which has already null-checked every looked-up view;
   * the constructor itself checks nothing and only copies references.
   */
  private VariantCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeVariantCategories,
      @NonNull TextView composeVariantFeaturesInfo, @NonNull ToggleButton featuresToggle,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull ConstraintLayout variantCard, @NonNull TextView variantCategories,
      @NonNull Barrier variantCategoriesBarrier, @NonNull TextView variantCategoriesExperiment,
      @NonNull TextView variantDiscountPercent, @NonNull LinearLayout variantFeatures,
      @NonNull LinearLayout variantFeaturesCollapsed, @NonNull TextView variantFeaturesInfo,
      @NonNull TextView variantHistoricallyLowestPrice, @NonNull TextView variantOriginalPrice,
      @NonNull TextView variantPrice, @NonNull VariantCardTakeRateBinding variantTakeRate,
      @NonNull TextView variantUnitPrice, @NonNull Barrier variantUnitPriceBarrier,
      @NonNull ComposeView variantUnitPriceExperiment, @NonNull TextView variantZone) {
    this.rootView = rootView;
    this.composeVariantCategories = composeVariantCategories;
    this.composeVariantFeaturesInfo = composeVariantFeaturesInfo;
    this.featuresToggle = featuresToggle;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.variantCard = variantCard;
    this.variantCategories = variantCategories;
    this.variantCategoriesBarrier = variantCategoriesBarrier;
    this.variantCategoriesExperiment = variantCategoriesExperiment;
    this.variantDiscountPercent = variantDiscountPercent;
    this.variantFeatures = variantFeatures;
    this.variantFeaturesCollapsed = variantFeaturesCollapsed;
    this.variantFeaturesInfo = variantFeaturesInfo;
    this.variantHistoricallyLowestPrice = variantHistoricallyLowestPrice;
    this.variantOriginalPrice = variantOriginalPrice;
    this.variantPrice = variantPrice;
    this.variantTakeRate = variantTakeRate;
    this.variantUnitPrice = variantUnitPrice;
    this.variantUnitPriceBarrier = variantUnitPriceBarrier;
    this.variantUnitPriceExperiment = variantUnitPriceExperiment;
    this.variantZone = variantZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static VariantCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // rather than the parent, which is what bind needs; the parent only supplies layout params.
    // Attaching is done below with addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.variant_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariantCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Example: if featuresToggle is absent, the first two lookups succeed, id is set to
    // R.id.featuresToggle, the null check breaks out, and the thrown message ends with that ID's
    // resource name, of the form package:id/featuresToggle; the remaining views are never looked
    // up.
    missingId: {
      id = R.id.composeVariantCategories;
      ComposeView composeVariantCategories = ViewBindings.findChildViewById(rootView, id);
      if (composeVariantCategories == null) {
        break missingId;
      }

      id = R.id.composeVariantFeaturesInfo;
      TextView composeVariantFeaturesInfo = ViewBindings.findChildViewById(rootView, id);
      if (composeVariantFeaturesInfo == null) {
        break missingId;
      }

      id = R.id.featuresToggle;
      ToggleButton featuresToggle = ViewBindings.findChildViewById(rootView, id);
      if (featuresToggle == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      // The card root is variantCard itself, so no lookup or null check is made and id keeps
      // guideStart's value; a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout variantCard = (ConstraintLayout) rootView;

      id = R.id.variantCategories;
      TextView variantCategories = ViewBindings.findChildViewById(rootView, id);
      if (variantCategories == null) {
        break missingId;
      }

      id = R.id.variantCategoriesBarrier;
      Barrier variantCategoriesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (variantCategoriesBarrier == null) {
        break missingId;
      }

      id = R.id.variantCategoriesExperiment;
      TextView variantCategoriesExperiment = ViewBindings.findChildViewById(rootView, id);
      if (variantCategoriesExperiment == null) {
        break missingId;
      }

      id = R.id.variantDiscountPercent;
      TextView variantDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (variantDiscountPercent == null) {
        break missingId;
      }

      id = R.id.variantFeatures;
      LinearLayout variantFeatures = ViewBindings.findChildViewById(rootView, id);
      if (variantFeatures == null) {
        break missingId;
      }

      id = R.id.variantFeaturesCollapsed;
      LinearLayout variantFeaturesCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (variantFeaturesCollapsed == null) {
        break missingId;
      }

      id = R.id.variantFeaturesInfo;
      TextView variantFeaturesInfo = ViewBindings.findChildViewById(rootView, id);
      if (variantFeaturesInfo == null) {
        break missingId;
      }

      id = R.id.variantHistoricallyLowestPrice;
      TextView variantHistoricallyLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (variantHistoricallyLowestPrice == null) {
        break missingId;
      }

      id = R.id.variantOriginalPrice;
      TextView variantOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (variantOriginalPrice == null) {
        break missingId;
      }

      id = R.id.variantPrice;
      TextView variantPrice = ViewBindings.findChildViewById(rootView, id);
      if (variantPrice == null) {
        break missingId;
      }

      id = R.id.variantTakeRate;
      View variantTakeRate = ViewBindings.findChildViewById(rootView, id);
      if (variantTakeRate == null) {
        break missingId;
      }
      // Binds the views inside the take-rate view before the lookups below continue; anything this
      // call throws leaves bind at once, before variantUnitPrice and the later views are checked.
      VariantCardTakeRateBinding binding_variantTakeRate = VariantCardTakeRateBinding.bind(variantTakeRate);

      id = R.id.variantUnitPrice;
      TextView variantUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (variantUnitPrice == null) {
        break missingId;
      }

      id = R.id.variantUnitPriceBarrier;
      Barrier variantUnitPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (variantUnitPriceBarrier == null) {
        break missingId;
      }

      id = R.id.variantUnitPriceExperiment;
      ComposeView variantUnitPriceExperiment = ViewBindings.findChildViewById(rootView, id);
      if (variantUnitPriceExperiment == null) {
        break missingId;
      }

      id = R.id.variantZone;
      TextView variantZone = ViewBindings.findChildViewById(rootView, id);
      if (variantZone == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeed, so every constructor argument is non-null;
      // rootView is cast again here and is the same object passed as variantCard.
      return new VariantCardBinding((ConstraintLayout) rootView, composeVariantCategories,
          composeVariantFeaturesInfo, featuresToggle, guideEnd, guideStart, variantCard,
          variantCategories, variantCategoriesBarrier, variantCategoriesExperiment,
          variantDiscountPercent, variantFeatures, variantFeaturesCollapsed, variantFeaturesInfo,
          variantHistoricallyLowestPrice, variantOriginalPrice, variantPrice,
          binding_variantTakeRate, variantUnitPrice, variantUnitPriceBarrier,
          variantUnitPriceExperiment, variantZone);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package:type/name
    // text so the error names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
