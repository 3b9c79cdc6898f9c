/*
 * Maps this module's layouts to their generated binding classes for Android data binding.
 * getDataBinder sends an R.layout id through INTERNAL_LAYOUT_ID_LOOKUP to a small positive index
 * and switches on it. It builds the binding only when the root view's tag equals the expected
 * "layout/<name>_0" string. getLayoutId runs the other way, from that same tag string through
 * InnerLayoutIdLookup back to the R.layout id, and convertBrIdToString reads the name of a BR id
 * from InnerBrLookup. The three tables are static, filled once by static initializers and only
 * read afterwards, so each layout has to appear alike in the lookup table, the switch and the tag
 * table for both directions to agree.
 */
package pl.norravia.cee;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.norravia.cee.databinding.ActivityDeliveryIntroForBuyerBindingImpl;
import pl.norravia.cee.databinding.ActivityDeliveryIntroForSellerBindingImpl;
import pl.norravia.cee.databinding.ActivityDeliveryPaymentDetailsBindingImpl;
import pl.norravia.cee.databinding.ActivityAbuseBindingImpl;
import pl.norravia.cee.databinding.ActivityPayInInstallmentsBindingImpl;
import pl.norravia.cee.databinding.ActivityPendingTransactionBindingImpl;
import pl.norravia.cee.databinding.ActivityTransactionCompletedBindingImpl;
import pl.norravia.cee.databinding.ActivityTransactionDetailsBindingImpl;
//import pl.norravia.cee.databinding.ContactFormBindingImpl;
//import pl.norravia.cee.databinding.ContactFormLightBindingImpl;
import pl.norravia.cee.databinding.ContentEmptyBuyerSafedealBindingImpl;
import pl.norravia.cee.databinding.DialogSafedealDeleteCardBindingImpl;
import pl.norravia.cee.databinding.DialogSafedealRejectBindingImpl;
import pl.norravia.cee.databinding.DialogSafedealSellerChangeCardBindingImpl;
import pl.norravia.cee.databinding.FragmentAcceptanceRateBindingImpl;
import pl.norravia.cee.databinding.FragmentAdChatBarBindingImpl;
import pl.norravia.cee.databinding.FragmentDeliveryTransactionContactBindingImpl;
import pl.norravia.cee.databinding.FragmentDeliveryTransactionSummaryBindingImpl;
//import pl.norravia.cee.databinding.FragmentDeliveryUaCourierDetailsBindingImpl;
//import pl.norravia.cee.databinding.FragmentFundsExplanationBindingImpl;
//import pl.norravia.cee.databinding.FragmentPartnerBottomBarBindingImpl;
import pl.norravia.cee.databinding.FragmentTransactionListBindingImpl;
import pl.norravia.cee.databinding.ItemDeliveryCardManagementBindingImpl;
import pl.norravia.cee.databinding.ItemDeliveryPaymentMethodBindingImpl;
import pl.norravia.cee.databinding.ItemDeliveryProviderConfigBindingImpl;
import pl.norravia.cee.databinding.ItemSafedealCardviewBindingImpl;
//import pl.norravia.cee.databinding.LocationSuggestionsRowBindingImpl;
import pl.norravia.cee.databinding.PartialDeliveryAcceptanceRateCompactBindingImpl;
//import pl.norravia.cee.databinding.PartialDeliveryAcceptanceRateDetailsBindingImpl;
import pl.norravia.cee.databinding.PartialDeliverySecurePaymentInfoBindingImpl;

/**
 * Resolves layout ids, binding tags and BR ids for the layouts in pl.norravia.cee, and lists the
 * mappers of the other modules whose layouts it does not handle itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a key it lacks, and getDataBinder
   * treats 0 as a layout this class does not handle. A LAYOUT_* constant equal to 0 could not be
   * told apart from an unknown layout and would never reach its case.
   */
  private static final int LAYOUT_ACTIVITYDELIVERYINTROFORSELLER = 1;

  private static final int LAYOUT_ACTIVITYDELIVERYPAYMENTDETAILS = 2;

  private static final int LAYOUT_ACTIVITYPAYININSTALLMENTS = 3;

  private static final int LAYOUT_ACTIVITYPENDINGTRANSACTION = 4;

  private static final int LAYOUT_ACTIVITYTRANSACTIONCOMPLETED = 5;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAILS = 6;

  private static final int LAYOUT_CONTACTFORM = 7;

  private static final int LAYOUT_CONTACTFORMLIGHT = 8;

  private static final int LAYOUT_CONTENTEMPTYBUYERSAFEDEAL = 9;

  private static final int LAYOUT_DIALOGSAFEDEALDELETECARD = 10;

  private static final int LAYOUT_DIALOGSAFEDEALREJECT = 11;

  private static final int LAYOUT_DIALOGSAFEDEALSELLERCHANGECARD = 12;

  private static final int LAYOUT_FRAGMENTACCEPTANCERATE = 13;

  private static final int LAYOUT_FRAGMENTADCHATBAR = 14;

  private static final int LAYOUT_FRAGMENTDELIVERYTRANSACTIONCONTACT = 15;

  private static final int LAYOUT_FRAGMENTDELIVERYTRANSACTIONSUMMARY = 16;

  private static final int LAYOUT_FRAGMENTDELIVERYUACOURIERDETAILS = 17;

  private static final int LAYOUT_FRAGMENTFUNDSEXPLANATION = 18;

  private static final int LAYOUT_FRAGMENTPARTNERBOTTOMBAR = 19;

  private static final int LAYOUT_FRAGMENTTRANSACTIONLIST = 20;

  private static final int LAYOUT_ITEMDELIVERYCARDMANAGEMENT = 21;

  private static final int LAYOUT_ITEMDELIVERYPAYMENTMETHOD = 22;

  private static final int LAYOUT_ITEMDELIVERYPROVIDERCONFIG = 23;

  private static final int LAYOUT_ITEMSAFEDEALCARDVIEW = 24;

  private static final int LAYOUT_LOCATIONSUGGESTIONSROW = 25;

  private static final int LAYOUT_PARTIALDELIVERYACCEPTANCERATECOMPACT = 26;

  private static final int LAYOUT_PARTIALDELIVERYACCEPTANCERATEDETAILS = 27;

  private static final int LAYOUT_PARTIALDELIVERYSECUREPAYMENTINFO = 28;
  /**
   * Indices need only be distinct and above zero, not contiguous or in name order. Here 29 and 30
   * follow 28, the switch matches by value, and the order of the cases in getDataBinder has no
   * effect on which one runs.
   */
  private static final int LAYOUT_ACTIVITYABUSE = 29;
  /**
   * While both cases are active, two constants with the same value would give two equal case
   * labels, which javac rejects as a duplicate, so a further layout can take the next unused
   * number, 31.
   */
  private static final int LAYOUT_ACTIVITYDELIVERYINTROFORBUYER = 30;

  // Maps R.layout ids to the local LAYOUT_* indices used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each R.layout id must map to exactly one LAYOUT_* index. A layout left out here makes
    // getDataBinder return null for it, even though a case for it exists below.
    // Commented-out lines: layouts whose binding stays out of the build for now (README, cee).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_intro_for_seller, LAYOUT_ACTIVITYDELIVERYINTROFORSELLER);
    // The order of the puts does not matter because the array is keyed by R.layout id. Each put
    // pairs one resource id with the index of its case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_payment_details, LAYOUT_ACTIVITYDELIVERYPAYMENTDETAILS);
    // Example: R.layout.activity_abuse is stored with 29, so getDataBinder's lookup for that id
    // yields 29 and lands on the LAYOUT_ACTIVITYABUSE case, even though the entry is listed third.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_abuse, LAYOUT_ACTIVITYABUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_intro_for_buyer, LAYOUT_ACTIVITYDELIVERYINTROFORBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_in_installments, LAYOUT_ACTIVITYPAYININSTALLMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_transaction, LAYOUT_ACTIVITYPENDINGTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_completed, LAYOUT_ACTIVITYTRANSACTIONCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_details, LAYOUT_ACTIVITYTRANSACTIONDETAILS);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_form, LAYOUT_CONTACTFORM);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_form_light, LAYOUT_CONTACTFORMLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_empty_buyer_safedeal, LAYOUT_CONTENTEMPTYBUYERSAFEDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_safedeal_delete_card, LAYOUT_DIALOGSAFEDEALDELETECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_safedeal_reject, LAYOUT_DIALOGSAFEDEALREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_safedeal_seller_change_card, LAYOUT_DIALOGSAFEDEALSELLERCHANGECARD);
    // SparseIntArray.put replaces the value of an existing key without warning, so a second put
    // for the same R.layout id would silently send it to the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_acceptance_rate, LAYOUT_FRAGMENTACCEPTANCERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_chat_bar, LAYOUT_FRAGMENTADCHATBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_transaction_contact, LAYOUT_FRAGMENTDELIVERYTRANSACTIONCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_transaction_summary, LAYOUT_FRAGMENTDELIVERYTRANSACTIONSUMMARY);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_ua_courier_details, LAYOUT_FRAGMENTDELIVERYUACOURIERDETAILS);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_funds_explanation, LAYOUT_FRAGMENTFUNDSEXPLANATION);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_bottom_bar, LAYOUT_FRAGMENTPARTNERBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_list, LAYOUT_FRAGMENTTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_card_management, LAYOUT_ITEMDELIVERYCARDMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_payment_method, LAYOUT_ITEMDELIVERYPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_provider_config, LAYOUT_ITEMDELIVERYPROVIDERCONFIG);
    // A put left commented out, such as the one for location_suggestions_row, leaves that R.layout
    // id absent from the table, so getDataBinder returns null for it at the lookup step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_safedeal_cardview, LAYOUT_ITEMSAFEDEALCARDVIEW);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_suggestions_row, LAYOUT_LOCATIONSUGGESTIONSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_delivery_acceptance_rate_compact, LAYOUT_PARTIALDELIVERYACCEPTANCERATECOMPACT);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_delivery_acceptance_rate_details, LAYOUT_PARTIALDELIVERYACCEPTANCERATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_delivery_secure_payment_info, LAYOUT_PARTIALDELIVERYSECUREPAYMENTINFO);
  }

  /**
   * Builds the list anew on each call, constructing a new instance of each of the eight mappers,
   * with the androidx baseAdapters mapper placed first. Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 8 matches the eight add calls below, so the list does not grow while it is
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Commented-out lines: mappers whose module's bindings stay out of the build for now (README, cee).
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norravia.databinding.DataBinderMapperImpl());
    result.add(new com.norravia.delivery.pl.impl.DataBinderMapperImpl());
    result.add(new com.norravia.delivery.returns.DataBinderMapperImpl());
    result.add(new com.norravia.listing.shops.DataBinderMapperImpl());
    result.add(new com.norravia.pickerfragment.DataBinderMapperImpl());
    result.add(new com.norravia.sellerreputation.DataBinderMapperImpl());
    result.add(new com.syletia.jobs.candidateprofile.impl.wiring.DataBinderMapperImpl());
    // The caller receives a plain mutable ArrayList. Changes it makes are not seen by later calls,
    // which build their own list.
    return result;
  }

  /**
   * Reads the name from InnerBrLookup.sKeys, whose static block runs on the first call.
   * SparseArray.get returns null for an id with no entry, so ids outside 0 through 205 yield null
   * rather than an exception. Example: 203 gives "vm", 13 gives "acceptClicked" and 206 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Turns one root view into a binding through three checks: the R.layout id must be in
   * INTERNAL_LAYOUT_ID_LOOKUP, the view must carry a tag, and that tag must equal the case's
   * literal. The first check that fails decides the outcome: null, RuntimeException or
   * IllegalArgumentException, in that order. The component is passed unchanged to the binding
   * constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent id. Any R.layout id not put into the lookup
    // table, including those whose put is commented out, therefore skips the tag check and ends at
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids known to this module get their tag inspected, so views inflated from other layouts
    // need not carry a tag to pass through here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This null test comes first so that an untagged root fails with a RuntimeException about
      // the missing tag, instead of reaching a case and being reported as an invalid tag with
      // "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // An index with no active case in this switch falls through to the final return null, the
      // same result as an unknown layout id.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDELIVERYINTROFORSELLER: {
          // The literal sits on the left of equals, so the Object tag may be of any type. A tag
          // that is not an equal String, for example
          // "layout/activity_delivery_intro_for_seller_1", fails the test and reaches the throw.
          if ("layout/activity_delivery_intro_for_seller_0".equals(tag)) {
            return new ActivityDeliveryIntroForSellerBindingImpl(component, view);
          }
          // The message appends the tag by string concatenation. For example, a root tagged
          // "layout/activity_abuse_0" passed with the seller layout id ends here, with that tag
          // shown after "Received: ".
          throw new IllegalArgumentException("The tag for activity_delivery_intro_for_seller is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELIVERYPAYMENTDETAILS: {
          if ("layout/activity_delivery_payment_details_0".equals(tag)) {
            return new ActivityDeliveryPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_payment_details is invalid. Received: " + tag);
        }
        // Index 29 sits between 2 and 3 in the case list. Java matches switch cases by value, so
        // this placement changes nothing.
        case  LAYOUT_ACTIVITYABUSE: {
          if ("layout/activity_abuse_0".equals(tag)) {
            return new ActivityAbuseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_abuse is invalid. Received: " + tag);
        }
        // The buyer and seller intro layouts are separate cases with separate tags. A
        // seller-tagged root passed with the buyer id throws below rather than producing the
        // seller binding.
        case  LAYOUT_ACTIVITYDELIVERYINTROFORBUYER: {
          if ("layout/activity_delivery_intro_for_buyer_0".equals(tag)) {
            return new ActivityDeliveryIntroForBuyerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_intro_for_buyer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYININSTALLMENTS: {
          if ("layout/activity_pay_in_installments_0".equals(tag)) {
            return new ActivityPayInInstallmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_in_installments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDINGTRANSACTION: {
          if ("layout/activity_pending_transaction_0".equals(tag)) {
            return new ActivityPendingTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONCOMPLETED: {
          if ("layout/activity_transaction_completed_0".equals(tag)) {
            return new ActivityTransactionCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
          if ("layout/activity_transaction_details_0".equals(tag)) {
            return new ActivityTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
        }
//        case  LAYOUT_CONTACTFORM: {
//          if ("layout/contact_form_0".equals(tag)) {
//            return new ContactFormBindingImpl(component, view);
//          }
//          throw new IllegalArgumentException("The tag for contact_form is invalid. Received: " + tag);
//        }
//        case  LAYOUT_CONTACTFORMLIGHT: {
//          if ("layout/contact_form_light_0".equals(tag)) {
//            return new ContactFormLightBindingImpl(component, view);
//          }
//          throw new IllegalArgumentException("The tag for contact_form_light is invalid. Received: " + tag);
//        }
        case  LAYOUT_CONTENTEMPTYBUYERSAFEDEAL: {
          if ("layout/content_empty_buyer_safedeal_0".equals(tag)) {
            return new ContentEmptyBuyerSafedealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_empty_buyer_safedeal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAFEDEALDELETECARD: {
          if ("layout/dialog_safedeal_delete_card_0".equals(tag)) {
            return new DialogSafedealDeleteCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_safedeal_delete_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAFEDEALREJECT: {
          if ("layout/dialog_safedeal_reject_0".equals(tag)) {
            return new DialogSafedealRejectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_safedeal_reject is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAFEDEALSELLERCHANGECARD: {
          if ("layout/dialog_safedeal_seller_change_card_0".equals(tag)) {
            return new DialogSafedealSellerChangeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_safedeal_seller_change_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCEPTANCERATE: {
          if ("layout/fragment_acceptance_rate_0".equals(tag)) {
            return new FragmentAcceptanceRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_acceptance_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADCHATBAR: {
          if ("layout/fragment_ad_chat_bar_0".equals(tag)) {
            return new FragmentAdChatBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_chat_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYTRANSACTIONCONTACT: {
          if ("layout/fragment_delivery_transaction_contact_0".equals(tag)) {
            return new FragmentDeliveryTransactionContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_transaction_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYTRANSACTIONSUMMARY: {
          if ("layout/fragment_delivery_transaction_summary_0".equals(tag)) {
            return new FragmentDeliveryTransactionSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_transaction_summary is invalid. Received: " + tag);
        }
//        case  LAYOUT_FRAGMENTDELIVERYUACOURIERDETAILS: {
//          if ("layout/fragment_delivery_ua_courier_details_0".equals(tag)) {
//            return new FragmentDeliveryUaCourierDetailsBindingImpl(component, view);
//          }
//          throw new IllegalArgumentException("The tag for fragment_delivery_ua_courier_details is invalid. Received: " + tag);
//        }
//        case  LAYOUT_FRAGMENTFUNDSEXPLANATION: {
//          if ("layout/fragment_funds_explanation_0".equals(tag)) {
//            return new FragmentFundsExplanationBindingImpl(component, view);
//          }
//          throw new IllegalArgumentException("The tag for fragment_funds_explanation is invalid. Received: " + tag);
//        }
//        case  LAYOUT_FRAGMENTPARTNERBOTTOMBAR: {
//          if ("layout/fragment_partner_bottom_bar_0".equals(tag)) {
//            return new FragmentPartnerBottomBarBindingImpl(component, view);
//          }
//          throw new IllegalArgumentException("The tag for fragment_partner_bottom_bar is invalid. Received: " + tag);
//        }
        case  LAYOUT_FRAGMENTTRANSACTIONLIST: {
          if ("layout/fragment_transaction_list_0".equals(tag)) {
            return new FragmentTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYCARDMANAGEMENT: {
          if ("layout/item_delivery_card_management_0".equals(tag)) {
            return new ItemDeliveryCardManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_card_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYPAYMENTMETHOD: {
          if ("layout/item_delivery_payment_method_0".equals(tag)) {
            return new ItemDeliveryPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYPROVIDERCONFIG: {
          if ("layout/item_delivery_provider_config_0".equals(tag)) {
            return new ItemDeliveryProviderConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_provider_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAFEDEALCARDVIEW: {
          if ("layout/item_safedeal_cardview_0".equals(tag)) {
            return new ItemSafedealCardviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_safedeal_cardview is invalid. Received: " + tag);
        }
//        case  LAYOUT_LOCATIONSUGGESTIONSROW: {
//          if ("layout/location_suggestions_row_0".equals(tag)) {
//            return new LocationSuggestionsRowBindingImpl(component, view);
//          }
//          throw new IllegalArgumentException("The tag for location_suggestions_row is invalid. Received: " + tag);
//        }
        case  LAYOUT_PARTIALDELIVERYACCEPTANCERATECOMPACT: {
          if ("layout/partial_delivery_acceptance_rate_compact_0".equals(tag)) {
            return new PartialDeliveryAcceptanceRateCompactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_delivery_acceptance_rate_compact is invalid. Received: " + tag);
        }
//        case  LAYOUT_PARTIALDELIVERYACCEPTANCERATEDETAILS: {
//          if ("layout/partial_delivery_acceptance_rate_details_0".equals(tag)) {
//            return new PartialDeliveryAcceptanceRateDetailsBindingImpl(component, view);
//          }
//          throw new IllegalArgumentException("The tag for partial_delivery_acceptance_rate_details is invalid. Received: " + tag);
//        }
        case  LAYOUT_PARTIALDELIVERYSECUREPAYMENTINFO: {
          // Like each case above, this one returns a new binding object on every call; no binding
          // is reused from an earlier call for the same view.
          if ("layout/partial_delivery_secure_payment_info_0".equals(tag)) {
            return new PartialDeliverySecurePaymentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_delivery_secure_payment_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP or its index has no case. Each
    // matched case either returns a binding or throws, so none falls through to here.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: looks the root tag string up in InnerLayoutIdLookup
   * and returns its R.layout id. 0 stands for "not found", and Android resource ids are never 0,
   * so it cannot be mistaken for a real layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would also accept a null key and return null, which ends at 0 below. The early
    // return reaches the same answer without the lookup.
    if (tag == null) {
      return 0;
    }
    // Kept as Integer because a missing key gives null, and unboxing that null straight into the
    // int return would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout/item_safedeal_cardview_0" returns R.layout.item_safedeal_cardview, while
    // "layout/item_safedeal_cardview_1", or a commented-out layout such as
    // "layout/contact_form_0", returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant of getDataBinder. For a known layout id it only checks that views[0] has a
   * tag, and throws RuntimeException if it does not. Every path that does not throw returns null,
   * and elements after views[0] are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning here first means an empty array never reaches views[0], which would throw
    // ArrayIndexOutOfBoundsException, and a null array never causes a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is dereferenced without a null test, so a non-empty array whose first element is
      // null throws NullPointerException for a known layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No merge layouts in this module, so multi-root views never get a binding.
    return null;
  }

  /**
   * Table from BR id to name for convertBrIdToString. As a nested static class it is initialized
   * on first access to sKeys, not when DataBinderMapperImpl loads, so the 206 puts run only once a
   * BR name is first asked for.
   */
  public static class InnerBrLookup {
    /**
     * Ids run contiguously from 0 to 205, 206 entries in all, which matches the initial capacity,
     * so the array does not grow while the block fills it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(206);

    static {
      // Id 0 holds "_all". From id 1 on, names follow character-code order, which puts the
      // capitalised names at ids 1 to 12 ahead of the lowercase ones.
      sKeys.put(0, "_all");
      // Lookup returns the exact spelling stored: "OnAdClicked" here and "onAdClicked" at 70 are
      // separate ids, as are "viewModel" at 200 and "viewmodel" at 202.
      sKeys.put(1, "OnAdClicked");
      sKeys.put(2, "OnAttachmentDeleteClicked");
      sKeys.put(3, "OnEducationEditClicked");
      sKeys.put(4, "OnExperienceEditClicked");
      sKeys.put(5, "OnJobDeleteClicked");
      sKeys.put(6, "OnJobEditClicked");
      sKeys.put(7, "OnLanguageEditClicked");
      sKeys.put(8, "OnNoDrivingLicenceClickedClicked");
      sKeys.put(9, "OnNoExperienceClickedClicked");
      sKeys.put(10, "OnNoLanguageClickedClicked");
      sKeys.put(11, "OnSkillDeleteClicked");
      sKeys.put(12, "OnSkillEditClicked");
      sKeys.put(13, "acceptClicked");
      sKeys.put(14, "acceptanceInfo");
      sKeys.put(15, "adHeader");
      sKeys.put(16, "adHeaderUI");
      sKeys.put(17, "adModel");
      sKeys.put(18, "address");
      sKeys.put(19, "addressUI");
      sKeys.put(20, "applicationStatus");
      sKeys.put(21, "attachment");
      sKeys.put(22, "businessInvoiceDataIsEmpty");
      sKeys.put(23, "canSelectAndSubmit");
      sKeys.put(24, "canSubmit");
      sKeys.put(25, "card");
      sKeys.put(26, "cardClicked");
      sKeys.put(27, "cardModel");
      sKeys.put(28, "checkRecommendationsClicked");
      sKeys.put(29, "clickListener");
      sKeys.put(30, "clickableItem");
      sKeys.put(31, "contractType");
      sKeys.put(32, "contractTypesList");
      sKeys.put(33, "copyFromShippingAddress");
      sKeys.put(34, "cost");
      sKeys.put(35, "countryCode");
      sKeys.put(36, "cpViewModel");
      sKeys.put(37, "currentStep");
      sKeys.put(38, "data");
      sKeys.put(39, "displayServiceFeeInvoiceBusiness");
      sKeys.put(40, "displayServiceFeeInvoicePrivate");
      sKeys.put(41, "distanceSuggestion");
      sKeys.put(42, "drivingLicence");
      sKeys.put(43, "drivingLicencesList");
      sKeys.put(44, "editMode");
      sKeys.put(45, "education");
      sKeys.put(46, "emptyState");
      sKeys.put(47, "experience");
      sKeys.put(48, "extraStatusInfo");
      sKeys.put(49, "filter");
      sKeys.put(50, "filteredItems");
      sKeys.put(51, "inPostClickableItem");
      sKeys.put(52, "isCv");
      sKeys.put(53, "isEditMode");
      sKeys.put(54, "isError");
      sKeys.put(55, "isLoading");
      sKeys.put(56, "isProfileNotCompleted");
      sKeys.put(57, "isSeller");
      sKeys.put(58, "isVisible");
      sKeys.put(59, "jobApplication");
      sKeys.put(60, "jobTitle");
      sKeys.put(61, "jobsApplication");
      sKeys.put(62, "kycViewModel");
      sKeys.put(63, "language");
      sKeys.put(64, "linkAction");
      sKeys.put(65, "listLabel");
      sKeys.put(66, "loadingHasIssues");
      sKeys.put(67, "locale");
      sKeys.put(68, "monthlyTokenCapReachedLoyalty");
      sKeys.put(69, "onAcceptButtonClicked");
      sKeys.put(70, "onAdClicked");
      sKeys.put(71, "onAddAttachmentsClick");
      sKeys.put(72, "onAddButtonClicked");
      sKeys.put(73, "onAddCvClicked");
      sKeys.put(74, "onAttachCVClick");
      sKeys.put(75, "onAttachCpClick");
      sKeys.put(76, "onAttachmentsRefreshClick");
      sKeys.put(77, "onCallButtonClick");
      sKeys.put(78, "onCancelApplicationClick");
      sKeys.put(79, "onCancelButtonClicked");
      sKeys.put(80, "onCancelClick");
      sKeys.put(81, "onCancelClicked");
      sKeys.put(82, "onCancelJobsApplicationClick");
      sKeys.put(83, "onCancelOrderClick");
      sKeys.put(84, "onClick");
      sKeys.put(85, "onClicked");
      sKeys.put(86, "onCloseButtonClicked");
      sKeys.put(87, "onCloseClicked");
      sKeys.put(88, "onCloseHintButtonClicked");
      sKeys.put(89, "onCloseHintClicked");
      sKeys.put(90, "onConfirmClick");
      sKeys.put(91, "onConfirmClicked");
      sKeys.put(92, "onCopyTrackingClicked");
      sKeys.put(93, "onCounterPartPhoneClick");
      sKeys.put(94, "onDeleteButtonClicked");
      sKeys.put(95, "onDeleteClicked");
      sKeys.put(96, "onDeleteCvClicked");
      sKeys.put(97, "onDetailsClicked");
      sKeys.put(98, "onDisabledCallButtonClick");
      sKeys.put(99, "onDisabledWriteButtonClick");
      sKeys.put(100, "onDismissClicked");
      sKeys.put(101, "onDoneClicked");
      sKeys.put(102, "onDownloadPostLabel");
      sKeys.put(103, "onEditDropoffPointClick");
      sKeys.put(104, "onEditKYCDetailsClick");
      sKeys.put(105, "onEditPersonalDetailsClick");
      sKeys.put(106, "onEmailSettingChoosed");
      sKeys.put(107, "onEmptyButtonClicked");
      sKeys.put(108, "onHelpClicked");
      sKeys.put(109, "onHelpPage");
      sKeys.put(110, "onImproveLinkClicked");
      sKeys.put(111, "onInfoClicked");
      sKeys.put(112, "onItemPriceInfoClicked");
      sKeys.put(113, "onKycButtonClicked");
      sKeys.put(114, "onLearnMoreClicked");
      sKeys.put(115, "onMessageButtonClick");
      sKeys.put(116, "onMoreInfoClicked");
      sKeys.put(117, "onMyApplicationsClicked");
      sKeys.put(118, "onNavigateToDeliveryOverviewClick");
      sKeys.put(119, "onNavigationIconClick");
      sKeys.put(120, "onNegativeFilterClicked");
      sKeys.put(121, "onNextClicked");
      sKeys.put(122, "onNoDrivingLicenceClicked");
      sKeys.put(123, "onNoExperienceClicked");
      sKeys.put(124, "onNoLanguageClicked");
      sKeys.put(125, "onOpenCandidateProfileClick");
      sKeys.put(126, "onOpenTrackingUrl");
      sKeys.put(127, "onOpeningHoursClick");
      sKeys.put(128, "onPositiveFilterClicked");
      sKeys.put(129, "onPushSettingChoosed");
      sKeys.put(130, "onRatingClicked");
      sKeys.put(131, "onReceiptClicked");
      sKeys.put(132, "onRequestServiceFeeInvoice");
      sKeys.put(133, "onRetry");
      sKeys.put(134, "onRetryClicked");
      sKeys.put(135, "onSaveButtonClicked");
      sKeys.put(136, "onSettingChoosed");
      sKeys.put(137, "onShareClick");
      sKeys.put(138, "onSubmitClicked");
      sKeys.put(139, "onSupportClicked");
      sKeys.put(140, "onToggleLayoutClick");
      sKeys.put(141, "onUpdateClicked");
      sKeys.put(142, "onUploadAttachmentClicked");
      sKeys.put(143, "onUploadCvClicked");
      sKeys.put(144, "onViewCategoriesClicked");
      sKeys.put(145, "openHours");
      sKeys.put(146, "openPrivacyPoliticsWebsiteClicked");
      sKeys.put(147, "openTnc");
      sKeys.put(148, "overviewClickListener");
      sKeys.put(149, "paramController");
      sKeys.put(150, "parametersController");
      sKeys.put(151, "paymentMethod");
      sKeys.put(152, "pickDate");
      sKeys.put(153, "pointsFromTransaction");
      sKeys.put(154, "privateInvoiceDataIsEmpty");
      sKeys.put(155, "profileClicked");
      sKeys.put(156, "rating");
      sKeys.put(157, "recommendation");
      sKeys.put(158, "refresh");
      sKeys.put(159, "review");
      sKeys.put(160, "saveDataConsent");
      sKeys.put(161, "scrollToPosition");
      sKeys.put(162, "searchHint");
      sKeys.put(163, "selectedItem");
      sKeys.put(164, "selectedOperatorIsInPost");
      sKeys.put(165, "selectedOperatorIsRuch");
      sKeys.put(166, "seller");
      sKeys.put(167, "sellerPrivateInvoiceSelected");
      sKeys.put(168, "sellerTypeIsPrivate");
      sKeys.put(169, "shippingLabel");
      sKeys.put(170, "shippingMethod");
      sKeys.put(171, "shippingMethodConfig");
      sKeys.put(172, "shippingModel");
      sKeys.put(173, "shouldValidate");
      sKeys.put(174, "shouldValidateInPost");
      sKeys.put(175, "shouldValidateRest");
      sKeys.put(176, "shouldValidateServiceFeeInvoiceBusiness");
      sKeys.put(177, "shouldValidateServiceFeeInvoicePrivate");
      sKeys.put(178, "showHelpButton");
      sKeys.put(179, "showOldRatingShutdownInfo");
      sKeys.put(180, "showOpenHours");
      sKeys.put(181, "skill");
      sKeys.put(182, "stepsCount");
      sKeys.put(183, "subtitle");
      sKeys.put(184, "sunsetData");
      sKeys.put(185, "takeRateFeeV3InfoClicked");
      sKeys.put(186, "takeRateFixedFeeInfoClicked");
      sKeys.put(187, "takeRateInfoClicked");
      sKeys.put(188, "tncClickableItem");
      sKeys.put(189, "transaction");
      sKeys.put(190, "transactionCallback");
      sKeys.put(191, "transactionType");
      sKeys.put(192, "transactionUtil");
      sKeys.put(193, "uiState");
      sKeys.put(194, "userIsSeller");
      sKeys.put(195, "username");
      sKeys.put(196, "validator");
      sKeys.put(197, "variantDtokensEarnedLoyalty");
      sKeys.put(198, "variantDtokensNotEarnedLoyalty");
      sKeys.put(199, "variantEtokensEarnedLoyalty");
      // viewModel, viewModelPref, viewmodel and vm occupy 200 to 203 as four separate ids.
      // convertBrIdToString(200) returns "viewModel" and never one of the others.
      sKeys.put(200, "viewModel");
      sKeys.put(201, "viewModelPref");
      sKeys.put(202, "viewmodel");
      sKeys.put(203, "vm");
      sKeys.put(204, "workingHours");
      // 205 is the highest id. Any larger id, or a negative one, has no entry and converts to
      // null.
      sKeys.put(205, "workingHoursList");
    }

    /**
     * The private constructor keeps code outside DataBinderMapperImpl from creating instances;
     * only the static table is read.
     */
    private InnerBrLookup() {}
  }

  /**
   * Table from tag string to R.layout id behind getLayoutId. Each key matches, character for
   * character, the literal its case in getDataBinder compares against, and each value is a key of
   * INTERNAL_LAYOUT_ID_LOOKUP, so a tag resolved here leads back to a case that accepts the same
   * tag. Like InnerBrLookup, it is filled on first access.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 23 active entries. The 28 is only the HashMap's initial capacity and does not limit
     * how many keys it can take.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Values are written as pl.norravia.cee.R.layout in full, but they are the same R ids used
      // unqualified in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_delivery_intro_for_seller_0", pl.norravia.cee.R.layout.activity_delivery_intro_for_seller);
      // Round trip: getLayoutId("layout/activity_delivery_payment_details_0") returns
      // R.layout.activity_delivery_payment_details, INTERNAL_LAYOUT_ID_LOOKUP turns that into 2,
      // and case 2 in getDataBinder accepts the same tag string.
      sKeys.put("layout/activity_delivery_payment_details_0", pl.norravia.cee.R.layout.activity_delivery_payment_details);
      sKeys.put("layout/activity_abuse_0", pl.norravia.cee.R.layout.activity_abuse);
      sKeys.put("layout/activity_delivery_intro_for_buyer_0", pl.norravia.cee.R.layout.activity_delivery_intro_for_buyer);
      sKeys.put("layout/activity_pay_in_installments_0", pl.norravia.cee.R.layout.activity_pay_in_installments);
      sKeys.put("layout/activity_pending_transaction_0", pl.norravia.cee.R.layout.activity_pending_transaction);
      sKeys.put("layout/activity_transaction_completed_0", pl.norravia.cee.R.layout.activity_transaction_completed);
      sKeys.put("layout/activity_transaction_details_0", pl.norravia.cee.R.layout.activity_transaction_details);
//      sKeys.put("layout/contact_form_0", pl.norravia.cee.R.layout.contact_form);
//      sKeys.put("layout/contact_form_light_0", pl.norravia.cee.R.layout.contact_form_light);
      sKeys.put("layout/content_empty_buyer_safedeal_0", pl.norravia.cee.R.layout.content_empty_buyer_safedeal);
      sKeys.put("layout/dialog_safedeal_delete_card_0", pl.norravia.cee.R.layout.dialog_safedeal_delete_card);
      sKeys.put("layout/dialog_safedeal_reject_0", pl.norravia.cee.R.layout.dialog_safedeal_reject);
      sKeys.put("layout/dialog_safedeal_seller_change_card_0", pl.norravia.cee.R.layout.dialog_safedeal_seller_change_card);
      sKeys.put("layout/fragment_acceptance_rate_0", pl.norravia.cee.R.layout.fragment_acceptance_rate);
      sKeys.put("layout/fragment_ad_chat_bar_0", pl.norravia.cee.R.layout.fragment_ad_chat_bar);
      sKeys.put("layout/fragment_delivery_transaction_contact_0", pl.norravia.cee.R.layout.fragment_delivery_transaction_contact);
      sKeys.put("layout/fragment_delivery_transaction_summary_0", pl.norravia.cee.R.layout.fragment_delivery_transaction_summary);
//      sKeys.put("layout/fragment_delivery_ua_courier_details_0", pl.norravia.cee.R.layout.fragment_delivery_ua_courier_details);
//      sKeys.put("layout/fragment_funds_explanation_0", pl.norravia.cee.R.layout.fragment_funds_explanation);
//      sKeys.put("layout/fragment_partner_bottom_bar_0", pl.norravia.cee.R.layout.fragment_partner_bottom_bar);
      sKeys.put("layout/fragment_transaction_list_0", pl.norravia.cee.R.layout.fragment_transaction_list);
      sKeys.put("layout/item_delivery_card_management_0", pl.norravia.cee.R.layout.item_delivery_card_management);
      sKeys.put("layout/item_delivery_payment_method_0", pl.norravia.cee.R.layout.item_delivery_payment_method);
      sKeys.put("layout/item_delivery_provider_config_0", pl.norravia.cee.R.layout.item_delivery_provider_config);
      // Each active key ends in "_0". A tag with any other suffix, such as "_1", finds no entry
      // here and makes getLayoutId return 0.
      sKeys.put("layout/item_safedeal_cardview_0", pl.norravia.cee.R.layout.item_safedeal_cardview);
//      sKeys.put("layout/location_suggestions_row_0", pl.norravia.cee.R.layout.location_suggestions_row);
      sKeys.put("layout/partial_delivery_acceptance_rate_compact_0", pl.norravia.cee.R.layout.partial_delivery_acceptance_rate_compact);
//      sKeys.put("layout/partial_delivery_acceptance_rate_details_0", pl.norravia.cee.R.layout.partial_delivery_acceptance_rate_details);
      sKeys.put("layout/partial_delivery_secure_payment_info_0", pl.norravia.cee.R.layout.partial_delivery_secure_payment_info);
    }

    /**
     * Private constructor, as in InnerBrLookup; the class is used only through its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
