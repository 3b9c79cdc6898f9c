/*
 * Binds one provider_item row: an icon, a name, a balance and an extra-info text view inside a
 * LinearLayout root, which is also exposed as providerItem. bind resolves the four child ids in
 * that order and builds the binding only when all are present. Otherwise it reports the first
 * missing one through a NullPointerException. The inflate overloads differ only in whether a
 * parent supplies layout params and receives the row through addView.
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

/** Binds the provider_item layout: one payment method. */
public final class ProviderItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * providerItem is the same object as rootView, because bind passes the root for this parameter;
   * it refers to the whole row.
   */
  @NonNull
  public final android.widget.LinearLayout providerItem;

  @NonNull
  public final android.widget.ImageView providerIcon;

  @NonNull
  public final android.widget.TextView providerName;

  @NonNull
  public final android.widget.TextView providerBalance;

  @NonNull
  public final android.widget.TextView providerExtraInfo;

  /**
   * The first two parameters receive the same view from bind.
   */
  private ProviderItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout providerItem, @NonNull android.widget.ImageView providerIcon, @NonNull android.widget.TextView providerName, @NonNull android.widget.TextView providerBalance, @NonNull android.widget.TextView providerExtraInfo) {
    this.rootView = rootView;
    this.providerItem = providerItem;
    this.providerIcon = providerIcon;
    this.providerName = providerName;
    this.providerBalance = providerBalance;
    this.providerExtraInfo = providerExtraInfo;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.provider_item, parent, false);
    // inflate never attached the row, so this addView adds it to parent exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // providerIcon is checked first. A row missing both the icon and the name reports
      // providerIcon.
      id = R.id.providerIcon;
      android.widget.ImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.providerName;
      android.widget.TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.providerBalance;
      android.widget.TextView providerBalance = ViewBindings.findChildViewById(rootView, id);
      if (providerBalance == null) {
        break missingId;
      }

      id = R.id.providerExtraInfo;
      android.widget.TextView providerExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (providerExtraInfo == null) {
        break missingId;
      }

      // rootView is cast twice, once for each of the first two parameters. A non-LinearLayout root
      // fails with ClassCastException.
      return new ProviderItemBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, providerIcon, providerName, providerBalance, providerExtraInfo);
    }
    // getResourceName returns a package:id/entry string. A missing balance view therefore yields a
    // message ending in id/providerBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
