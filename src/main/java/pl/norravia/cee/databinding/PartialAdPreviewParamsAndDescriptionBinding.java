/*
 * Binds the ad preview block of parameters, description, delivery and related views along the same
 * path: inflate, then bind, which finds each child by id under the root. An instance is built only
 * when all fifteen looked-up children are present, and the root itself fills the remaining
 * container field. Otherwise a NullPointerException names the first id found missing. Callers then
 * reach the views directly through the public final fields.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrarel.advertising.baxterandroid.ui.BaxterAdView;
import com.norravia.ui.widget.WrapLayout;

import pl.norravia.cee.R;
import pl.velvolin.app.ad.fragment.AdDetailsDivider;
import pl.velvolin.features.safedeal.ui.view.DeliveryButton;
import pl.velvolin.widgets.NoScrollTextView;

public final class PartialAdPreviewParamsAndDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollTextView adDescription;

  @NonNull
  public final AdDetailsDivider adDescriptionSeparator;

  @NonNull
  public final BaxterAdView adLinkBaxterAdvertisement;

  @NonNull
  public final LinearLayout adLinkContainer;

  @NonNull
  public final FrameLayout deliveryContainer;

  @NonNull
  public final AdDetailsDivider deliveryDivider;

  @NonNull
  public final LinearLayout deliveryUaContainer;

  @NonNull
  public final ComposeView gdprPreviewView;

  /**
   * This field holds the ViewStub object. Once a stub is inflated it removes itself from its
   * parent, so this reference keeps pointing at the removed stub, not at the content that replaced
   * it.
   */
  @NonNull
  public final ViewStub jobsDetailsViewHolder;

  @NonNull
  public final CardView paramsContainer;

  /**
   * This is the root view itself, assigned by a cast in bind, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout paramsDescriptionContainer;

  @NonNull
  public final ViewStub reportAdViewStub;

  /**
   * The field names are the camelCase form of the layout ids, so safedeal_btn_first becomes
   * safedealBtnFirst. Renaming an id in the layout must be matched by the lookup in bind.
   */
  @NonNull
  public final DeliveryButton safedealBtnFirst;

  @NonNull
  public final WrapLayout tagsView;

  /**
   * This field is looked up by the snake-case id text_expander, and its message view by
   * text_expander_msg.
   */
  @NonNull
  public final FrameLayout textExpander;

  @NonNull
  public final TextView textExpanderMsg;

  /**
   * The constructor is private and receives only views already found by bind, which is why every
   * parameter can be marked NonNull.
   */
  private PartialAdPreviewParamsAndDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollTextView adDescription,
      @NonNull AdDetailsDivider adDescriptionSeparator,
      @NonNull BaxterAdView adLinkBaxterAdvertisement, @NonNull LinearLayout adLinkContainer,
      @NonNull FrameLayout deliveryContainer, @NonNull AdDetailsDivider deliveryDivider,
      @NonNull LinearLayout deliveryUaContainer, @NonNull ComposeView gdprPreviewView,
      @NonNull ViewStub jobsDetailsViewHolder, @NonNull CardView paramsContainer,
      @NonNull LinearLayout paramsDescriptionContainer, @NonNull ViewStub reportAdViewStub,
      @NonNull DeliveryButton safedealBtnFirst, @NonNull WrapLayout tagsView,
      @NonNull FrameLayout textExpander, @NonNull TextView textExpanderMsg) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.adDescriptionSeparator = adDescriptionSeparator;
    this.adLinkBaxterAdvertisement = adLinkBaxterAdvertisement;
    this.adLinkContainer = adLinkContainer;
    this.deliveryContainer = deliveryContainer;
    this.deliveryDivider = deliveryDivider;
    this.deliveryUaContainer = deliveryUaContainer;
    this.gdprPreviewView = gdprPreviewView;
    this.jobsDetailsViewHolder = jobsDetailsViewHolder;
    this.paramsContainer = paramsContainer;
    this.paramsDescriptionContainer = paramsDescriptionContainer;
    this.reportAdViewStub = reportAdViewStub;
    this.safedealBtnFirst = safedealBtnFirst;
    this.tagsView = tagsView;
    this.textExpander = textExpander;
    this.textExpanderMsg = textExpanderMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialAdPreviewParamsAndDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialAdPreviewParamsAndDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView below, so the
    // returned binding's root is the inflated layout. A true attachToParent with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.partial_ad_preview_params_and_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialAdPreviewParamsAndDescriptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id first, so after a break id names the first child that was not found.
    // Later children are never searched. For example, if adLinkContainer is missing, the delivery
    // views are not looked up.
    missingId: {
      id = R.id.adDescription;
      NoScrollTextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adDescriptionSeparator;
      AdDetailsDivider adDescriptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adDescriptionSeparator == null) {
        break missingId;
      }

      id = R.id.adLinkBaxterAdvertisement;
      BaxterAdView adLinkBaxterAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (adLinkBaxterAdvertisement == null) {
        break missingId;
      }

      id = R.id.adLinkContainer;
      LinearLayout adLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (adLinkContainer == null) {
        break missingId;
      }

      id = R.id.deliveryContainer;
      FrameLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.deliveryDivider;
      AdDetailsDivider deliveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = R.id.deliveryUaContainer;
      LinearLayout deliveryUaContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUaContainer == null) {
        break missingId;
      }

      id = R.id.gdprPreviewView;
      ComposeView gdprPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (gdprPreviewView == null) {
        break missingId;
      }

      id = R.id.jobsDetailsViewHolder;
      ViewStub jobsDetailsViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (jobsDetailsViewHolder == null) {
        break missingId;
      }

      id = R.id.paramsContainer;
      CardView paramsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paramsContainer == null) {
        break missingId;
      }

      // The params description container is the root itself, so there is no lookup here. The cast
      // throws a ClassCastException when the layout root is not a LinearLayout.
      LinearLayout paramsDescriptionContainer = (LinearLayout) rootView;

      id = R.id.reportAdViewStub;
      ViewStub reportAdViewStub = ViewBindings.findChildViewById(rootView, id);
      if (reportAdViewStub == null) {
        break missingId;
      }

      // This lookup and the two text-expander lookups use snake-case ids, unlike most ids in this
      // method.
      id = R.id.safedeal_btn_first;
      DeliveryButton safedealBtnFirst = ViewBindings.findChildViewById(rootView, id);
      if (safedealBtnFirst == null) {
        break missingId;
      }

      id = R.id.tagsView;
      WrapLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.text_expander;
      FrameLayout textExpander = ViewBindings.findChildViewById(rootView, id);
      if (textExpander == null) {
        break missingId;
      }

      id = R.id.text_expander_msg;
      TextView textExpanderMsg = ViewBindings.findChildViewById(rootView, id);
      if (textExpanderMsg == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so rootView and
      // paramsDescriptionContainer share one object.
      return new PartialAdPreviewParamsAndDescriptionBinding((LinearLayout) rootView, adDescription,
          adDescriptionSeparator, adLinkBaxterAdvertisement, adLinkContainer, deliveryContainer,
          deliveryDivider, deliveryUaContainer, gdprPreviewView, jobsDetailsViewHolder,
          paramsContainer, paramsDescriptionContainer, reportAdViewStub, safedealBtnFirst, tagsView,
          textExpander, textExpanderMsg);
    }
    // The int id is turned into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
