/*
 * Holds direct references to every view the ad details layout names, so callers reach them without
 * their own lookups. inflate builds the view tree from R.layout.fragment_ad and hands its root to
 * bind. bind looks each id up under that root in a fixed order, then either builds the binding or
 * throws a NullPointerException naming the first id it could not find. Two entries, adMessage and
 * chatBar, are themselves bindings, made from the views at their ids. All fields are final and set
 * once in the private constructor, so the binding keeps no other state.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pl.tablica.R;

/** View binding of layout/fragment_ad.xml. */
public final class FragmentAdBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to this type, so it
   * accepts only a CoordinatorLayout root.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  /**
   * Scrolling container for the ad's content; bind requires it like every other view here.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView adScrollContent;

  /**
   * A container view for a fragment; the binding stores only the view and attaches no fragment to
   * it.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView adSectionImageFragment;

  /**
   * Found by the snake_case id ad_details_price_title, so a missing-view message for it names that
   * id, not the field.
   */
  @NonNull
  public final pl.velvolin.app.ad.views.AdSectionTitleWidget adDetailsPriceTitle;

  /**
   * A ViewStub: the field keeps pointing at the stub. Once the stub is inflated it is no longer in
   * the tree, so the inflated view must be taken from inflate's return value or its inflated id.
   */
  @NonNull
  public final android.view.ViewStub medicalWarningBannerStub;

  /**
   * The ComposeView entries are plain hosts; bind only finds them and sets no content on them.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView adSpecializations;

  @NonNull
  public final android.widget.LinearLayout bookingContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView adBooking;

  @NonNull
  public final android.view.View adBookingSeparator;

  @NonNull
  public final android.widget.LinearLayout deliveryUaContainer;

  /**
   * Typed as the app's DeliveryButton. The generic result of findChildViewById is cast to this
   * type, so a different view class at this id fails with a ClassCastException in bind.
   */
  @NonNull
  public final pl.velvolin.features.safedeal.ui.view.DeliveryButton safedealBtnFirst;

  @NonNull
  public final android.widget.LinearLayout deliveryContainer;

  @NonNull
  public final android.view.View deliveryDivider;

  @NonNull
  public final android.widget.LinearLayout adCompatibilityBatchContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView compatibilityTopInfo;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView adSectionParameters;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView adCompatibilityContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView adSectionBaxterUnderParameters;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView adDescription;

  @NonNull
  public final android.widget.FrameLayout adSectionSellerFragment;

  @NonNull
  public final pl.velvolin.app.ad.views.AdUserMapPositionWidget adMap;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView adIdViews;

  /**
   * Second ViewStub; the same rule as for medicalWarningBannerStub applies.
   */
  @NonNull
  public final android.view.ViewStub reportAdViewStub;

  @NonNull
  public final android.view.View adDetailsSeparator;

  @NonNull
  public final android.widget.FrameLayout advertContainer;

  /**
   * Each Baxter ad view is looked up separately from its FrameLayout holder, so bind requires both
   * the holder and the ad view.
   */
  @NonNull
  public final com.solrarel.advertising.baxterandroid.ui.BaxterAdView adDetailsBaxterAdvertisement;

  @NonNull
  public final android.widget.FrameLayout adLinkContainer;

  @NonNull
  public final com.solrarel.advertising.baxterandroid.ui.BaxterAdView adLinkBaxterAdvertisement;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView otherAdsFromSellerContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView recommendedAdsContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView adTopBar;

  /**
   * Typed as the Material FloatingActionButton, so any other class at this id fails the cast in
   * bind.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingFavoriteButton;

  /**
   * Binding of an included layout, created in bind from the view found at R.id.adMessage.
   */
  @NonNull
  public final PartialAdMessageBinding adMessage;

  /**
   * Built through FragmentAdChatBarBinding.bind, so this nested entry is a data binding made with
   * the default component, unlike the plain view references around it.
   */
  @NonNull
  public final FragmentAdChatBarBinding chatBar;

  @NonNull
  public final android.widget.FrameLayout ownerActionsContainer;

  @NonNull
  public final android.widget.FrameLayout partnerBottomBarContainer;

  /**
   * Private so that bind, after finding every view, is the only way to create the binding. It
   * stores the references without checking them, and its argument order must match the call in
   * bind.
   */
  private FragmentAdBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull androidx.core.widget.NestedScrollView adScrollContent, @NonNull androidx.fragment.app.FragmentContainerView adSectionImageFragment, @NonNull pl.velvolin.app.ad.views.AdSectionTitleWidget adDetailsPriceTitle, @NonNull android.view.ViewStub medicalWarningBannerStub, @NonNull androidx.compose.ui.platform.ComposeView adSpecializations, @NonNull android.widget.LinearLayout bookingContainer, @NonNull androidx.compose.ui.platform.ComposeView adBooking, @NonNull android.view.View adBookingSeparator, @NonNull android.widget.LinearLayout deliveryUaContainer, @NonNull pl.velvolin.features.safedeal.ui.view.DeliveryButton safedealBtnFirst, @NonNull android.widget.LinearLayout deliveryContainer, @NonNull android.view.View deliveryDivider, @NonNull android.widget.LinearLayout adCompatibilityBatchContainer, @NonNull androidx.compose.ui.platform.ComposeView compatibilityTopInfo, @NonNull androidx.compose.ui.platform.ComposeView adSectionParameters, @NonNull androidx.compose.ui.platform.ComposeView adCompatibilityContainer, @NonNull androidx.compose.ui.platform.ComposeView adSectionBaxterUnderParameters, @NonNull androidx.compose.ui.platform.ComposeView adDescription, @NonNull android.widget.FrameLayout adSectionSellerFragment, @NonNull pl.velvolin.app.ad.views.AdUserMapPositionWidget adMap, @NonNull androidx.compose.ui.platform.ComposeView adIdViews, @NonNull android.view.ViewStub reportAdViewStub, @NonNull android.view.View adDetailsSeparator, @NonNull android.widget.FrameLayout advertContainer, @NonNull com.solrarel.advertising.baxterandroid.ui.BaxterAdView adDetailsBaxterAdvertisement, @NonNull android.widget.FrameLayout adLinkContainer, @NonNull com.solrarel.advertising.baxterandroid.ui.BaxterAdView adLinkBaxterAdvertisement, @NonNull androidx.compose.ui.platform.ComposeView otherAdsFromSellerContainer, @NonNull androidx.compose.ui.platform.ComposeView recommendedAdsContainer, @NonNull androidx.compose.ui.platform.ComposeView adTopBar, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton floatingFavoriteButton, @NonNull PartialAdMessageBinding adMessage, @NonNull FragmentAdChatBarBinding chatBar, @NonNull android.widget.FrameLayout ownerActionsContainer, @NonNull android.widget.FrameLayout partnerBottomBarContainer) {
    this.rootView = rootView;
    this.adScrollContent = adScrollContent;
    this.adSectionImageFragment = adSectionImageFragment;
    this.adDetailsPriceTitle = adDetailsPriceTitle;
    this.medicalWarningBannerStub = medicalWarningBannerStub;
    this.adSpecializations = adSpecializations;
    this.bookingContainer = bookingContainer;
    this.adBooking = adBooking;
    this.adBookingSeparator = adBookingSeparator;
    this.deliveryUaContainer = deliveryUaContainer;
    this.safedealBtnFirst = safedealBtnFirst;
    this.deliveryContainer = deliveryContainer;
    this.deliveryDivider = deliveryDivider;
    this.adCompatibilityBatchContainer = adCompatibilityBatchContainer;
    this.compatibilityTopInfo = compatibilityTopInfo;
    this.adSectionParameters = adSectionParameters;
    this.adCompatibilityContainer = adCompatibilityContainer;
    this.adSectionBaxterUnderParameters = adSectionBaxterUnderParameters;
    this.adDescription = adDescription;
    this.adSectionSellerFragment = adSectionSellerFragment;
    this.adMap = adMap;
    this.adIdViews = adIdViews;
    this.reportAdViewStub = reportAdViewStub;
    this.adDetailsSeparator = adDetailsSeparator;
    this.advertContainer = advertContainer;
    this.adDetailsBaxterAdvertisement = adDetailsBaxterAdvertisement;
    this.adLinkContainer = adLinkContainer;
    this.adLinkBaxterAdvertisement = adLinkBaxterAdvertisement;
    this.otherAdsFromSellerContainer = otherAdsFromSellerContainer;
    this.recommendedAdsContainer = recommendedAdsContainer;
    this.adTopBar = adTopBar;
    this.floatingFavoriteButton = floatingFavoriteButton;
    this.adMessage = adMessage;
    this.chatBar = chatBar;
    this.ownerActionsContainer = ownerActionsContainer;
    this.partnerBottomBarContainer = partnerBottomBarContainer;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    // Same instance bind received, typed as the CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent to build its layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: the inflater then returns the layout's
    // own root rather than the parent, which bind needs. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    // A view the layout names but the tree lacks is reported by its id name.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves the block, id
    // still holds the id that failed. The order below therefore decides which view the error names
    // when several are missing.
    missingId: {
      id = R.id.adScrollContent;
      androidx.core.widget.NestedScrollView adScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (adScrollContent == null) {
        break missingId;
      }
      id = R.id.adSectionImageFragment;
      androidx.fragment.app.FragmentContainerView adSectionImageFragment = ViewBindings.findChildViewById(rootView, id);
      if (adSectionImageFragment == null) {
        break missingId;
      }
      id = R.id.ad_details_price_title;
      pl.velvolin.app.ad.views.AdSectionTitleWidget adDetailsPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (adDetailsPriceTitle == null) {
        break missingId;
      }
      id = R.id.medicalWarningBannerStub;
      android.view.ViewStub medicalWarningBannerStub = ViewBindings.findChildViewById(rootView, id);
      if (medicalWarningBannerStub == null) {
        break missingId;
      }
      id = R.id.adSpecializations;
      androidx.compose.ui.platform.ComposeView adSpecializations = ViewBindings.findChildViewById(rootView, id);
      if (adSpecializations == null) {
        break missingId;
      }
      id = R.id.bookingContainer;
      android.widget.LinearLayout bookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingContainer == null) {
        break missingId;
      }
      id = R.id.adBooking;
      androidx.compose.ui.platform.ComposeView adBooking = ViewBindings.findChildViewById(rootView, id);
      if (adBooking == null) {
        break missingId;
      }
      id = R.id.adBookingSeparator;
      android.view.View adBookingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adBookingSeparator == null) {
        break missingId;
      }
      id = R.id.deliveryUaContainer;
      android.widget.LinearLayout deliveryUaContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUaContainer == null) {
        break missingId;
      }
      id = R.id.safedealBtnFirst;
      pl.velvolin.features.safedeal.ui.view.DeliveryButton safedealBtnFirst = ViewBindings.findChildViewById(rootView, id);
      if (safedealBtnFirst == null) {
        break missingId;
      }
      id = R.id.deliveryContainer;
      android.widget.LinearLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }
      id = R.id.deliveryDivider;
      android.view.View deliveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDivider == null) {
        break missingId;
      }
      id = R.id.adCompatibilityBatchContainer;
      android.widget.LinearLayout adCompatibilityBatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (adCompatibilityBatchContainer == null) {
        break missingId;
      }
      id = R.id.compatibilityTopInfo;
      androidx.compose.ui.platform.ComposeView compatibilityTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityTopInfo == null) {
        break missingId;
      }
      id = R.id.adSectionParameters;
      androidx.compose.ui.platform.ComposeView adSectionParameters = ViewBindings.findChildViewById(rootView, id);
      if (adSectionParameters == null) {
        break missingId;
      }
      id = R.id.adCompatibilityContainer;
      androidx.compose.ui.platform.ComposeView adCompatibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (adCompatibilityContainer == null) {
        break missingId;
      }
      id = R.id.adSectionBaxterUnderParameters;
      androidx.compose.ui.platform.ComposeView adSectionBaxterUnderParameters = ViewBindings.findChildViewById(rootView, id);
      if (adSectionBaxterUnderParameters == null) {
        break missingId;
      }
      id = R.id.adDescription;
      androidx.compose.ui.platform.ComposeView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }
      id = R.id.adSectionSellerFragment;
      android.widget.FrameLayout adSectionSellerFragment = ViewBindings.findChildViewById(rootView, id);
      if (adSectionSellerFragment == null) {
        break missingId;
      }
      id = R.id.adMap;
      pl.velvolin.app.ad.views.AdUserMapPositionWidget adMap = ViewBindings.findChildViewById(rootView, id);
      if (adMap == null) {
        break missingId;
      }
      id = R.id.adIdViews;
      androidx.compose.ui.platform.ComposeView adIdViews = ViewBindings.findChildViewById(rootView, id);
      if (adIdViews == null) {
        break missingId;
      }
      id = R.id.reportAdViewStub;
      android.view.ViewStub reportAdViewStub = ViewBindings.findChildViewById(rootView, id);
      if (reportAdViewStub == null) {
        break missingId;
      }
      id = R.id.adDetailsSeparator;
      android.view.View adDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adDetailsSeparator == null) {
        break missingId;
      }
      // Another snake_case id, advert_container, for the advertContainer field.
      id = R.id.advert_container;
      android.widget.FrameLayout advertContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertContainer == null) {
        break missingId;
      }
      id = R.id.adDetailsBaxterAdvertisement;
      com.solrarel.advertising.baxterandroid.ui.BaxterAdView adDetailsBaxterAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (adDetailsBaxterAdvertisement == null) {
        break missingId;
      }
      id = R.id.adLinkContainer;
      android.widget.FrameLayout adLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (adLinkContainer == null) {
        break missingId;
      }
      id = R.id.adLinkBaxterAdvertisement;
      com.solrarel.advertising.baxterandroid.ui.BaxterAdView adLinkBaxterAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (adLinkBaxterAdvertisement == null) {
        break missingId;
      }
      id = R.id.otherAdsFromSellerContainer;
      androidx.compose.ui.platform.ComposeView otherAdsFromSellerContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherAdsFromSellerContainer == null) {
        break missingId;
      }
      id = R.id.recommendedAdsContainer;
      androidx.compose.ui.platform.ComposeView recommendedAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedAdsContainer == null) {
        break missingId;
      }
      id = R.id.adTopBar;
      androidx.compose.ui.platform.ComposeView adTopBar = ViewBindings.findChildViewById(rootView, id);
      if (adTopBar == null) {
        break missingId;
      }
      id = R.id.floatingFavoriteButton;
      com.google.android.material.floatingactionbutton.FloatingActionButton floatingFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingFavoriteButton == null) {
        break missingId;
      }
      id = R.id.adMessage;
      // The include is found as a bare View first, so a missing include is reported by its own id
      // before its inner binding is built.
      View adMessageView = ViewBindings.findChildViewById(rootView, id);
      if (adMessageView == null) {
        break missingId;
      }
      // adMessage is bound before chatBar is looked up, so its bind runs even if chatBar then
      // turns out to be missing.
      PartialAdMessageBinding adMessage = PartialAdMessageBinding.bind(adMessageView);
      id = R.id.chatBar;
      View chatBarView = ViewBindings.findChildViewById(rootView, id);
      if (chatBarView == null) {
        break missingId;
      }
      // FragmentAdChatBarBinding.bind passes the default component to ViewDataBinding.bind for
      // R.layout.fragment_ad_chat_bar.
      FragmentAdChatBarBinding chatBar = FragmentAdChatBarBinding.bind(chatBarView);
      id = R.id.ownerActionsContainer;
      android.widget.FrameLayout ownerActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerActionsContainer == null) {
        break missingId;
      }
      // Last lookup; reaching the return below means all 35 lookups found their view.
      id = R.id.partnerBottomBarContainer;
      android.widget.FrameLayout partnerBottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerBottomBarContainer == null) {
        break missingId;
      }
      // rootView is cast only here, so a root that is not a CoordinatorLayout passes every lookup
      // and then fails with a ClassCastException.
      return new FragmentAdBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, adScrollContent, adSectionImageFragment, adDetailsPriceTitle, medicalWarningBannerStub, adSpecializations, bookingContainer, adBooking, adBookingSeparator, deliveryUaContainer, safedealBtnFirst, deliveryContainer, deliveryDivider, adCompatibilityBatchContainer, compatibilityTopInfo, adSectionParameters, adCompatibilityContainer, adSectionBaxterUnderParameters, adDescription, adSectionSellerFragment, adMap, adIdViews, reportAdViewStub, adDetailsSeparator, advertContainer, adDetailsBaxterAdvertisement, adLinkContainer, adLinkBaxterAdvertisement, otherAdsFromSellerContainer, recommendedAdsContainer, adTopBar, floatingFavoriteButton, adMessage, chatBar, ownerActionsContainer, partnerBottomBarContainer);
    }
    // getResourceName gives the full package:type/entry name of the failed id, and throws
    // Resources.NotFoundException for an id with no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the failure callers see when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
