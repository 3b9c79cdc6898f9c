/*
 * Binds the single_variant_fragment layout: scroll and bottom containers, an ad title, a segmented
 * radio group selector, radio buttons named businessType, middleType and premiumType, a duration
 * label, a selected-variant title, a choose button, a loading indicator, a content group and a
 * nested variant card. inflate builds the view tree and hands its root to bind. bind resolves each
 * child by id and throws a NullPointerException naming the first missing id. The variant card
 * differs from the rest: its view is found as a plain View and passed to VariantCardBinding.bind,
 * and that nested binding is what the field stores.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.ui.view.OlxIndefiniteProgressBar;
import com.norravia.ui.view.OlxSegmentedRadioGroup;
import com.syletia.olx.monetization.R;

public final class SingleVariantFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout BottomContainer;

  @NonNull
  public final ScrollView ScrollContainer;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final RadioButton businessType;

  @NonNull
  public final Button chooseCta;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references at once; here it is
   * found by id like any other child.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final OlxIndefiniteProgressBar loading;

  @NonNull
  public final RadioButton middleType;

  @NonNull
  public final RadioButton premiumType;

  @NonNull
  public final TextView selectedVariantTitle;

  /**
   * Typed as VariantCardBinding rather than a View; bind builds it from the view found under
   * R.id.variantCard.
   */
  @NonNull
  public final VariantCardBinding variantCard;

  @NonNull
  public final OlxSegmentedRadioGroup variantTypeSelector;

  private SingleVariantFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout BottomContainer, @NonNull ScrollView ScrollContainer,
      @NonNull TextView adTitle, @NonNull RadioButton businessType, @NonNull Button chooseCta,
      @NonNull Group content, @NonNull TextView durationLabel,
      @NonNull OlxIndefiniteProgressBar loading, @NonNull RadioButton middleType,
      @NonNull RadioButton premiumType, @NonNull TextView selectedVariantTitle,
      @NonNull VariantCardBinding variantCard,
      @NonNull OlxSegmentedRadioGroup variantTypeSelector) {
    this.rootView = rootView;
    this.BottomContainer = BottomContainer;
    this.ScrollContainer = ScrollContainer;
    this.adTitle = adTitle;
    this.businessType = businessType;
    this.chooseCta = chooseCta;
    this.content = content;
    this.durationLabel = durationLabel;
    this.loading = loading;
    this.middleType = middleType;
    this.premiumType = premiumType;
    this.selectedVariantTitle = selectedVariantTitle;
    this.variantCard = variantCard;
    this.variantTypeSelector = variantTypeSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleVariantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleVariantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout
    // parameters while still returning the root for bind.
    View root = inflater.inflate(R.layout.single_variant_fragment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static SingleVariantFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id naming it, and the throw after the block
    // reports that id. Example: if adTitle is absent, both containers were already found and the
    // message names R.id.adTitle.
    missingId: {
      // The two container fields start with an upper-case letter while their ids start with an
      // underscore: R.id._bottomContainer fills BottomContainer and R.id._scrollContainer fills
      // ScrollContainer.
      id = R.id._bottomContainer;
      ConstraintLayout BottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (BottomContainer == null) {
        break missingId;
      }

      id = R.id._scrollContainer;
      ScrollView ScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (ScrollContainer == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.businessType;
      RadioButton businessType = ViewBindings.findChildViewById(rootView, id);
      if (businessType == null) {
        break missingId;
      }

      id = R.id.chooseCta;
      Button chooseCta = ViewBindings.findChildViewById(rootView, id);
      if (chooseCta == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.loading;
      OlxIndefiniteProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.middleType;
      RadioButton middleType = ViewBindings.findChildViewById(rootView, id);
      if (middleType == null) {
        break missingId;
      }

      id = R.id.premiumType;
      RadioButton premiumType = ViewBindings.findChildViewById(rootView, id);
      if (premiumType == null) {
        break missingId;
      }

      id = R.id.selectedVariantTitle;
      TextView selectedVariantTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedVariantTitle == null) {
        break missingId;
      }

      id = R.id.variantCard;
      // Kept as a plain View because only the nested binding needs its type; a null still breaks
      // out with id set to R.id.variantCard.
      View variantCard = ViewBindings.findChildViewById(rootView, id);
      if (variantCard == null) {
        break missingId;
      }
      // Any exception thrown by VariantCardBinding.bind is not caught here and propagates
      // unchanged, bypassing the message built below.
      VariantCardBinding binding_variantCard = VariantCardBinding.bind(variantCard);

      // Runs after the nested bind, so a failure inside the variant card surfaces before a missing
      // variantTypeSelector would be reported.
      id = R.id.variantTypeSelector;
      OlxSegmentedRadioGroup variantTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (variantTypeSelector == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout here, so a
      // root of another type throws ClassCastException at this point.
      return new SingleVariantFragmentBinding((ConstraintLayout) rootView, BottomContainer,
          ScrollContainer, adTitle, businessType, chooseCta, content, durationLabel, loading,
          middleType, premiumType, selectedVariantTitle, binding_variantCard, variantTypeSelector);
    }
    // Converts the id of the failed lookup into its package-qualified resource name. An id with no
    // resource makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
