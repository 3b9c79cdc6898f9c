/*
 * Holds the views of one observed-search list item whose root is a card: a button, a label, a
 * Compose box, a wrap layout of parameters, a constraint barrier and a new-ads text. inflate
 * builds the item's view tree and hands it to bind. bind resolves each child by id and returns the
 * holder, or throws an exception naming the first missing view.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;
import pl.velvolin.widgets.WrapLayout;

/**
 * A view binding class for the layout file <code>item_observed_search.xml</code>.
 */
public final class ItemObservedSearchBinding implements ViewBinding {
  /**
   * The same card is exposed twice, as rootView through getRoot and as the public cardView field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnObs;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ComposeView invalidSearchBox;

  @NonNull
  public final TextView label;

  @NonNull
  public final WrapLayout paramsContainer;

  @NonNull
  public final Barrier searchParamsBarrier;

  @NonNull
  public final TextView textShowNewAds;

  private ItemObservedSearchBinding(@NonNull CardView rootView, @NonNull ImageButton btnObs,
      @NonNull CardView cardView, @NonNull ComposeView invalidSearchBox, @NonNull TextView label,
      @NonNull WrapLayout paramsContainer, @NonNull Barrier searchParamsBarrier,
      @NonNull TextView textShowNewAds) {
    this.rootView = rootView;
    this.btnObs = btnObs;
    this.cardView = cardView;
    this.invalidSearchBox = invalidSearchBox;
    this.label = label;
    this.paramsContainer = paramsContainer;
    this.searchParamsBarrier = searchParamsBarrier;
    this.textShowNewAds = textShowNewAds;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static ItemObservedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. With attachToParent true, the root is added
   * through addView afterwards, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static ItemObservedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_observed_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObservedSearchBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnObs;
      ImageButton btnObs = ViewBindings.findChildViewById(rootView, id);
      if (btnObs == null) {
        break missingId;
      }

      // cardView needs no lookup because it is the root itself, so it can never be missing. A root
      // that is not a CardView throws ClassCastException here, before the remaining lookups run.
      CardView cardView = (CardView) rootView;

      // The ids for this view and the new-ads text use underscore resource names, while the fields
      // use camel case.
      id = R.id.invalid_search_box;
      ComposeView invalidSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (invalidSearchBox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.paramsContainer;
      WrapLayout paramsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paramsContainer == null) {
        break missingId;
      }

      id = R.id.searchParamsBarrier;
      Barrier searchParamsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsBarrier == null) {
        break missingId;
      }

      id = R.id.text_show_new_ads;
      TextView textShowNewAds = ViewBindings.findChildViewById(rootView, id);
      if (textShowNewAds == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts give the same object as cardView.
      return new ItemObservedSearchBinding((CardView) rootView, btnObs, cardView, invalidSearchBox,
          label, paramsContainer, searchParamsBarrier, textShowNewAds);
    }
    // For example, with every child present except the label, id still equals R.id.label after the
    // break, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
