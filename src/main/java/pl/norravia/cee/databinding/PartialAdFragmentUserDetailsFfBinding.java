/*
 * Holds typed references to the views of the partial_ad_fragment_user_details_ff layout: a
 * ConstraintLayout root and eleven named children. Both inflate overloads expand that layout and
 * pass the root to bind. bind looks up each child by id in a fixed order and only then calls the
 * private constructor. If any lookup returns null, the chain stops and a NullPointerException
 * names the missing id, so a returned binding never holds a null view.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

public final class PartialAdFragmentUserDetailsFfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView respondFast;

  @NonNull
  public final ImageView sellerLogo;

  @NonNull
  public final ImageView sellerPhoto;

  @NonNull
  public final FrameLayout sellerPhotoContainer;

  @NonNull
  public final ImageView sellerTooltip;

  @NonNull
  public final ImageView socialBadge;

  @NonNull
  public final TextView textUserCreated;

  @NonNull
  public final TextView textUserStatus;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userType;

  @NonNull
  public final LinearLayout userTypeLayout;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private PartialAdFragmentUserDetailsFfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView respondFast, @NonNull ImageView sellerLogo, @NonNull ImageView sellerPhoto,
      @NonNull FrameLayout sellerPhotoContainer, @NonNull ImageView sellerTooltip,
      @NonNull ImageView socialBadge, @NonNull TextView textUserCreated,
      @NonNull TextView textUserStatus, @NonNull TextView userName, @NonNull TextView userType,
      @NonNull LinearLayout userTypeLayout) {
    this.rootView = rootView;
    this.respondFast = respondFast;
    this.sellerLogo = sellerLogo;
    this.sellerPhoto = sellerPhoto;
    this.sellerPhotoContainer = sellerPhotoContainer;
    this.sellerTooltip = sellerTooltip;
    this.socialBadge = socialBadge;
    this.textUserCreated = textUserCreated;
    this.textUserStatus = textUserStatus;
    this.userName = userName;
    this.userType = userType;
    this.userTypeLayout = userTypeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialAdFragmentUserDetailsFfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialAdFragmentUserDetailsFfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to build layout params;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.partial_ad_fragment_user_details_ff, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing child still throws even when the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static PartialAdFragmentUserDetailsFfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left only by break, on the first lookup that fails, or by the return
    // once all eleven are found.
    missingId: {
      id = R.id.respondFast;
      TextView respondFast = ViewBindings.findChildViewById(rootView, id);
      if (respondFast == null) {
        break missingId;
      }

      id = R.id.seller_logo;
      ImageView sellerLogo = ViewBindings.findChildViewById(rootView, id);
      if (sellerLogo == null) {
        break missingId;
      }

      id = R.id.seller_photo;
      ImageView sellerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sellerPhoto == null) {
        break missingId;
      }

      id = R.id.seller_photo_container;
      FrameLayout sellerPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerPhotoContainer == null) {
        break missingId;
      }

      id = R.id.sellerTooltip;
      ImageView sellerTooltip = ViewBindings.findChildViewById(rootView, id);
      if (sellerTooltip == null) {
        break missingId;
      }

      id = R.id.social_badge;
      ImageView socialBadge = ViewBindings.findChildViewById(rootView, id);
      if (socialBadge == null) {
        break missingId;
      }

      id = R.id.text_user_created;
      TextView textUserCreated = ViewBindings.findChildViewById(rootView, id);
      if (textUserCreated == null) {
        break missingId;
      }

      id = R.id.text_user_status;
      TextView textUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (textUserStatus == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userType;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.userTypeLayout;
      LinearLayout userTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTypeLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new PartialAdFragmentUserDetailsFfBinding((ConstraintLayout) rootView, respondFast,
          sellerLogo, sellerPhoto, sellerPhotoContainer, sellerTooltip, socialBadge,
          textUserCreated, textUserStatus, userName, userType, userTypeLayout);
    }
    // id still holds the last id tried, which is the failing one. For example, if seller_photo is
    // absent, the two earlier lookups have passed, id equals R.id.seller_photo, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
