/*
 * Holds direct references to the views of R.layout.listitem_my_account_ad so callers can reach
 * them without repeated lookups. Both inflate methods inflate the layout and then call bind, and
 * bind is the only place the private constructor is called. bind searches the inflated tree for
 * each required child ID in a fixed order and passes every result to the constructor. If any child
 * is absent, binding stops with a NullPointerException that names the first missing ID, so a
 * returned binding has every field set. The root CardView is stored twice, as rootView and as
 * cardView.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.norravia.ui.view.OlxRoundedCornerImageView;

import pl.norravia.cee.R;

public final class ListitemMyAccountAdBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardView, because bind passes the root view cast
   * to CardView for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionShowReason;

  @NonNull
  public final FlexboxLayout actions;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final TextView addPhotoTitle;

  /**
   * A ComposeView holder; the binding only keeps the reference and sets no Compose content on it,
   * so any content must be set by the caller. The other ComposeView fields work the same way.
   */
  @NonNull
  public final ComposeView bulkCheckbox;

  /**
   * Unlike the other public fields, this is not found by ID: bind fills it with the root view
   * itself, so it never refers to a child card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final ImageView courierAvailable;

  @NonNull
  public final LinearLayout deliveryEligibility;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group disabledOverlay;

  /**
   * Typed as plain View, so any view class declared with this ID satisfies bind.
   */
  @NonNull
  public final View disabledOverlayBottom;

  @NonNull
  public final View disabledOverlayTop;

  @NonNull
  public final TextView highlightedTo;

  /**
   * Barrier fields are layout helpers positioned from the views they reference; bind still
   * requires each one, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Barrier labelsBarrier;

  @NonNull
  public final Button mainActionButton;

  @NonNull
  public final Barrier moderationHorizontalBarrier;

  @NonNull
  public final TextView moderationLabel;

  @NonNull
  public final LinearLayout moderationLayout;

  @NonNull
  public final ComposeView moreActions;

  @NonNull
  public final FrameLayout noPhotoContainer;

  @NonNull
  public final TextView nophotoTitle;

  /**
   * The layout must declare this exact view class at this ID, or the assignment in bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final OlxRoundedCornerImageView photo;

  @NonNull
  public final Barrier photoBarrier;

  @NonNull
  public final Barrier photoVerticalBarrier;

  @NonNull
  public final TextView price;

  @NonNull
  public final View priceSeparator;

  @NonNull
  public final ComposeView reposting;

  @NonNull
  public final Button secondaryActionButton;

  @NonNull
  public final ComposeView statistics;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validFromTo;

  @NonNull
  public final ComposeView vasSuggester;

  private ListitemMyAccountAdBinding(@NonNull CardView rootView, @NonNull Button actionShowReason,
      @NonNull FlexboxLayout actions, @NonNull ConstraintLayout adContainer,
      @NonNull TextView addPhotoTitle, @NonNull ComposeView bulkCheckbox,
      @NonNull CardView cardView, @NonNull FrameLayout checkboxContainer,
      @NonNull ImageView courierAvailable, @NonNull LinearLayout deliveryEligibility,
      @NonNull Group disabledOverlay, @NonNull View disabledOverlayBottom,
      @NonNull View disabledOverlayTop, @NonNull TextView highlightedTo,
      @NonNull Barrier labelsBarrier, @NonNull Button mainActionButton,
      @NonNull Barrier moderationHorizontalBarrier, @NonNull TextView moderationLabel,
      @NonNull LinearLayout moderationLayout, @NonNull ComposeView moreActions,
      @NonNull FrameLayout noPhotoContainer, @NonNull TextView nophotoTitle,
      @NonNull OlxRoundedCornerImageView photo, @NonNull Barrier photoBarrier,
      @NonNull Barrier photoVerticalBarrier, @NonNull TextView price,
      @NonNull View priceSeparator, @NonNull ComposeView reposting,
      @NonNull Button secondaryActionButton, @NonNull ComposeView statistics,
      @NonNull TextView title, @NonNull TextView validFromTo, @NonNull ComposeView vasSuggester) {
    this.rootView = rootView;
    this.actionShowReason = actionShowReason;
    this.actions = actions;
    this.adContainer = adContainer;
    this.addPhotoTitle = addPhotoTitle;
    this.bulkCheckbox = bulkCheckbox;
    this.cardView = cardView;
    this.checkboxContainer = checkboxContainer;
    this.courierAvailable = courierAvailable;
    this.deliveryEligibility = deliveryEligibility;
    this.disabledOverlay = disabledOverlay;
    this.disabledOverlayBottom = disabledOverlayBottom;
    this.disabledOverlayTop = disabledOverlayTop;
    this.highlightedTo = highlightedTo;
    this.labelsBarrier = labelsBarrier;
    this.mainActionButton = mainActionButton;
    this.moderationHorizontalBarrier = moderationHorizontalBarrier;
    this.moderationLabel = moderationLabel;
    this.moderationLayout = moderationLayout;
    this.moreActions = moreActions;
    this.noPhotoContainer = noPhotoContainer;
    this.nophotoTitle = nophotoTitle;
    this.photo = photo;
    this.photoBarrier = photoBarrier;
    this.photoVerticalBarrier = photoVerticalBarrier;
    this.price = price;
    this.priceSeparator = priceSeparator;
    this.reposting = reposting;
    this.secondaryActionButton = secondaryActionButton;
    this.statistics = statistics;
    this.title = title;
    this.validFromTo = validFromTo;
    this.vasSuggester = vasSuggester;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Gives back the CardView passed into bind, not a child view.
    return rootView;
  }

  @NonNull
  public static ListitemMyAccountAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's layout_ attributes get no LayoutParams and the
    // inflated item is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMyAccountAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds LayoutParams from the root's layout_
    // attributes. Attaching is done separately below, because an inflater told to attach would
    // return the parent rather than the inflated CardView that bind needs.
    View root = inflater.inflate(R.layout.listitem_my_account_ad, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if a child is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Wraps a view already inflated from this layout without inflating anything; rootView must be a
   * CardView, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ListitemMyAccountAdBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that failed.
    // The success path returns from inside the block, so the statements after it run only on
    // failure.
    missingId: {
      id = R.id.action_show_reason;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID; the result is cast to the declared type at the assignment.
      Button actionShowReason = ViewBindings.findChildViewById(rootView, id);
      if (actionShowReason == null) {
        break missingId;
      }

      id = R.id.actions;
      FlexboxLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.ad_container;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.addPhotoTitle;
      TextView addPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoTitle == null) {
        break missingId;
      }

      id = R.id.bulkCheckbox;
      ComposeView bulkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bulkCheckbox == null) {
        break missingId;
      }

      // Taken from the root directly with no ID lookup, so id is not updated here. A non-CardView
      // root fails at this cast rather than with the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.checkboxContainer;
      FrameLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.courier_available;
      ImageView courierAvailable = ViewBindings.findChildViewById(rootView, id);
      if (courierAvailable == null) {
        break missingId;
      }

      id = R.id.deliveryEligibility;
      LinearLayout deliveryEligibility = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEligibility == null) {
        break missingId;
      }

      id = R.id.disabledOverlay;
      Group disabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlay == null) {
        break missingId;
      }

      id = R.id.disabledOverlayBottom;
      View disabledOverlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlayBottom == null) {
        break missingId;
      }

      id = R.id.disabledOverlayTop;
      View disabledOverlayTop = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlayTop == null) {
        break missingId;
      }

      id = R.id.highlighted_to;
      TextView highlightedTo = ViewBindings.findChildViewById(rootView, id);
      if (highlightedTo == null) {
        break missingId;
      }

      id = R.id.labelsBarrier;
      Barrier labelsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelsBarrier == null) {
        break missingId;
      }

      id = R.id.mainActionButton;
      Button mainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButton == null) {
        break missingId;
      }

      id = R.id.moderationHorizontalBarrier;
      Barrier moderationHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (moderationHorizontalBarrier == null) {
        break missingId;
      }

      id = R.id.moderation_label;
      TextView moderationLabel = ViewBindings.findChildViewById(rootView, id);
      if (moderationLabel == null) {
        break missingId;
      }

      id = R.id.moderation_layout;
      LinearLayout moderationLayout = ViewBindings.findChildViewById(rootView, id);
      if (moderationLayout == null) {
        break missingId;
      }

      id = R.id.moreActions;
      ComposeView moreActions = ViewBindings.findChildViewById(rootView, id);
      if (moreActions == null) {
        break missingId;
      }

      id = R.id.noPhotoContainer;
      FrameLayout noPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (noPhotoContainer == null) {
        break missingId;
      }

      id = R.id.nophotoTitle;
      TextView nophotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (nophotoTitle == null) {
        break missingId;
      }

      id = R.id.photo;
      OlxRoundedCornerImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoBarrier;
      Barrier photoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (photoBarrier == null) {
        break missingId;
      }

      id = R.id.photoVerticalBarrier;
      Barrier photoVerticalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (photoVerticalBarrier == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceSeparator;
      View priceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (priceSeparator == null) {
        break missingId;
      }

      id = R.id.reposting;
      ComposeView reposting = ViewBindings.findChildViewById(rootView, id);
      if (reposting == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.statistics;
      ComposeView statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valid_from_to;
      TextView validFromTo = ViewBindings.findChildViewById(rootView, id);
      if (validFromTo == null) {
        break missingId;
      }

      id = R.id.vasSuggester;
      ComposeView vasSuggester = ViewBindings.findChildViewById(rootView, id);
      if (vasSuggester == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly: many parameters share
      // a type, such as the TextViews and Barriers, so a swapped pair would still compile and bind
      // the wrong views.
      return new ListitemMyAccountAdBinding((CardView) rootView, actionShowReason, actions,
          adContainer, addPhotoTitle, bulkCheckbox, cardView, checkboxContainer, courierAvailable,
          deliveryEligibility, disabledOverlay, disabledOverlayBottom, disabledOverlayTop,
          highlightedTo, labelsBarrier, mainActionButton, moderationHorizontalBarrier,
          moderationLabel, moderationLayout, moreActions, noPhotoContainer, nophotoTitle, photo,
          photoBarrier, photoVerticalBarrier, price, priceSeparator, reposting,
          secondaryActionButton, statistics, title, validFromTo, vasSuggester);
    }
    // Example: if only the price view is absent, every earlier lookup succeeds, id holds
    // R.id.price at the break, and getResourceName turns it into a full name ending in id/price.
    // getResourceName throws Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
