/*
 * Binds one product_item row: a LinearLayout holding five text views for a product's title,
 * subtitle, capacity, price and regular price. The row can be inflated detached, attached directly
 * to a parent, or bound from an existing view. Every path ends in bind, which resolves the five
 * ids in declaration order and throws a NullPointerException for the first one not found.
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

/** Binds the product_item layout: one product in the basket. */
public final class ProductItemBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot(), which returns it typed as LinearLayout
   * rather than plain View.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView productTitle;

  @NonNull
  public final android.widget.TextView productSubtitle;

  @NonNull
  public final android.widget.TextView productCapacity;

  @NonNull
  public final android.widget.TextView productPrice;

  @NonNull
  public final android.widget.TextView productRegularPrice;

  private ProductItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView productTitle, @NonNull android.widget.TextView productSubtitle, @NonNull android.widget.TextView productCapacity, @NonNull android.widget.TextView productPrice, @NonNull android.widget.TextView productRegularPrice) {
    this.rootView = rootView;
    this.productTitle = productTitle;
    this.productSubtitle = productSubtitle;
    this.productCapacity = productCapacity;
    this.productPrice = productPrice;
    this.productRegularPrice = productRegularPrice;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout_width and layout_height on the row's root are not turned into
    // layout params. The caller must also attach the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout attributes become params of the
    // parent's type, ready for a later addView.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing id shows up as a null from ViewBindings.findChildViewById, not as an exception,
    // which is why each step checks for null and breaks out of the block.
    missingId: {
      id = R.id.productTitle;
      android.widget.TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.productSubtitle;
      android.widget.TextView productSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitle == null) {
        break missingId;
      }

      id = R.id.productCapacity;
      android.widget.TextView productCapacity = ViewBindings.findChildViewById(rootView, id);
      if (productCapacity == null) {
        break missingId;
      }

      id = R.id.productPrice;
      android.widget.TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productRegularPrice;
      android.widget.TextView productRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (productRegularPrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all five
      // lookups have succeeded.
      return new ProductItemBinding((android.widget.LinearLayout) rootView, productTitle, productSubtitle, productCapacity, productPrice, productRegularPrice);
    }
    // The message carries the full resource name of the id left in id, for example one ending in
    // id/productCapacity if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
