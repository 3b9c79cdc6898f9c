/*
 * Binds the variants_fragment screen layout to typed fields, including a nested VariantCardBinding
 * for the embedded card. inflate hands the inflated root to bind, which looks up twenty-one
 * children in a fixed order and throws a NullPointerException naming the first missing one; only
 * when all are present does the private constructor run. Binding the card delegates to
 * VariantCardBinding.bind, so a missing view inside the card fails this whole bind. The fields
 * BottomContainer and ScrollContainer take the views stored under the IDs _bottomContainer and
 * _scrollContainer, so those field names do not match their IDs.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.ui.view.OlxIndefiniteProgressBar;
import com.norravia.ui.view.OlxSegmentedRadioGroup;
import com.syletia.olx.monetization.R;

public final class VariantsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object bind cast from the view it was given, and differs from
   * the nested card's root.
   */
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
  public final TextView capacitiesLabel;

  @NonNull
  public final RecyclerView capacitiesList;

  @NonNull
  public final Barrier capacitiesListBarrier;

  @NonNull
  public final ComposeView capacitiesListExperiment;

  @NonNull
  public final Button chooseCta;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility changes
   * the visibility of the views it references in the layout.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final OlxIndefiniteProgressBar loading;

  @NonNull
  public final RadioButton megaType;

  @NonNull
  public final RadioButton premiumType;

  @NonNull
  public final TextView selectedVariantTitle;

  @NonNull
  public final ConstraintLayout suggestionCard;

  @NonNull
  public final Button suggestionCta;

  @NonNull
  public final TextView suggestionSubtitle;

  @NonNull
  public final TextView suggestionTitle;

  /**
   * Nested binding for the embedded card; card views are reached through it, for example
   * variantCard.variantPrice, and its getRoot() is the view found under R.id.variantCard.
   */
  @NonNull
  public final VariantCardBinding variantCard;

  @NonNull
  public final OlxSegmentedRadioGroup variantTypeSelector;

  /**
   * Only bind calls this, after every lookup has succeeded; arguments are copied in order, so
   * adding a view means updating the parameter list, the field list and the bind call together.
   */
  private VariantsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout BottomContainer, @NonNull ScrollView ScrollContainer,
      @NonNull TextView adTitle, @NonNull RadioButton businessType,
      @NonNull TextView capacitiesLabel, @NonNull RecyclerView capacitiesList,
      @NonNull Barrier capacitiesListBarrier, @NonNull ComposeView capacitiesListExperiment,
      @NonNull Button chooseCta, @NonNull Group content, @NonNull TextView durationLabel,
      @NonNull OlxIndefiniteProgressBar loading, @NonNull RadioButton megaType,
      @NonNull RadioButton premiumType, @NonNull TextView selectedVariantTitle,
      @NonNull ConstraintLayout suggestionCard, @NonNull Button suggestionCta,
      @NonNull TextView suggestionSubtitle, @NonNull TextView suggestionTitle,
      @NonNull VariantCardBinding variantCard, @NonNull OlxSegmentedRadioGroup variantTypeSelector) {
    this.rootView = rootView;
    this.BottomContainer = BottomContainer;
    this.ScrollContainer = ScrollContainer;
    this.adTitle = adTitle;
    this.businessType = businessType;
    this.capacitiesLabel = capacitiesLabel;
    this.capacitiesList = capacitiesList;
    this.capacitiesListBarrier = capacitiesListBarrier;
    this.capacitiesListExperiment = capacitiesListExperiment;
    this.chooseCta = chooseCta;
    this.content = content;
    this.durationLabel = durationLabel;
    this.loading = loading;
    this.megaType = megaType;
    this.premiumType = premiumType;
    this.selectedVariantTitle = selectedVariantTitle;
    this.suggestionCard = suggestionCard;
    this.suggestionCta = suggestionCta;
    this.suggestionSubtitle = suggestionSubtitle;
    this.suggestionTitle = suggestionTitle;
    this.variantCard = variantCard;
    this.variantTypeSelector = variantTypeSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no layout params from a container and stays detached until the caller
   * adds it.
   */
  @NonNull
  public static VariantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which is what bind needs;
    // attaching happens via addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.variants_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariantsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Example: if the layout lacks loading, the eleven lookups before it succeed, id becomes
    // R.id.loading, the null check breaks out, and the message names that ID as
    // package:id/loading; megaType and later views are not looked up.
    missingId: {
      id = R.id._bottomContainer;
      ConstraintLayout _bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (_bottomContainer == null) {
        break missingId;
      }

      id = R.id._scrollContainer;
      ScrollView _scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (_scrollContainer == null) {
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

      id = R.id.capacitiesLabel;
      TextView capacitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (capacitiesLabel == null) {
        break missingId;
      }

      id = R.id.capacitiesList;
      RecyclerView capacitiesList = ViewBindings.findChildViewById(rootView, id);
      if (capacitiesList == null) {
        break missingId;
      }

      id = R.id.capacitiesListBarrier;
      Barrier capacitiesListBarrier = ViewBindings.findChildViewById(rootView, id);
      if (capacitiesListBarrier == null) {
        break missingId;
      }

      id = R.id.capacitiesListExperiment;
      ComposeView capacitiesListExperiment = ViewBindings.findChildViewById(rootView, id);
      if (capacitiesListExperiment == null) {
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

      id = R.id.megaType;
      RadioButton megaType = ViewBindings.findChildViewById(rootView, id);
      if (megaType == null) {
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

      id = R.id.suggestionCard;
      ConstraintLayout suggestionCard = ViewBindings.findChildViewById(rootView, id);
      if (suggestionCard == null) {
        break missingId;
      }

      id = R.id.suggestionCta;
      Button suggestionCta = ViewBindings.findChildViewById(rootView, id);
      if (suggestionCta == null) {
        break missingId;
      }

      id = R.id.suggestionSubtitle;
      TextView suggestionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionSubtitle == null) {
        break missingId;
      }

      id = R.id.suggestionTitle;
      TextView suggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      id = R.id.variantCard;
      // Looked up as a plain View because only the binding built from it is stored; the view
      // itself is reached through that binding's getRoot().
      View variantCard = ViewBindings.findChildViewById(rootView, id);
      if (variantCard == null) {
        break missingId;
      }
      // Runs VariantCardBinding.bind on the found card, which casts it to ConstraintLayout and
      // checks its twenty children; a missing child throws from inside that call, so the message
      // names the card's child rather than an ID from this layout, and variantTypeSelector is
      // never checked.
      VariantCardBinding binding_variantCard = VariantCardBinding.bind(variantCard);

      id = R.id.variantTypeSelector;
      OlxSegmentedRadioGroup variantTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (variantTypeSelector == null) {
        break missingId;
      }

      // Reached only when all lookups passed; the root cast means a root that is not a
      // ConstraintLayout throws ClassCastException here even though every child was found.
      return new VariantsFragmentBinding((ConstraintLayout) rootView, _bottomContainer,
          _scrollContainer, adTitle, businessType, capacitiesLabel, capacitiesList,
          capacitiesListBarrier, capacitiesListExperiment, chooseCta, content, durationLabel,
          loading, megaType, premiumType, selectedVariantTitle, suggestionCard, suggestionCta,
          suggestionSubtitle, suggestionTitle, binding_variantCard, variantTypeSelector);
    }
    // Reached only by a break, so id holds the missing view's ID; getResourceName gives its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
