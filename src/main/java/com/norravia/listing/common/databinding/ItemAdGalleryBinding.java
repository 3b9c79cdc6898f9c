/*
 * Holds typed references to the views of the item_ad_gallery layout: the card's text and price
 * views plus a pager area, a page indicator and a ComposeView slot. inflate creates the tree and
 * hands the root to bind. bind finds each child by id in a fixed order and builds the binding
 * through the private constructor only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the root CardView, which is
 * also stored as cardView.
 */
package com.norravia.listing.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.norravia.common.ui.NestedScrollableHost;
import com.norravia.listing.common.R;
import com.norravia.ui.common.pager.CirclePageIndicator;
import com.norravia.ui.common.pager.ExtendedViewPager;

public final class ItemAdGalleryBinding implements ViewBinding {
  /**
   * A private copy of the root, exposed only through getRoot; it is the same object as the public
   * cardView field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adLocation;

  @NonNull
  public final TextView adTime;

  @NonNull
  public final ComposeView additionalInfoContainer;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CirclePageIndicator circleIndicator;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final ExtendedViewPager galleryPager;

  @NonNull
  public final TextView itemCondition;

  @NonNull
  public final TextView locationTimeDivider;

  @NonNull
  public final TextView newAdTag;

  /**
   * Typed ImageButton here, so the layout's observeBtn must be an ImageButton or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final ImageButton observeBtn;

  @NonNull
  public final NestedScrollableHost pagerContainer;

  @NonNull
  public final AppCompatTextView previousPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final FlexboxLayout priceContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView topAd;

  private ItemAdGalleryBinding(@NonNull CardView rootView, @NonNull TextView adLocation,
      @NonNull TextView adTime, @NonNull ComposeView additionalInfoContainer,
      @NonNull ConstraintLayout cardContent, @NonNull CardView cardView,
      @NonNull CirclePageIndicator circleIndicator, @NonNull ImageView deliveryIcon,
      @NonNull ExtendedViewPager galleryPager, @NonNull TextView itemCondition,
      @NonNull TextView locationTimeDivider, @NonNull TextView newAdTag,
      @NonNull ImageButton observeBtn, @NonNull NestedScrollableHost pagerContainer,
      @NonNull AppCompatTextView previousPrice, @NonNull AppCompatTextView price,
      @NonNull FlexboxLayout priceContainer, @NonNull AppCompatTextView title,
      @NonNull TextView topAd) {
    this.rootView = rootView;
    this.adLocation = adLocation;
    this.adTime = adTime;
    this.additionalInfoContainer = additionalInfoContainer;
    this.cardContent = cardContent;
    this.cardView = cardView;
    this.circleIndicator = circleIndicator;
    this.deliveryIcon = deliveryIcon;
    this.galleryPager = galleryPager;
    this.itemCondition = itemCondition;
    this.locationTimeDivider = locationTimeDivider;
    this.newAdTag = newAdTag;
    this.observeBtn = observeBtn;
    this.pagerContainer = pagerContainer;
    this.previousPrice = previousPrice;
    this.price = price;
    this.priceContainer = priceContainer;
    this.title = title;
    this.topAd = topAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params and addView does
    // the attaching. Inflating with true would return the parent rather than the item root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_ad_gallery, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdGalleryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block is an early exit: each step stores the id before searching, so when the
    // block is left by break, id names the failing view. For example, if only galleryPager is
    // missing, the six earlier lookups pass and the message names galleryPager.
    missingId: {
      id = R.id.ad_location;
      // findChildViewById looks among rootView's descendants but not rootView itself, which is why
      // the root is taken by cast below instead.
      TextView adLocation = ViewBindings.findChildViewById(rootView, id);
      if (adLocation == null) {
        break missingId;
      }

      id = R.id.ad_time;
      TextView adTime = ViewBindings.findChildViewById(rootView, id);
      if (adTime == null) {
        break missingId;
      }

      id = R.id.additionalInfoContainer;
      ComposeView additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_content;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      // Not looked up: the root is the card, so id still holds card_content here. A root of
      // another class throws ClassCastException rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.circleIndicator;
      CirclePageIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.delivery_icon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.galleryPager;
      ExtendedViewPager galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = R.id.item_condition;
      TextView itemCondition = ViewBindings.findChildViewById(rootView, id);
      if (itemCondition == null) {
        break missingId;
      }

      id = R.id.location_time_divider;
      TextView locationTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationTimeDivider == null) {
        break missingId;
      }

      id = R.id.newAdTag;
      TextView newAdTag = ViewBindings.findChildViewById(rootView, id);
      if (newAdTag == null) {
        break missingId;
      }

      id = R.id.observeBtn;
      ImageButton observeBtn = ViewBindings.findChildViewById(rootView, id);
      if (observeBtn == null) {
        break missingId;
      }

      id = R.id.pagerContainer;
      NestedScrollableHost pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.previous_price;
      AppCompatTextView previousPrice = ViewBindings.findChildViewById(rootView, id);
      if (previousPrice == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_container;
      FlexboxLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_ad;
      TextView topAd = ViewBindings.findChildViewById(rootView, id);
      if (topAd == null) {
        break missingId;
      }

      // Reached only when all seventeen looked-up views were found; the first argument and
      // cardView are the same root cast twice.
      return new ItemAdGalleryBinding((CardView) rootView, adLocation, adTime,
          additionalInfoContainer, cardContent, cardView, circleIndicator, deliveryIcon, galleryPager,
          itemCondition, locationTimeDivider, newAdTag, observeBtn, pagerContainer, previousPrice,
          price, priceContainer, title, topAd);
    }
    // Converts the int id to its resource name so the message shows a name rather than a number;
    // an id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
