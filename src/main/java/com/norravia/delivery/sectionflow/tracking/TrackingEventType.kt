/*
 * Splits tracking event kinds into page views and clicks under one sealed interface. A when over
 * TrackingEventType can be made exhaustive with branches for the two marker interfaces.
 */
package com.norravia.delivery.sectionflow.tracking

sealed interface TrackingEventType {

    /**
     * Plain, unsealed marker for page-view kinds, so types outside this file may implement it too.
     */
    interface PageViewType : TrackingEventType

    interface ClickType : TrackingEventType

    enum class PageView : PageViewType {
        INPUT,
        LOAD_ERROR,
        UNAVAILABLE_AD_ERROR,
        SUMMARY,
        SUCCESS,
    }

    /**
     * Click and input events, grouped by form area: prefill, provider choice, contact fields,
     * invoice data, search, payment and service point, then the submits and payment cancel.
     */
    enum class Click : ClickType {
        PREFILLED,

        PROVIDER_SELECTED,

        FIRST_NAME_CHANGED,
        LAST_NAME_CHANGED,
        STREET_CHANGED,
        BUILDING_NUMBER_CHANGED,
        APARTMENT_NUMBER_CHANGED,
        CITY_CHANGED,
        POSTAL_CODE_CHANGED,
        ADDRESS_CHANGED,
        EMAIL_CHANGED,
        PHONE_CHANGED,
        USER_DETAILS_EDIT,

        DELIVERY_PROVIDER_EDIT,

        INVOICE_SELECT,
        INVOICE_UNSELECT,
        INVOICE_OF_TYPE_SELECTED,
        INVOICE_COMPANY,
        INVOICE_TAX_ID,
        INVOICE_FIRST_NAME,
        INVOICE_LAST_NAME,
        INVOICE_STREET_NAME,
        INVOICE_HOUSE_NUMBER,
        INVOICE_APARTMENT_NUMBER,
        INVOICE_POSTAL_CODE,
        INVOICE_CITY_NAME,
        INVOICE_EDIT,

        SEARCH,
        SEARCH_SELECT,

        PAYMENT_METHOD_SELECT,
        SERVICE_POINT_SELECT,
        SERVICE_POINT_CHANGE,
        INPUT_SUBMIT,

        SUMMARY_SUBMIT,

        PAYMENT_CANCELED,
    }
}
