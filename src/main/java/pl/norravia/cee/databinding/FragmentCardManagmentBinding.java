/*
 * Holds typed references to the eleven views that bind() requires from the fragment_card_managment
 * layout, plus a nested binding for the loading overlay. A caller either uses inflate(), which
 * builds the view tree unattached, optionally adds it to parent and hands the root to bind(), or
 * calls bind() directly on a view it already has. bind() looks up each id among the root's
 * descendants in a fixed order and, at the first one not found, throws with that id's resource
 * name. The instance is built only when every lookup has succeeded and the root casts to
 * FrameLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norravia.ui.databinding.OlxLoadingWithCircleBinding;
import pl.norravia.cee.R;

/**
 * View binding for fragment_card_managment: the seller's and buyer's card lists, the empty and error states, the loading overlay.
 */
public final class FragmentCardManagmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buyerCardContainer;

  @NonNull
  public final RecyclerView buyerCards;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final TextView emptyContainer;

  @NonNull
  public final LinearLayout errorPlaceholder;

  /**
   * Built from the view found under R.id.loadingWithCircle by passing it to that binding's own
   * bind(), so the overlay's inner views are reached through this object, not through fields here.
   */
  @NonNull
  public final OlxLoadingWithCircleBinding loadingWithCircle;

  @NonNull
  public final Button reloadBtn;

  @NonNull
  public final LinearLayout sellerCardContainer;

  @NonNull
  public final RecyclerView sellerCards;

  @NonNull
  public final Button showMoreBuyerBtn;

  @NonNull
  public final Button showMoreSellerBtn;

  /**
   * Private, so instances come only from bind(), after it has found every argument.
   */
  private FragmentCardManagmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buyerCardContainer, @NonNull RecyclerView buyerCards, @NonNull NestedScrollView contentContainer, @NonNull TextView emptyContainer, @NonNull LinearLayout errorPlaceholder, @NonNull OlxLoadingWithCircleBinding loadingWithCircle, @NonNull Button reloadBtn, @NonNull LinearLayout sellerCardContainer, @NonNull RecyclerView sellerCards, @NonNull Button showMoreBuyerBtn, @NonNull Button showMoreSellerBtn) {
    this.rootView = rootView;
    this.buyerCardContainer = buyerCardContainer;
    this.buyerCards = buyerCards;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.errorPlaceholder = errorPlaceholder;
    this.loadingWithCircle = loadingWithCircle;
    this.reloadBtn = reloadBtn;
    this.sellerCardContainer = sellerCardContainer;
    this.sellerCards = sellerCards;
    this.showMoreBuyerBtn = showMoreBuyerBtn;
    this.showMoreSellerBtn = showMoreSellerBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardManagmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, the root gets no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardManagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching is asked for, so parent only supplies
    // layout params and the addView below does the attaching. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_card_managment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, never rootView itself. Its result
   * is generic, so a view with the right id but another class throws ClassCastException at the
   * assignment rather than the missing-view error.
   */
  @NonNull
  public static FragmentCardManagmentBinding bind(@NonNull View rootView) {
    // A missing view throws with the name of its id, as the generated bindings do.
    int id;
    // break leaves this labelled block with id still holding the id just looked up, so the code
    // after it names the first missing view in checking order. For example, if reloadBtn and
    // sellerCards are both absent, the message names reloadBtn.
    missingId: {
      id = R.id.buyerCardContainer;
      LinearLayout buyerCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyerCardContainer == null) {
        break missingId;
      }

      id = R.id.buyerCards;
      RecyclerView buyerCards = ViewBindings.findChildViewById(rootView, id);
      if (buyerCards == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      TextView emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.errorPlaceholder;
      LinearLayout errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }

      id = R.id.loadingWithCircle;
      View loadingWithCircleView = ViewBindings.findChildViewById(rootView, id);
      if (loadingWithCircleView == null) {
        break missingId;
      }
      // Runs only once the overlay's root view has been found; whatever that binding needs inside
      // the overlay is resolved by its own bind().
      OlxLoadingWithCircleBinding loadingWithCircle = OlxLoadingWithCircleBinding.bind(loadingWithCircleView);

      id = R.id.reloadBtn;
      Button reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.sellerCardContainer;
      LinearLayout sellerCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerCardContainer == null) {
        break missingId;
      }

      id = R.id.sellerCards;
      RecyclerView sellerCards = ViewBindings.findChildViewById(rootView, id);
      if (sellerCards == null) {
        break missingId;
      }

      id = R.id.showMoreBuyerBtn;
      Button showMoreBuyerBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBuyerBtn == null) {
        break missingId;
      }

      id = R.id.showMoreSellerBtn;
      Button showMoreSellerBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreSellerBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class throws ClassCastException here even
      // though every lookup succeeded.
      return new FragmentCardManagmentBinding((FrameLayout) rootView, buyerCardContainer, buyerCards, contentContainer, emptyContainer, errorPlaceholder, loadingWithCircle, reloadBtn, sellerCardContainer, sellerCards, showMoreBuyerBtn, showMoreSellerBtn);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/reloadBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
