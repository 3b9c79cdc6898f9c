/*
 * Binds the views of a no-results error layout that has three suggestion cards, each paired with
 * its own text view, to typed fields. The inflate overloads create the view tree and hand its root
 * to bind. bind requires a NestedScrollView root and looks up nine children beneath it by id,
 * failing with a NullPointerException that names the first one not found. Callers then use the
 * fields directly, and getRoot returns the scroll view.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

public final class ErrorLayoutNoResultsCategoriesBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the public fields it is not found by id but is the view passed to
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout categoryListContainer;

  /**
   * Cards 1 to 3 match texts 1 to 3 only by the number in their ids. bind checks each one on its
   * own, so a layout with just two suggestions fails on category_suggestion_button_3.
   */
  @NonNull
  public final CardView categorySuggestionButton1;

  @NonNull
  public final CardView categorySuggestionButton2;

  @NonNull
  public final CardView categorySuggestionButton3;

  @NonNull
  public final TextView categorySuggestionText1;

  @NonNull
  public final TextView categorySuggestionText2;

  @NonNull
  public final TextView categorySuggestionText3;

  @NonNull
  public final LinearLayout errorLayout;

  private ErrorLayoutNoResultsCategoriesBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView caption, @NonNull LinearLayout categoryListContainer,
      @NonNull CardView categorySuggestionButton1, @NonNull CardView categorySuggestionButton2,
      @NonNull CardView categorySuggestionButton3, @NonNull TextView categorySuggestionText1,
      @NonNull TextView categorySuggestionText2, @NonNull TextView categorySuggestionText3,
      @NonNull LinearLayout errorLayout) {
    this.rootView = rootView;
    this.caption = caption;
    this.categoryListContainer = categoryListContainer;
    this.categorySuggestionButton1 = categorySuggestionButton1;
    this.categorySuggestionButton2 = categorySuggestionButton2;
    this.categorySuggestionButton3 = categorySuggestionButton3;
    this.categorySuggestionText1 = categorySuggestionText1;
    this.categorySuggestionText2 = categorySuggestionText2;
    this.categorySuggestionText3 = categorySuggestionText3;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutNoResultsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be turned into layout params, so the
    // caller must add the returned view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutNoResultsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used here for layout params; the view is attached below, after inflation, so
    // bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.error_layout_no_results_categories, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutNoResultsCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Ids are checked in field order. On the first null, break leaves the block so the exception
    // below reports that view, and later views are not checked.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.category_list_container;
      LinearLayout categoryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryListContainer == null) {
        break missingId;
      }

      id = R.id.category_suggestion_button_1;
      CardView categorySuggestionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggestionButton1 == null) {
        break missingId;
      }

      id = R.id.category_suggestion_button_2;
      CardView categorySuggestionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggestionButton2 == null) {
        break missingId;
      }

      id = R.id.category_suggestion_button_3;
      CardView categorySuggestionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggestionButton3 == null) {
        break missingId;
      }

      id = R.id.category_suggestion_text_1;
      TextView categorySuggestionText1 = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggestionText1 == null) {
        break missingId;
      }

      id = R.id.category_suggestion_text_2;
      TextView categorySuggestionText2 = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggestionText2 == null) {
        break missingId;
      }

      id = R.id.category_suggestion_text_3;
      TextView categorySuggestionText3 = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggestionText3 == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed, so a root of another type with every
      // child present throws ClassCastException here instead of the missing-view exception.
      return new ErrorLayoutNoResultsCategoriesBinding((NestedScrollView) rootView, caption,
          categoryListContainer, categorySuggestionButton1, categorySuggestionButton2,
          categorySuggestionButton3, categorySuggestionText1, categorySuggestionText2,
          categorySuggestionText3, errorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
