/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object for
 * this module's layouts. A static table first maps each known layout id to a local case number
 * from 1 to 26. The single-view getDataBinder then checks the view's tag and builds the binding
 * class for that case. Layout ids missing from the table get null, and collectDependencies
 * supplies three mappers from other modules and libraries that the data binding library can
 * consult for those layouts. The array overload only validates the first view's tag and returns
 * null.
 */
package com.norravia.delivery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.m.ActivityBadFeedbackSummaryBinding2;
import com.norravia.delivery.m.ActivityCheckoutBinding2;
import com.norravia.delivery.m.ActivityCheckoutConfirmationBinding2;
import com.norravia.delivery.m.ActivityCheckoutSuccessBinding;
import com.norravia.delivery.m.ActivityConfirmationSuccessBinding2;
import com.norravia.delivery.m.ActivityDeliveryDetailsBinding;
import com.norravia.delivery.m.ContentCheckoutConfirmationBinding;
import com.norravia.delivery.m.ContentConfirmationBinding;
import com.norravia.delivery.m.ContentDeliveryDetailsBinding;
import com.norravia.delivery.m.DialogBadFeedbackBinding2;
import com.norravia.delivery.m.DialogPointDetailBinding;
import com.norravia.delivery.m.DialogRejectOrderBinding2;
import com.norravia.delivery.m.FragmentAdDeliveryBinding2;
import com.norravia.delivery.m.ActivityDeliveryOptInBinding2;
import com.norravia.delivery.m.ActivityErrorBinding;
import com.norravia.delivery.m.FragmentOverviewListBinding;
import com.norravia.delivery.m.ActivityOptinSuccessBinding;
import com.norravia.delivery.m.ItemPriceBinding;
import com.norravia.delivery.m.ActivitySellerConfirmationBinding2;
import com.norravia.delivery.m.LayoutUserFormBinding;
import com.norravia.delivery.m.ActivitySuccessConfirmationBinding2;
import com.norravia.delivery.m.PartialAdHeaderBinding;
import com.norravia.delivery.m.ActivitySuccessOptInBinding;
import com.norravia.delivery.m.PartialPointSelectionBinding;
import com.norravia.delivery.m.ContentCheckoutBinding;
import com.norravia.delivery.m.RowTransactionBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Key is a layout id from BindingIds, value is the case number used in getDataBinder. The
   * capacity 26 equals the number of entries put below. SparseIntArray.get returns 0 for a missing
   * key, which is why the numbering starts at 1 and both lookups treat anything not above 0 as
   * unknown.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(26);

  static {
    // Each number here must equal a case label in getDataBinder. For example, content_checkout is
    // stored as 13 and case 13 builds ContentCheckoutBinding. A new layout needs both an entry
    // here and a case there; an entry with no matching case falls through the switch and yields
    // null.
    layoutIds.put(BindingIds.activity_bad_feedback_summary, 1);
    layoutIds.put(BindingIds.activity_checkout, 2);
    layoutIds.put(BindingIds.activity_checkout_confirmation, 3);
    layoutIds.put(BindingIds.activity_checkout_success, 4);
    layoutIds.put(BindingIds.activity_confirmation_success, 5);
    layoutIds.put(BindingIds.activity_delivery_details, 6);
    layoutIds.put(BindingIds.activity_delivery_opt_in, 7);
    layoutIds.put(BindingIds.activity_error, 8);
    layoutIds.put(BindingIds.activity_optin_success, 9);
    layoutIds.put(BindingIds.activity_seller_confirmation, 10);
    layoutIds.put(BindingIds.activity_success_confirmation, 11);
    layoutIds.put(BindingIds.activity_success_opt_in, 12);
    layoutIds.put(BindingIds.content_checkout, 13);
    layoutIds.put(BindingIds.content_checkout_confirmation, 14);
    layoutIds.put(BindingIds.content_confirmation, 15);
    layoutIds.put(BindingIds.content_delivery_details, 16);
    layoutIds.put(BindingIds.dialog_bad_feedback, 17);
    layoutIds.put(BindingIds.dialog_point_detail, 18);
    layoutIds.put(BindingIds.dialog_reject_order, 19);
    layoutIds.put(BindingIds.fragment_ad_delivery, 20);
    layoutIds.put(BindingIds.fragment_overview_list, 21);
    layoutIds.put(BindingIds.item_price, 22);
    layoutIds.put(BindingIds.layout_user_form, 23);
    layoutIds.put(BindingIds.partial_ad_header, 24);
    layoutIds.put(BindingIds.partial_point_selection, 25);
    layoutIds.put(BindingIds.row_transaction, 26);
  }

  /**
   * Lists mappers for layouts outside this module: the library's base adapters and the mappers of
   * the common and databinding packages. A new list is built on every call, with an initial
   * capacity equal to its three entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norravia.common.DataBinderMapperImpl());
    result.add(new com.norravia.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view: the layout id is translated through layoutIds, the view's tag is
   * required, and the tag must equal the string expected for that layout before the binding is
   * constructed with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table gives 0 here, so the whole block is skipped and the method
    // returns null without reading the tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for layouts this mapper owns. A view without a tag is treated as a
      // hard failure, not as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId BindingIds.activity_checkout maps to 2. If the tag equals
      // "layout/activity_checkout_0", an ActivityCheckoutBinding2 is returned. Any other tag, for
      // example one belonging to a different layout, throws IllegalArgumentException, and the
      // message carries the received tag. Every case follows this same match-or-throw shape.
      switch(localizedLayoutId) {
        // Cases 1, 2, 3, 5, 7, 10, 11, 17, 19 and 20 construct classes whose names end in 2.
        // Renaming a layout therefore means updating the tag string, the message and the class
        // named in its case together.
        case  1:
          if ("layout/activity_bad_feedback_summary_0".equals(tag)) {
            return new ActivityBadFeedbackSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bad_feedback_summary is invalid. Received: " + tag);
        case  2:
          if ("layout/activity_checkout_0".equals(tag)) {
            return new ActivityCheckoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
        case  3:
          if ("layout/activity_checkout_confirmation_0".equals(tag)) {
            return new ActivityCheckoutConfirmationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout_confirmation is invalid. Received: " + tag);
        case  4:
          if ("layout/activity_checkout_success_0".equals(tag)) {
            return new ActivityCheckoutSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout_success is invalid. Received: " + tag);
        case  5:
          if ("layout/activity_confirmation_success_0".equals(tag)) {
            return new ActivityConfirmationSuccessBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirmation_success is invalid. Received: " + tag);
        case  6:
          if ("layout/activity_delivery_details_0".equals(tag)) {
            return new ActivityDeliveryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_details is invalid. Received: " + tag);
        case  7:
          if ("layout/activity_delivery_opt_in_0".equals(tag)) {
            return new ActivityDeliveryOptInBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_opt_in is invalid. Received: " + tag);
        case  8:
          if ("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        case  9:
          if ("layout/activity_optin_success_0".equals(tag)) {
            return new ActivityOptinSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_optin_success is invalid. Received: " + tag);
        case  10:
          if ("layout/activity_seller_confirmation_0".equals(tag)) {
            return new ActivitySellerConfirmationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_confirmation is invalid. Received: " + tag);
        case  11:
          if ("layout/activity_success_confirmation_0".equals(tag)) {
            return new ActivitySuccessConfirmationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_confirmation is invalid. Received: " + tag);
        case  12:
          if ("layout/activity_success_opt_in_0".equals(tag)) {
            return new ActivitySuccessOptInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_opt_in is invalid. Received: " + tag);
        // The content_ and partial_ layouts (cases 13 to 16, 24 and 25) are resolved the same way
        // as full screens. Their root view must carry its own tag for the comparison to succeed.
        case  13:
          if ("layout/content_checkout_0".equals(tag)) {
            return new ContentCheckoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout is invalid. Received: " + tag);
        case  14:
          if ("layout/content_checkout_confirmation_0".equals(tag)) {
            return new ContentCheckoutConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout_confirmation is invalid. Received: " + tag);
        case  15:
          if ("layout/content_confirmation_0".equals(tag)) {
            return new ContentConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_confirmation is invalid. Received: " + tag);
        case  16:
          if ("layout/content_delivery_details_0".equals(tag)) {
            return new ContentDeliveryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_delivery_details is invalid. Received: " + tag);
        case  17:
          if ("layout/dialog_bad_feedback_0".equals(tag)) {
            return new DialogBadFeedbackBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bad_feedback is invalid. Received: " + tag);
        case  18:
          if ("layout/dialog_point_detail_0".equals(tag)) {
            return new DialogPointDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_point_detail is invalid. Received: " + tag);
        case  19:
          if ("layout/dialog_reject_order_0".equals(tag)) {
            return new DialogRejectOrderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reject_order is invalid. Received: " + tag);
        case  20:
          if ("layout/fragment_ad_delivery_0".equals(tag)) {
            return new FragmentAdDeliveryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_delivery is invalid. Received: " + tag);
        case  21:
          if ("layout/fragment_overview_list_0".equals(tag)) {
            return new FragmentOverviewListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overview_list is invalid. Received: " + tag);
        case  22:
          if ("layout/item_price_0".equals(tag)) {
            return new ItemPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
        case  23:
          if ("layout/layout_user_form_0".equals(tag)) {
            return new LayoutUserFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_form is invalid. Received: " + tag);
        case  24:
          if ("layout/partial_ad_header_0".equals(tag)) {
            return new PartialAdHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_ad_header is invalid. Received: " + tag);
        case  25:
          if ("layout/partial_point_selection_0".equals(tag)) {
            return new PartialPointSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_point_selection is invalid. Received: " + tag);
        // Case 26 is the highest value stored in layoutIds, so every table value has a case that
        // either returns or throws.
        case  26:
          if ("layout/row_transaction_0".equals(tag)) {
            return new RowTransactionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_transaction is invalid. Received: " + tag);
      }
    }
    // Only reached when the layout id was not in the table. No known id can get here, because all
    // 26 cases end in a return or a throw.
    return null;
  }

  /**
   * Overload for a binding whose layout has several root views, passed as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, which also guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) { return null; }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view has no tag throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. For an unknown id, a null or empty array, or a
    // tagged first view of a known layout, the caller receives null from this mapper.
    return null;
  }
}
