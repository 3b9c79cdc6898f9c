/*
 * Holds typed references to the views of the fragment_filter layout, each found once by id.
 * inflate builds the view tree and passes its root to bind. bind looks up every required child in
 * a fixed order, wraps the included viewTypes layout in its own binding, and hands all of them to
 * the private constructor. If any child is absent, bind stops at the first missing one and throws
 * a NullPointerException naming that id. Apart from these final references, the binding holds no
 * state.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.listing.filters.ui.DistanceChooserView;
import com.norravia.listing.filters.ui.MultiSelectionChooserView;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

import pl.norravia.cee.R;

public final class FragmentFilterBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to ConstraintLayout. getRoot() returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout buttonBar;

  @NonNull
  public final MultiSelectionChooserView categoryChooser;

  @NonNull
  public final LinearLayout categorySuggestionContainer;

  @NonNull
  public final LinearLayout dependantParametersContainer;

  @NonNull
  public final DistanceChooserView distancePicker;

  @NonNull
  public final LinearLayout distanceSuggestionContainer;

  @NonNull
  public final LinearLayout headerParametersContainer;

  @NonNull
  public final OlxIndefiniteProgressBar loadingIndicator;

  @NonNull
  public final MultiSelectionChooserView locationChooser;

  @NonNull
  public final FrameLayout partsTaxonomyContainerExperiment;

  @NonNull
  public final CheckBox safedealCheckbox;

  @NonNull
  public final LinearLayout safedealContainer;

  @NonNull
  public final TextView safedealText;

  @NonNull
  public final NestedScrollView searchForm;

  /**
   * This is a nested binding rather than a View, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final ViewTypeLayoutBinding viewTypes;

  /**
   * Private, so instances come only from bind(), which has already checked that every argument was
   * found.
   */
  private FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull FrameLayout buttonBar, @NonNull MultiSelectionChooserView categoryChooser,
      @NonNull LinearLayout categorySuggestionContainer,
      @NonNull LinearLayout dependantParametersContainer, @NonNull DistanceChooserView distancePicker,
      @NonNull LinearLayout distanceSuggestionContainer,
      @NonNull LinearLayout headerParametersContainer,
      @NonNull OlxIndefiniteProgressBar loadingIndicator,
      @NonNull MultiSelectionChooserView locationChooser,
      @NonNull FrameLayout partsTaxonomyContainerExperiment, @NonNull CheckBox safedealCheckbox,
      @NonNull LinearLayout safedealContainer, @NonNull TextView safedealText,
      @NonNull NestedScrollView searchForm, @NonNull ViewTypeLayoutBinding viewTypes) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.buttonBar = buttonBar;
    this.categoryChooser = categoryChooser;
    this.categorySuggestionContainer = categorySuggestionContainer;
    this.dependantParametersContainer = dependantParametersContainer;
    this.distancePicker = distancePicker;
    this.distanceSuggestionContainer = distanceSuggestionContainer;
    this.headerParametersContainer = headerParametersContainer;
    this.loadingIndicator = loadingIndicator;
    this.locationChooser = locationChooser;
    this.partsTaxonomyContainerExperiment = partsTaxonomyContainerExperiment;
    this.safedealCheckbox = safedealCheckbox;
    this.safedealContainer = safedealContainer;
    this.safedealText = safedealText;
    this.searchForm = searchForm;
    this.viewTypes = viewTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards. Passing
    // attachToParent true therefore needs a non-null parent, because parent.addView is called
    // directly.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, attached or not, so the result is the same binding type.
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies exactly which view
    // was missing.
    int id;
    // Labeled block: any break skips the successful return and falls through to the error path
    // below.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. Each lookup below follows the same find-then-check pattern.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.button_bar;
      FrameLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.categoryChooser;
      MultiSelectionChooserView categoryChooser = ViewBindings.findChildViewById(rootView, id);
      if (categoryChooser == null) {
        break missingId;
      }

      id = R.id.categorySuggestionContainer;
      LinearLayout categorySuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggestionContainer == null) {
        break missingId;
      }

      id = R.id.dependant_parameters_container;
      LinearLayout dependantParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (dependantParametersContainer == null) {
        break missingId;
      }

      id = R.id.distancePicker;
      DistanceChooserView distancePicker = ViewBindings.findChildViewById(rootView, id);
      if (distancePicker == null) {
        break missingId;
      }

      id = R.id.distanceSuggestionContainer;
      LinearLayout distanceSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceSuggestionContainer == null) {
        break missingId;
      }

      id = R.id.header_parameters_container;
      LinearLayout headerParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerParametersContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      OlxIndefiniteProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.locationChooser;
      MultiSelectionChooserView locationChooser = ViewBindings.findChildViewById(rootView, id);
      if (locationChooser == null) {
        break missingId;
      }

      id = R.id.partsTaxonomyContainerExperiment;
      FrameLayout partsTaxonomyContainerExperiment = ViewBindings.findChildViewById(rootView, id);
      if (partsTaxonomyContainerExperiment == null) {
        break missingId;
      }

      id = R.id.safedealCheckbox;
      CheckBox safedealCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (safedealCheckbox == null) {
        break missingId;
      }

      id = R.id.safedealContainer;
      LinearLayout safedealContainer = ViewBindings.findChildViewById(rootView, id);
      if (safedealContainer == null) {
        break missingId;
      }

      id = R.id.safedealText;
      TextView safedealText = ViewBindings.findChildViewById(rootView, id);
      if (safedealText == null) {
        break missingId;
      }

      id = R.id.searchForm;
      NestedScrollView searchForm = ViewBindings.findChildViewById(rootView, id);
      if (searchForm == null) {
        break missingId;
      }

      id = R.id.viewTypes;
      // The include's root is fetched as a plain View because it is only used to build the nested
      // binding.
      View viewTypes = ViewBindings.findChildViewById(rootView, id);
      if (viewTypes == null) {
        break missingId;
      }
      // Wraps the included layout so the viewTypes field exposes that layout's own typed views.
      ViewTypeLayoutBinding binding_viewTypes = ViewTypeLayoutBinding.bind(viewTypes);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentFilterBinding((ConstraintLayout) rootView, btnSubmit, buttonBar,
          categoryChooser, categorySuggestionContainer, dependantParametersContainer, distancePicker,
          distanceSuggestionContainer, headerParametersContainer, loadingIndicator, locationChooser,
          partsTaxonomyContainerExperiment, safedealCheckbox, safedealContainer, safedealText,
          searchForm, binding_viewTypes);
    }
    // Converts the numeric id into its resource name, in the form package:id/name, so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately rather than returning a binding with null fields, which would break the
    // @NonNull contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
