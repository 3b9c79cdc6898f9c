/*
 * Translates tracking events from the checkout flow into event-name strings. A single when
 * expression compares the given event against page views and clicks from the shared section-flow
 * enums, the checkout enum declared alongside, and the loyalty checkout enum, and returns the name
 * of the matching branch. Any event not listed, including constants of other TrackingEventType
 * implementations, falls through to an empty string. The class keeps no state, so one instance can
 * serve every call.
 */
package com.norravia.delivery.checkout.tracking

import com.norravia.delivery.sectionflow.tracking.TrackingEventType
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.GetTrackingEventUsecase
import com.norravia.delivery.sectionflow.tracking.PageView
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutTracking
import javax.inject.Inject

class GetCheckoutTrackingEventUsecase @Inject constructor() : GetTrackingEventUsecase {
    override fun invoke(event: TrackingEventType): String {
        // Matching uses enum constant equality, so a constant only matches branches of its own
        // enum; CheckoutTracking.Click.DONATION_EDIT and a same-named constant in the imported
        // Click would be different cases. Unqualified Click here resolves to the imported
        // section-flow enum, not CheckoutTracking.Click, which is why the checkout constants are
        // written fully qualified.
        return when (event) {
            PageView.INPUT -> "delivery_purchase_buyer_info"
            PageView.LOAD_ERROR -> "delivery_load_error"
            PageView.UNAVAILABLE_AD_ERROR -> "delivery_invalid_ad_error"
            PageView.SUMMARY -> "delivery_purchase_confirmation_page"
            // The payment page view maps to a payment-screen name without the delivery_ prefix
            // that the other page views carry.
            PageView.PAYMENT -> "payu_payment_screen"
            PageView.SUCCESS -> "delivery_purchase_success_page"

            Click.PREFILLED -> "delivery_purchase_prefilled_consent"
            Click.INPUT_SUBMIT -> "delivery_purchase_buyer_info_submit"
            Click.SUMMARY_SUBMIT -> "delivery_purchase_conf_page_click"
            Click.PROVIDER_SELECTED -> "delivery_purchase_provider_click"
            Click.PRICE_CAMPAIGN_TNC -> "campaign_t_and_c_click"
            Click.PRICE_REWARD_TNC -> "reward_applied_click"
            Click.SERVICE_FEE_INFO_CLICK -> "service_fee_info_click"
            // Each buyer form input gets its own event name rather than one shared name with a
            // field parameter.
            Click.FIRST_NAME_CHANGED -> "delivery_purchase_first_name"
            Click.LAST_NAME_CHANGED -> "delivery_purchase_last_name"
            Click.STREET_CHANGED -> "delivery_purchase_street"
            Click.BUILDING_NUMBER_CHANGED -> "delivery_purchase_building_number"
            Click.CITY_CHANGED -> "delivery_purchase_city"
            Click.POSTAL_CODE_CHANGED -> "delivery_purchase_postal_code"
            Click.EMAIL_CHANGED -> "delivery_purchase_email"
            Click.PHONE_CHANGED -> "delivery_purchase_phone_number"
            Click.APARTMENT_NUMBER_CHANGED -> "delivery_purchase_apartment_number"
            Click.ADDRESS_CHANGED -> "delivery_purchase_address"
            Click.MONEY_TRANSFER_METHOD_SELECT -> "delivery_payment_method_select"
            Click.SAFE_DEAL_TERMS_AND_CONDITIONS -> "sd_terms_and_conditions_click"
            Click.INVOICE_SELECT -> "service_fee_invoice_select"
            Click.INVOICE_UNSELECT -> "service_fee_invoice_unselect"
            // This name holds a %s placeholder and is returned unformatted, so it is a pattern
            // rather than a finished event name until the invoice type text is substituted into
            // it.
            Click.INVOICE_OF_TYPE_SELECTED -> "service_fee_invoice_%s_selected"
            Click.INVOICE_COMPANY -> "service_fee_invoice_company_name"
            Click.INVOICE_TAX_ID -> "service_fee_invoice_tax_id"
            Click.INVOICE_FIRST_NAME -> "service_fee_invoice_first_name"
            Click.INVOICE_LAST_NAME -> "service_fee_invoice_last_name"
            Click.INVOICE_STREET_NAME -> "service_fee_invoice_street_name"
            Click.INVOICE_HOUSE_NUMBER -> "service_fee_invoice_street_number"
            Click.INVOICE_APARTMENT_NUMBER -> "service_fee_invoice_apartment_no"
            Click.INVOICE_POSTAL_CODE -> "service_fee_invoice_postal_code"
            Click.INVOICE_CITY_NAME -> "service_fee_invoice_city_name"
            CheckoutTracking.Click.DONATION_AMOUNT_CLICK -> "delivery_support_ukraine_click"
            CheckoutTracking.Click.DONATION_TC_CLICK -> "delivery_support_ukraine_tc_click"
            CheckoutTracking.Click.DONATION_DETAILS_CLICK -> "delivery_support_ukraine_info_click"
            CheckoutTracking.Click.DONATION_EDIT -> "delivery_confirmation_donation_edit"
            Click.SERVICE_POINT_SELECT -> "delivery_purchase_select_point"
            Click.SERVICE_POINT_CHANGE -> "delivery_purchase_provider_change_point"
            Click.SEARCH -> "search_filled"
            Click.SEARCH_SELECT -> "search_result_selected"
            CheckoutTracking.Click.SERVICE_POINT_EDIT -> "delivery_confirmation_pickup_edit"
            Click.INVOICE_EDIT -> "delivery_confirmation_invoice_edit"
            Click.USER_DETAILS_EDIT -> "delivery_confirmation_contact_edit"
            CheckoutTracking.Click.DELIVERY_PROVIDER_EDIT -> "delivery_conf_delivery_provider_edit"
            Click.MONEY_TRANSFER_METHOD_EDIT -> "delivery_conf_payment_method_edit"
            // Loyalty events are declared in the loyalty module's enum but still map here, so the
            // checkout flow reports them under these names.
            LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_BANNER_SHOWN -> "rewards_checkout_banner_shown"
            LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_JOIN_CHECKBOX_SHOWN -> "rewards_checkout_join_checkbox_shown"
            LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_OPT_IN -> "rewards_checkout_opt_in"
            LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_OPT_OUT -> "rewards_checkout_opt_out"
            LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_T_AND_C -> "rewards_checkout_t_and_c"
            LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_DETAILED_T_AND_C -> "rewards_checkout_detailed_t_and_c"
            CheckoutTracking.Click.CONFIRMATION_SAVE_DATA_SHOWN -> "delivery_confirmation_save_data_shown"
            Click.SAVE_DATA_OPT_IN -> "delivery_confirmation_save_data_opt_in"
            Click.SAVE_DATA_OPT_OUT -> "delivery_confirmation_save_data_opt_out"
            CheckoutTracking.Click.CHAT_CLICK -> "delivery_chat_click"
            Click.ORDERS_CLICK -> "delivery_orders_buyer"
            Click.TERMS_AND_CONDITIONS_OPT_IN -> "delivery_tc_checkbox_opt_in"
            Click.TERMS_AND_CONDITIONS_OPT_OUT -> "delivery_tc_checkbox_opt_out"
            Click.PAYMENT_CANCELED -> "delivery_payment_closed"
            else -> ""
        }
    }
}
