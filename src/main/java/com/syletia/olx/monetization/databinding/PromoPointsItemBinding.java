/*
 * Binds the promo_points_item layout, whose LinearLayout root is exposed twice: through getRoot()
 * and through the public container field. bind looks up promoPointsItem, pointsApplied,
 * pointsAvailable, pointsSwitch and pointsWarning in that order. It fails with a
 * NullPointerException naming the first missing id. PayFragmentBinding calls this bind on its
 * promoPointsContainer view, so a failure here also aborts binding the pay fragment.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletia.olx.monetization.R;

/** Binds the promo_points_item layout: paying with promo points. */
public final class PromoPointsItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * container is the same object as rootView, because bind passes the root for both. Changing
   * container's visibility or children therefore affects the whole item.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * promoPointsItem is a separate LinearLayout found by id under the root, distinct from
   * container.
   */
  @NonNull
  public final android.widget.LinearLayout promoPointsItem;

  @NonNull
  public final android.widget.TextView pointsApplied;

  @NonNull
  public final android.widget.TextView pointsAvailable;

  /**
   * The view with id pointsSwitch must be a SwitchCompat or subclass. Otherwise the assignment
   * from the generic findChildViewById call throws ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat pointsSwitch;

  @NonNull
  public final android.widget.TextView pointsWarning;

  private PromoPointsItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout container, @NonNull android.widget.LinearLayout promoPointsItem, @NonNull android.widget.TextView pointsApplied, @NonNull android.widget.TextView pointsAvailable, @NonNull androidx.appcompat.widget.SwitchCompat pointsSwitch, @NonNull android.widget.TextView pointsWarning) {
    this.rootView = rootView;
    this.container = container;
    this.promoPointsItem = promoPointsItem;
    this.pointsApplied = pointsApplied;
    this.pointsAvailable = pointsAvailable;
    this.pointsSwitch = pointsSwitch;
    this.pointsWarning = pointsWarning;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoPointsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoPointsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_points_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoPointsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container has no lookup of its own; bind reuses rootView for it.
      id = R.id.promoPointsItem;
      android.widget.LinearLayout promoPointsItem = ViewBindings.findChildViewById(rootView, id);
      if (promoPointsItem == null) {
        break missingId;
      }

      id = R.id.pointsApplied;
      android.widget.TextView pointsApplied = ViewBindings.findChildViewById(rootView, id);
      if (pointsApplied == null) {
        break missingId;
      }

      id = R.id.pointsAvailable;
      android.widget.TextView pointsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (pointsAvailable == null) {
        break missingId;
      }

      id = R.id.pointsSwitch;
      androidx.appcompat.widget.SwitchCompat pointsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pointsSwitch == null) {
        break missingId;
      }

      id = R.id.pointsWarning;
      android.widget.TextView pointsWarning = ViewBindings.findChildViewById(rootView, id);
      if (pointsWarning == null) {
        break missingId;
      }

      // rootView is cast once for each of the first two parameters. Both casts target the same
      // object.
      return new PromoPointsItemBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, promoPointsItem, pointsApplied, pointsAvailable, pointsSwitch, pointsWarning);
    }
    // The failure path is shared by all five lookups and reports only the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
