/*
 * View binding for the content_category_selected layout: inflate creates the view tree, and bind
 * looks up each required child by id and returns an object of typed references, or throws when one
 * is missing. The root ConstraintLayout is returned by getRoot() and is also exposed as the
 * categorySelected field.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

public final class ContentCategorySelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryCircle;

  /**
   * Same object as rootView; the layout root serves as this named view.
   */
  @NonNull
  public final ConstraintLayout categorySelected;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView selectedCategoryTitle;

  @NonNull
  public final TextView subcategory;

  private ContentCategorySelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryCircle, @NonNull ConstraintLayout categorySelected,
      @NonNull TextView name, @NonNull ImageView next, @NonNull TextView selectedCategoryTitle,
      @NonNull TextView subcategory) {
    this.rootView = rootView;
    this.categoryCircle = categoryCircle;
    this.categorySelected = categorySelected;
    this.name = name;
    this.next = next;
    this.selectedCategoryTitle = selectedCategoryTitle;
    this.subcategory = subcategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCategorySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout_ params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCategorySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not the parent,
    // then adds it by hand; bind needs that root. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.content_category_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCategorySelectedBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent id is the one reported.
      id = R.id.categoryCircle;
      ImageView categoryCircle = ViewBindings.findChildViewById(rootView, id);
      if (categoryCircle == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so it cannot be missing, but a root that is not a
      // ConstraintLayout fails the cast.
      ConstraintLayout categorySelected = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.selectedCategoryTitle;
      TextView selectedCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryTitle == null) {
        break missingId;
      }

      id = R.id.subcategory;
      TextView subcategory = ViewBindings.findChildViewById(rootView, id);
      if (subcategory == null) {
        break missingId;
      }

      return new ContentCategorySelectedBinding((ConstraintLayout) rootView, categoryCircle,
          categorySelected, name, next, selectedCategoryTitle, subcategory);
    }
    // getResourceName turns the id into its full resource name for the message; for example, if
    // next is absent, id was last set to R.id.next and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
