/*
 * Binds the views of the fragment_ad_section_seller layout to typed final fields, so callers reach
 * them without doing their own id lookups. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up fourteen child views by id in a fixed order and builds the binding
 * only when every one is found. The first missing view stops the search and is reported by its
 * resource name in a NullPointerException, so a built binding never holds a null view. The root
 * itself must be a ConstraintLayout, and getRoot returns it unchanged.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.ui.view.OlxExpandableTextView;

import pl.norravia.cee.R;

public final class FragmentAdSectionSellerBinding implements ViewBinding {
  /**
   * The inflated top view, private and reached only through getRoot; it is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutBusinessSellerSection;

  @NonNull
  public final ComposeView aboutBusinessSellerSectionFF;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final FrameLayout giveFeedbackContainer;

  @NonNull
  public final ConstraintLayout linkUserAds;

  @NonNull
  public final View linkUserAdsSeparator;

  @NonNull
  public final FrameLayout ratingContainer;

  @NonNull
  public final ConstraintLayout sellerAdContainer;

  @NonNull
  public final ComposeView sellerDetailsBox;

  @NonNull
  public final LinearLayout sellerRepContainer;

  @NonNull
  public final OlxExpandableTextView tvExpandable;

  @NonNull
  public final ImageView userAdsChevron;

  @NonNull
  public final TextView userAdsText;

  /**
   * Holds the ViewStub itself, not the view it expands to. bind finds the stub only while it has
   * not been inflated, since ViewStub.inflate removes the stub from its parent.
   */
  @NonNull
  public final ViewStub userRowViewHolder;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private FragmentAdSectionSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutBusinessSellerSection,
      @NonNull ComposeView aboutBusinessSellerSectionFF, @NonNull LinearLayout badgeContainer,
      @NonNull FrameLayout giveFeedbackContainer, @NonNull ConstraintLayout linkUserAds,
      @NonNull View linkUserAdsSeparator, @NonNull FrameLayout ratingContainer,
      @NonNull ConstraintLayout sellerAdContainer, @NonNull ComposeView sellerDetailsBox,
      @NonNull LinearLayout sellerRepContainer, @NonNull OlxExpandableTextView tvExpandable,
      @NonNull ImageView userAdsChevron, @NonNull TextView userAdsText,
      @NonNull ViewStub userRowViewHolder) {
    this.rootView = rootView;
    this.aboutBusinessSellerSection = aboutBusinessSellerSection;
    this.aboutBusinessSellerSectionFF = aboutBusinessSellerSectionFF;
    this.badgeContainer = badgeContainer;
    this.giveFeedbackContainer = giveFeedbackContainer;
    this.linkUserAds = linkUserAds;
    this.linkUserAdsSeparator = linkUserAdsSeparator;
    this.ratingContainer = ratingContainer;
    this.sellerAdContainer = sellerAdContainer;
    this.sellerDetailsBox = sellerDetailsBox;
    this.sellerRepContainer = sellerRepContainer;
    this.tvExpandable = tvExpandable;
    this.userAdsChevron = userAdsChevron;
    this.userAdsText = userAdsText;
    this.userRowViewHolder = userRowViewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdSectionSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's XML layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdSectionSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, while still passing the
    // parent so the root gets layout params from it. With attachToParent true the parent must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ad_section_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAdSectionSellerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error below.
    int id;
    // In this labelled block, every failed lookup breaks out to the throw after the block, and
    // only a full run reaches the return. So id always names the first view that was not found.
    missingId: {
      id = R.id.about_business_seller_section;
      // findChildViewById searches the descendants of rootView and returns its result as the
      // declared type. A view that has this id but is of another class therefore fails with a
      // ClassCastException here, not with the missing-view error.
      LinearLayout aboutBusinessSellerSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutBusinessSellerSection == null) {
        break missingId;
      }

      id = R.id.aboutBusinessSellerSectionFF;
      ComposeView aboutBusinessSellerSectionFF = ViewBindings.findChildViewById(rootView, id);
      if (aboutBusinessSellerSectionFF == null) {
        break missingId;
      }

      id = R.id.badgeContainer;
      LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.giveFeedbackContainer;
      FrameLayout giveFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.linkUserAds;
      ConstraintLayout linkUserAds = ViewBindings.findChildViewById(rootView, id);
      if (linkUserAds == null) {
        break missingId;
      }

      id = R.id.linkUserAdsSeparator;
      View linkUserAdsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (linkUserAdsSeparator == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      FrameLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.sellerAdContainer;
      ConstraintLayout sellerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerAdContainer == null) {
        break missingId;
      }

      id = R.id.seller_details_box;
      ComposeView sellerDetailsBox = ViewBindings.findChildViewById(rootView, id);
      if (sellerDetailsBox == null) {
        break missingId;
      }

      id = R.id.sellerRepContainer;
      LinearLayout sellerRepContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerRepContainer == null) {
        break missingId;
      }

      id = R.id.tvExpandable;
      OlxExpandableTextView tvExpandable = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandable == null) {
        break missingId;
      }

      id = R.id.userAdsChevron;
      ImageView userAdsChevron = ViewBindings.findChildViewById(rootView, id);
      if (userAdsChevron == null) {
        break missingId;
      }

      id = R.id.userAdsText;
      TextView userAdsText = ViewBindings.findChildViewById(rootView, id);
      if (userAdsText == null) {
        break missingId;
      }

      id = R.id.userRowViewHolder;
      ViewStub userRowViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (userRowViewHolder == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentAdSectionSellerBinding((ConstraintLayout) rootView,
          aboutBusinessSellerSection, aboutBusinessSellerSectionFF, badgeContainer,
          giveFeedbackContainer, linkUserAds, linkUserAdsSeparator, ratingContainer,
          sellerAdContainer, sellerDetailsBox, sellerRepContainer, tvExpandable, userAdsChevron,
          userAdsText, userRowViewHolder);
    }
    // Example: if tvExpandable is absent, id still holds R.id.tvExpandable, and getResourceName
    // turns it into the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
