/*
 * Translates the shared flow's page-view and click types into the event names used for seller
 * confirmation analytics. It holds no state, and each call is one match over fixed values.
 */
package com.norravia.delivery.sellerconfirmation.tracking

import com.norravia.delivery.sectionflow.TrackingEventType
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.GetTrackingEventUsecase
import com.norravia.delivery.sectionflow.tracking.PageView
import javax.inject.Inject

class GetSellerConfirmationTrackingEventUsecase @Inject constructor() : GetTrackingEventUsecase {
    /**
     * Branches compare by equality against each listed constant in order, and the first match
     * wins, so a value listed twice would only ever get its first name.
     */
    override fun invoke(event: TrackingEventType): String = when (event) {
        // Page views: the input form, the two error screens, the summary and the success page.
        PageView.INPUT -> "delivery_seller_confirmation"
        PageView.LOAD_ERROR -> "delivery_seller_error_loading_error"
        PageView.UNAVAILABLE_AD_ERROR -> "delivery_seller_error_item_not_available"
        PageView.SUMMARY -> "delivery_seller_conf_summary"
        PageView.SUCCESS -> "delivery_seller_confirmation_success_page"

        // Field-change clicks on the seller's address and contact form, each with its own name.
        Click.INPUT_SUBMIT -> "delivery_seller_confirmation_submit"
        Click.SUMMARY_SUBMIT -> "delivery_seller_conf_summary_click"
        Click.FIRST_NAME_CHANGED -> "delivery_seller_confirmation_first_name"
        Click.LAST_NAME_CHANGED -> "delivery_seller_confirmation_last_name"
        // Street and address changes share one name, so they cannot be told apart in the tracked
        // data.
        Click.STREET_CHANGED, Click.ADDRESS_CHANGED -> "delivery_seller_confirmation_street"
        Click.BUILDING_NUMBER_CHANGED -> "delivery_seller_confirmation_building_number"
        Click.CITY_CHANGED -> "delivery_seller_confirmation_city"
        Click.POSTAL_CODE_CHANGED -> "delivery_seller_confirmation_postal_code"
        Click.EMAIL_CHANGED -> "delivery_seller_confirmation_email"
        Click.PHONE_CHANGED -> "delivery_seller_confirmation_phone"
        Click.APARTMENT_NUMBER_CHANGED -> "delivery_seller_confirmation_appartment_number"

        Click.MONEY_TRANSFER_METHOD_SELECT -> "delivery_seller_confirmation_payout_select"
        Click.INVOICE_SELECT -> "delivery_seller_confirmation_billing_enable"
        Click.INVOICE_UNSELECT -> "delivery_seller_confirmation_billing_disable"
        // This name contains a %s placeholder, so the returned value is a pattern that still needs
        // the invoice type filled in.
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
        // The two search events use generic names without the delivery_seller prefix.
        Click.SEARCH -> "search_filled"
        Click.SEARCH_SELECT -> "search_result_selected"

        // Summary edit buttons, toggles and selections from later in the flow.
        Click.INVOICE_EDIT -> "delivery_seller_conf_summary_edit_billing"
        Click.TERMS_AND_CONDITIONS_OPT_IN -> "delivery_seller_confirmation_tnc_check"
        Click.TERMS_AND_CONDITIONS_OPT_OUT -> "delivery_seller_confirmation_tnc_uncheck"
        Click.SERVICE_POINT_SELECT -> "delivery_seller_confirmation_select_drop"
        Click.SERVICE_POINT_CHANGE -> "delivery_seller_confirmation_select_drop_click"
        Click.SERVICE_POINT_EDIT -> "delivery_seller_conf_summary_edit_dropoff"
        Click.DELIVERY_LABEL_SELECT -> "delivery_seller_confirmation_label_select"
        Click.DELIVERY_LABEL_EDIT -> "delivery_seller_conf_summary_edit_label"
        Click.MULTI_ENABLE -> "delivery_seller_confirmation_multi_item_enable"
        Click.MULTI_DISABLE -> "delivery_seller_confirmation_multi_item_disable"
        Click.SAVE_DATA_OPT_IN -> "delivery_seller_confirmation_remember_data_check"
        Click.SAVE_DATA_OPT_OUT -> "delivery_seller_confirmation_remember_data_uncheck"
        Click.CONFIRMATION_SAVE_DATA_SHOWN -> "delivery_seller_conf_save_data_shown"
        Click.PAYOUT_CONFIRM_BANK -> "delivery_seller_confirmation_bank"
        Click.PAYOUT_EDIT_BANK -> "delivery_seller_conf_summary_edit_bank"
        Click.PICKUP_DATE_SELECT -> "delivery_seller_confirmation_date"
        Click.PICKUP_TIME_SELECT -> "delivery_seller_confirmation_pickuptime_select"
        Click.PICKUP_TIME_EDIT -> "delivery_seller_conf_summary_edit_pickuptime"
        // Leaving the input step and going back from the summary are both tracked as previous
        // events; the confirmation and conf_summary prefixes tell them apart.
        Click.EXIT_FLOW -> "delivery_seller_confirmation_previous"
        Click.GO_BACK -> "delivery_seller_conf_summary_previous"
        Click.USER_DETAILS_EDIT -> "delivery_seller_conf_summary_edit_address"
        Click.ORDERS_CLICK -> "delivery_seller_confirmation_success_page_label_click"

        else -> ""
    }
}
