/*
 * Wraps the views of the fragment_post_ad layout in one object with a typed, final field for each
 * view the form uses. The inflate overloads build the layout and pass its root to bind. bind looks
 * up each view by id and builds the object only if every lookup succeeds. Otherwise it throws an
 * error that names the first missing id. Callers then reach views through the fields and get the
 * top view from getRoot, without repeating id lookups.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.ui.view.OlxIndefiniteProgressBar;

import pl.norravia.cee.R;
import pl.velvolin.widgets.inputs.compose.CategorySelectedView;
import pl.velvolin.widgets.inputs.compose.ChipChooserView;
import pl.velvolin.widgets.inputs.compose.SelectionChooserView;
import pl.velvolin.widgets.inputs.compose.TextInputView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and the
 * only way to obtain one is through bind.
 */
public final class FragmentPostAdBinding implements ViewBinding {
  /**
   * The layout's top view, cast to FrameLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutItem;

  @NonNull
  public final TextView aboutYou;

  @NonNull
  public final ComposeView bookingCalendar;

  @NonNull
  public final ComposeView bookingSpecializations;

  @NonNull
  public final ComposeView bottomSheet;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final SelectionChooserView categoryChooser;

  @NonNull
  public final CategorySelectedView categorySelected;

  @NonNull
  public final TextView contact;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout deliveryContainer;

  @NonNull
  public final LinearLayout dependantParametersContainer;

  @NonNull
  public final TextInputView descriptionView;

  @NonNull
  public final ComposeView donorVehicleContainer;

  @NonNull
  public final ComposeView gdprView;

  @NonNull
  public final SelectionChooserView locationChooser;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ChipChooserView offerSeekChooser;

  @NonNull
  public final ComposeView omnibusInfo;

  @NonNull
  public final FrameLayout partsNumberContainer;

  @NonNull
  public final FrameLayout partsTaxonomyContainer;

  @NonNull
  public final LinearLayout photoFragmentContainer;

  @NonNull
  public final Button postAdBtn;

  @NonNull
  public final NestedScrollView postAdContainer;

  @NonNull
  public final OlxIndefiniteProgressBar postAdIndicator;

  @NonNull
  public final TextView previewAdBtn;

  @NonNull
  public final ChipChooserView privateBusinessChooser;

  @NonNull
  public final ComposeView reposting;

  @NonNull
  public final FrameLayout safedealControllerContainer;

  @NonNull
  public final LinearLayout submitContainer;

  @NonNull
  public final ComposeView suggestionParams;

  @NonNull
  public final TextInputView titleView;

  private FragmentPostAdBinding(@NonNull FrameLayout rootView, @NonNull TextView aboutItem,
      @NonNull TextView aboutYou, @NonNull ComposeView bookingCalendar,
      @NonNull ComposeView bookingSpecializations, @NonNull ComposeView bottomSheet,
      @NonNull TextView cancelBtn, @NonNull SelectionChooserView categoryChooser,
      @NonNull CategorySelectedView categorySelected, @NonNull TextView contact,
      @NonNull LinearLayout container, @NonNull LinearLayout deliveryContainer,
      @NonNull LinearLayout dependantParametersContainer,
      @NonNull TextInputView descriptionView, @NonNull ComposeView donorVehicleContainer,
      @NonNull ComposeView gdprView, @NonNull SelectionChooserView locationChooser,
      @NonNull FrameLayout mapContainer, @NonNull ChipChooserView offerSeekChooser,
      @NonNull ComposeView omnibusInfo, @NonNull FrameLayout partsNumberContainer,
      @NonNull FrameLayout partsTaxonomyContainer, @NonNull LinearLayout photoFragmentContainer,
      @NonNull Button postAdBtn, @NonNull NestedScrollView postAdContainer,
      @NonNull OlxIndefiniteProgressBar postAdIndicator, @NonNull TextView previewAdBtn,
      @NonNull ChipChooserView privateBusinessChooser, @NonNull ComposeView reposting,
      @NonNull FrameLayout safedealControllerContainer, @NonNull LinearLayout submitContainer,
      @NonNull ComposeView suggestionParams, @NonNull TextInputView titleView) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.aboutYou = aboutYou;
    this.bookingCalendar = bookingCalendar;
    this.bookingSpecializations = bookingSpecializations;
    this.bottomSheet = bottomSheet;
    this.cancelBtn = cancelBtn;
    this.categoryChooser = categoryChooser;
    this.categorySelected = categorySelected;
    this.contact = contact;
    this.container = container;
    this.deliveryContainer = deliveryContainer;
    this.dependantParametersContainer = dependantParametersContainer;
    this.descriptionView = descriptionView;
    this.donorVehicleContainer = donorVehicleContainer;
    this.gdprView = gdprView;
    this.locationChooser = locationChooser;
    this.mapContainer = mapContainer;
    this.offerSeekChooser = offerSeekChooser;
    this.omnibusInfo = omnibusInfo;
    this.partsNumberContainer = partsNumberContainer;
    this.partsTaxonomyContainer = partsTaxonomyContainer;
    this.photoFragmentContainer = photoFragmentContainer;
    this.postAdBtn = postAdBtn;
    this.postAdContainer = postAdContainer;
    this.postAdIndicator = postAdIndicator;
    this.previewAdBtn = previewAdBtn;
    this.privateBusinessChooser = privateBusinessChooser;
    this.reposting = reposting;
    this.safedealControllerContainer = safedealControllerContainer;
    this.submitContainer = submitContainer;
    this.suggestionParams = suggestionParams;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was given to bind, so it is attached to a parent only if the
    // caller or inflate attached it.
    return rootView;
  }

  @NonNull
  public static FragmentPostAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_* attributes from the XML are not turned
    // into layout params; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true; with attach true
    // LayoutInflater would return the parent rather than the inflated root, and bind needs the
    // root. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_post_ad, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; with false a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw below, with id
    // still holding the id of the view that was missing. Lookups run in a fixed order, so only the
    // first missing view is reported; for example, if aboutItem is found but aboutYou is not, the
    // break leaves id equal to R.id.aboutYou and later ids are never checked.
    missingId: {
      id = R.id.aboutItem;
      // findChildViewById searches the descendants of rootView for the id. The result is typed by
      // the variable it is assigned to, so a view with the right id but the wrong class fails here
      // with a ClassCastException rather than being reported as missing.
      TextView aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.aboutYou;
      TextView aboutYou = ViewBindings.findChildViewById(rootView, id);
      if (aboutYou == null) {
        break missingId;
      }

      id = R.id.bookingCalendar;
      ComposeView bookingCalendar = ViewBindings.findChildViewById(rootView, id);
      if (bookingCalendar == null) {
        break missingId;
      }

      id = R.id.bookingSpecializations;
      ComposeView bookingSpecializations = ViewBindings.findChildViewById(rootView, id);
      if (bookingSpecializations == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ComposeView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.categoryChooser;
      SelectionChooserView categoryChooser = ViewBindings.findChildViewById(rootView, id);
      if (categoryChooser == null) {
        break missingId;
      }

      id = R.id.categorySelected;
      CategorySelectedView categorySelected = ViewBindings.findChildViewById(rootView, id);
      if (categorySelected == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deliveryContainer;
      LinearLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      // The layout id is written with underscores while the field uses camel case, so the id and
      // the field name do not match letter for letter.
      id = R.id.dependant_parameters_container;
      LinearLayout dependantParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (dependantParametersContainer == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextInputView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.donorVehicleContainer;
      ComposeView donorVehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (donorVehicleContainer == null) {
        break missingId;
      }

      id = R.id.gdprView;
      ComposeView gdprView = ViewBindings.findChildViewById(rootView, id);
      if (gdprView == null) {
        break missingId;
      }

      id = R.id.locationChooser;
      SelectionChooserView locationChooser = ViewBindings.findChildViewById(rootView, id);
      if (locationChooser == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.offerSeekChooser;
      ChipChooserView offerSeekChooser = ViewBindings.findChildViewById(rootView, id);
      if (offerSeekChooser == null) {
        break missingId;
      }

      id = R.id.omnibusInfo;
      ComposeView omnibusInfo = ViewBindings.findChildViewById(rootView, id);
      if (omnibusInfo == null) {
        break missingId;
      }

      id = R.id.partsNumberContainer;
      FrameLayout partsNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (partsNumberContainer == null) {
        break missingId;
      }

      id = R.id.partsTaxonomyContainer;
      FrameLayout partsTaxonomyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partsTaxonomyContainer == null) {
        break missingId;
      }

      id = R.id.photoFragmentContainer;
      LinearLayout photoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.postAdBtn;
      Button postAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (postAdBtn == null) {
        break missingId;
      }

      id = R.id.postAdContainer;
      NestedScrollView postAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (postAdContainer == null) {
        break missingId;
      }

      id = R.id.postAdIndicator;
      OlxIndefiniteProgressBar postAdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (postAdIndicator == null) {
        break missingId;
      }

      id = R.id.previewAdBtn;
      TextView previewAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewAdBtn == null) {
        break missingId;
      }

      id = R.id.privateBusinessChooser;
      ChipChooserView privateBusinessChooser = ViewBindings.findChildViewById(rootView, id);
      if (privateBusinessChooser == null) {
        break missingId;
      }

      id = R.id.reposting;
      ComposeView reposting = ViewBindings.findChildViewById(rootView, id);
      if (reposting == null) {
        break missingId;
      }

      // Another id written with underscores, unlike its camel-case field name.
      id = R.id.safedeal_controller_container;
      FrameLayout safedealControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (safedealControllerContainer == null) {
        break missingId;
      }

      id = R.id.submitContainer;
      LinearLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = R.id.suggestionParams;
      ComposeView suggestionParams = ViewBindings.findChildViewById(rootView, id);
      if (suggestionParams == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextInputView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast requires the layout's top view to
      // be a FrameLayout and throws a ClassCastException otherwise.
      return new FragmentPostAdBinding((FrameLayout) rootView, aboutItem, aboutYou,
          bookingCalendar, bookingSpecializations, bottomSheet, cancelBtn, categoryChooser,
          categorySelected, contact, container, deliveryContainer, dependantParametersContainer,
          descriptionView, donorVehicleContainer, gdprView, locationChooser, mapContainer,
          offerSeekChooser, omnibusInfo, partsNumberContainer, partsTaxonomyContainer,
          photoFragmentContainer, postAdBtn, postAdContainer, postAdIndicator, previewAdBtn,
          privateBusinessChooser, reposting, safedealControllerContainer, submitContainer,
          suggestionParams, titleView);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // says which view is missing instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null: a layout that lacks any bound view fails at
    // binding time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
