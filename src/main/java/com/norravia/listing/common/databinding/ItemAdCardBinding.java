/*
 * Holds typed references to the views of the item_ad_card layout, whose root must be a CardView.
 * inflate builds the view tree and then calls bind, which looks up each child by id and passes
 * them to the private constructor, so a binding exists only when every listed view was found. The
 * root is kept twice, as the private rootView returned by getRoot and as the public cardView
 * field. A missing child stops bind with a NullPointerException that carries the id's resource
 * name.
 */
package com.norravia.listing.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.norravia.listing.common.R;
import com.norravia.listing.views.RatioImageView;

public final class ItemAdCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adLocation;

  @NonNull
  public final TextView adTime;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView itemCondition;

  @NonNull
  public final TextView newAdTag;

  @NonNull
  public final ImageView observeBtn;

  @NonNull
  public final RatioImageView photo;

  @NonNull
  public final Barrier photosBarrier;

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

  private ItemAdCardBinding(@NonNull CardView rootView, @NonNull TextView adLocation,
      @NonNull TextView adTime, @NonNull ConstraintLayout cardContent,
      @NonNull CardView cardView, @NonNull ImageView deliveryIcon,
      @NonNull TextView itemCondition, @NonNull TextView newAdTag, @NonNull ImageView observeBtn,
      @NonNull RatioImageView photo, @NonNull Barrier photosBarrier,
      @NonNull AppCompatTextView previousPrice, @NonNull AppCompatTextView price,
      @NonNull FlexboxLayout priceContainer, @NonNull AppCompatTextView title,
      @NonNull TextView topAd) {
    this.rootView = rootView;
    this.adLocation = adLocation;
    this.adTime = adTime;
    this.cardContent = cardContent;
    this.cardView = cardView;
    this.deliveryIcon = deliveryIcon;
    this.itemCondition = itemCondition;
    this.newAdTag = newAdTag;
    this.observeBtn = observeBtn;
    this.photo = photo;
    this.photosBarrier = photosBarrier;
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
  public static ItemAdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_ad_card, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so on a break id holds the view that was missing. The
    // order is fixed and the first missing view wins: if both price and title are absent, the
    // break happens at price and the message names price.
    missingId: {
      id = R.id.ad_location;
      // findChildViewById searches rootView's descendants, not rootView itself, and casts to the
      // declared type. A view with this id but a different class therefore throws
      // ClassCastException instead of breaking.
      TextView adLocation = ViewBindings.findChildViewById(rootView, id);
      if (adLocation == null) {
        break missingId;
      }

      id = R.id.ad_time;
      TextView adTime = ViewBindings.findChildViewById(rootView, id);
      if (adTime == null) {
        break missingId;
      }

      id = R.id.card_content;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      // The root is the card itself and is taken by cast because the lookups skip it; id still
      // holds card_content here. A root that is not a CardView throws ClassCastException only
      // after the first three lookups have succeeded.
      CardView cardView = (CardView) rootView;

      id = R.id.delivery_icon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.item_condition;
      TextView itemCondition = ViewBindings.findChildViewById(rootView, id);
      if (itemCondition == null) {
        break missingId;
      }

      id = R.id.newAdTag;
      TextView newAdTag = ViewBindings.findChildViewById(rootView, id);
      if (newAdTag == null) {
        break missingId;
      }

      id = R.id.observeBtn;
      ImageView observeBtn = ViewBindings.findChildViewById(rootView, id);
      if (observeBtn == null) {
        break missingId;
      }

      id = R.id.photo;
      RatioImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photosBarrier;
      Barrier photosBarrier = ViewBindings.findChildViewById(rootView, id);
      if (photosBarrier == null) {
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

      // Reached only when every lookup returned non-null, which matches the @NonNull fields.
      return new ItemAdCardBinding((CardView) rootView, adLocation, adTime, cardContent, cardView,
          deliveryIcon, itemCondition, newAdTag, observeBtn, photo, photosBarrier, previousPrice,
          price, priceContainer, title, topAd);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message; an
    // id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
