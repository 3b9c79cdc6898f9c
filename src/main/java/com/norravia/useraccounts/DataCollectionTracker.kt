/*
 * Turns screen views and button clicks in the data collection flow into analytics page-view and
 * event names, and sends them through the injected tracker. Many methods call the verification
 * flag's provider on each call and pick either an omnibus name or a trader name from it. Page
 * views go through pageview, plain clicks through trackEvent, and clicks that carry parameters
 * through event with a TrackerData block, where helpers add trading type or error type. Errors on
 * omnibus screens are sent as page views of one shared error page, with the source screen under
 * error_type. The only mutable state is isFirstStartPageView, which decides whether a start page
 * view carries the entry point.
 */
package com.norravia.useraccounts

import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.datacollection.BusinessDeclarationField
import com.norravia.useraccounts.ui.steps.confirmation.ConfirmationScreenMode
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * Facilitates tracking of Data Collection feature.
 */
internal class DataCollectionTracker @Inject constructor(
    private val tracker: Tracker,
    @Named("DATA_COLLECTION_VERIFICATION_ENABLED") private val verificationEnabled: Provider<Boolean>
) {

    /**
     * Sent as a page view of the shared omnibus error page with error_type "address", not as an
     * event.
     */
    fun trackAddressDeclarationError() {
        trackOmnibusError(ADDRESS_DECLARATION)
    }

    fun trackAddressDeclarationPageView() {
        tracker.pageview(PAGE_ADDRESS_DECLARATION)
    }

    fun trackAddressDeclarationSubmitClick() {
        tracker.trackEvent(EVENT_ADDRESS_DECLARATION_SUBMIT_CLICK)
    }

    fun trackBackClick() {
        tracker.trackEvent(EVENT_BACK_CLICK)
    }

    /**
     * The trading type is added inside the event's TrackerData block, so it travels as the
     * "user_trading_type" parameter of this event.
     */
    fun trackBackendError(tradingType: TradingType) {
        tracker.event(EVENT_ERROR_BACKEND) { addTradingType(tradingType) }
    }

    fun trackCloseForm() {
        tracker.trackEvent(EVENT_START_CLOSE_FORM)
    }

    fun trackContactDetailsContinueClick() {
        tracker.trackEvent(EVENT_CONTACT_DETAILS_CONTINUE_CLICK)
    }

    fun trackContactDetailsPageView() {
        tracker.pageview(PAGE_CONTACT_DETAILS)
    }

    fun trackCountrySelectionContinueClick() {
        tracker.trackEvent(EVENT_COUNTRY_SELECTION_CONTINUE_CLICK)
    }

    fun trackCountrySelectionPageView() {
        tracker.pageview(PAGE_COUNTRY_SELECTION)
    }

    fun trackDeclarationConfirmationEditClick() {
        tracker.trackEvent(EVENT_DECLARATION_CONFIRMATION_EDIT_CLICK)
    }

    /**
     * SUBMIT_TAX mode reports the error as "tin"; every other mode reports it as "confirmation".
     */
    fun trackDeclarationConfirmationError(mode: ConfirmationScreenMode) {
        trackOmnibusError(if (mode == ConfirmationScreenMode.SUBMIT_TAX) TIN_DECLARATION else DECLARATION_CONFIRMATION)
    }

    fun trackDeclarationConfirmationPageView() {
        tracker.pageview(PAGE_DECLARATION_CONFIRMATION)
    }

    fun trackDeclarationConfirmationSubmitClick() {
        tracker.trackEvent(EVENT_DECLARATION_CONFIRMATION_SUBMIT_CLICK)
    }

    /**
     * The same isNoTinUser switch picks the page and error names in the two methods below, so a
     * flow's view, click and error names all come from one branch.
     */
    fun trackDeclarationFormContinueClick(isNoTinUser: Boolean) {
        val event = if (isNoTinUser) EVENT_NO_TIN_DECLARATION_CONTINUE_CLICK else EVENT_NON_EU_DECLARATION_CONTINUE_CLICK
        tracker.trackEvent(event)
    }

    fun trackDeclarationFormError(isNoTinUser: Boolean) {
        val errorType = if (isNoTinUser) NO_TIN_DECLARATION else NON_EU_DECLARATION
        trackOmnibusError(errorType)
    }

    fun trackDeclarationFormPageView(isNoTinUser: Boolean) {
        val page = if (isNoTinUser) PAGE_NO_TIN_DECLARATION else PAGE_NON_EU_DECLARATION
        tracker.pageview(page)
    }

    /**
     * Only the SUCCESS result is tracked; for any other result this method sends nothing.
     */
    fun trackDeclarationResultHelpClick(result: BusinessDeclarationResult) {
        if (result == BusinessDeclarationResult.SUCCESS) {
            tracker.trackEvent(EVENT_DECLARATION_RESULT_SUCCESS_HELP_CLICK)
        }
    }

    /**
     * The when is used as a value, so it must cover every result and a new enum constant will not
     * compile until it is mapped here; TIN_DOES_NOT_EXIST and VAT_DOES_NOT_EXIST share one page
     * name and cannot be told apart in this page view.
     */
    fun trackDeclarationResultPageView(result: BusinessDeclarationResult) {
        val page = when (result) {
            BusinessDeclarationResult.SUCCESS -> PAGE_DECLARATION_RESULT_SUCCESS
            BusinessDeclarationResult.TIMEOUT -> PAGE_DECLARATION_RESULT_TIMEOUT
            BusinessDeclarationResult.TIN_DOES_NOT_EXIST,
            BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> PAGE_DECLARATION_RESULT_TIN_DOES_NOT_EXIST
        }
        tracker.pageview(page)
    }

    /**
     * For example, SUCCESS sends "omnibus_success_profile" and TIMEOUT sends
     * "omnibus_api_error_close".
     */
    fun trackDeclarationResultPrimaryActionClick(result: BusinessDeclarationResult) {
        val event = when (result) {
            BusinessDeclarationResult.SUCCESS -> EVENT_DECLARATION_RESULT_SUCCESS_PROFILE_CLICK
            BusinessDeclarationResult.TIMEOUT -> EVENT_DECLARATION_RESULT_TIMEOUT_CLOSE_CLICK
            BusinessDeclarationResult.TIN_DOES_NOT_EXIST,
            BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> EVENT_DECLARATION_RESULT_TIN_DOES_NOT_EXIST_EDIT_CLICK
        }
        tracker.trackEvent(event)
    }

    /**
     * TIMEOUT, and any other result not listed, leaves through else -> return, so no
     * secondary-click event is sent for it.
     */
    fun trackDeclarationResultSecondaryActionClick(result: BusinessDeclarationResult) {
        val event = when (result) {
            BusinessDeclarationResult.SUCCESS -> EVENT_DECLARATION_RESULT_SUCCESS_CLOSE_CLICK
            BusinessDeclarationResult.TIN_DOES_NOT_EXIST,
            BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> EVENT_DECLARATION_RESULT_TIN_DOES_NOT_EXIST_CLOSE_CLICK
            else -> return
        }
        tracker.trackEvent(event)
    }

    fun trackDoneClick(tradingType: TradingType) {
        tracker.event(EVENT_TRADER_DONE_CLICK) { addTradingType(tradingType) }
    }

    /**
     * The event name depends on the flag at call time, but the trading type parameter is added in
     * both cases.
     */
    fun trackFirstStepContinueClick(tradingType: TradingType) {
        tracker.event(
            if (verificationEnabled.get()) EVENT_OMNIBUS_TRADER_TYPE_SUBMIT_CLICK else EVENT_TRADER_STEP_1_CONTINUE_CLICK
        ) {
            addTradingType(tradingType)
        }
    }

    /**
     * With verification on, any error, backend or not, goes to the omnibus error page as
     * "trader_type". With it off, only backend errors are sent, always tagged PRIVATE, and
     * isBackendError false sends nothing.
     */
    fun trackFirstStepError(isBackendError: Boolean) {
        if (verificationEnabled.get()) {
            trackOmnibusError(OMNIBUS_TRADER_TYPE)
        } else {
            if (isBackendError) {
                trackBackendError(TradingType.PRIVATE)
            }
        }
    }

    /**
     * When tradingType is null, addTradingType leaves the data unchanged, so the event goes out
     * without a trading type parameter.
     */
    fun trackHelpClick(tradingType: TradingType? = null) {
        tracker.event(if (verificationEnabled.get()) EVENT_OMNIBUS_INTRO_HELP_CLICK else EVENT_START_HELP_CLICK) {
            addTradingType(tradingType)
        }
    }

    /**
     * With verification off, no page view is sent.
     */
    fun trackPrivateTraderConfirmationPageView() {
        if (verificationEnabled.get()) {
            tracker.pageview(PAGE_OMNIBUS_PRIVATE_CONFIRMATION)
        }
    }

    /**
     * The fields are stored as one joined string under error_type; an empty collection still sends
     * the event.
     */
    fun trackSecondPageSubmitError(errorFields: Collection<BusinessDeclarationField>) {
        tracker.event(EVENT_TRADER_STEP_2_SUBMIT_ERROR) {
            addBusinessDeclarationFields(errorFields)
        }
    }

    fun trackSecondPageSubmitValid() {
        tracker.trackEvent(EVENT_TRADER_STEP_2_SUBMIT_VALID)
    }

    /**
     * Skip, skip confirm and skip cancel each swap to an omnibus name when the flag is on; for
     * example, this one sends "omnibus_cancel_no" or "trader_skip_cancel".
     */
    fun trackSkipCancel() {
        tracker.trackEvent(if (verificationEnabled.get()) EVENT_OMNIBUS_SKIP_CANCEL_CLICK else EVENT_SKIP_CANCEL_CLICK)
    }

    fun trackSkipClick() {
        tracker.trackEvent(if (verificationEnabled.get()) EVENT_OMNIBUS_SKIP_CLICK else EVENT_SKIP_CLICK)
    }

    fun trackSkipConfirm() {
        tracker.trackEvent(if (verificationEnabled.get()) EVENT_OMNIBUS_SKIP_YES_CLICK else EVENT_SKIP_YES_CLICK)
    }

    fun trackStartClick() {
        tracker.trackEvent(if (verificationEnabled.get()) EVENT_OMNIBUS_INTRO_CONTINUE_CLICK else EVENT_START_START_CLICK)
    }

    /**
     * When isFinishing is true, nothing is sent, but the first-view flag is still cleared below.
     */
    fun trackStartPageView(isFinishing: Boolean, entryPointName: String? = null) {
        val trackName = if (verificationEnabled.get()) PAGE_OMNIBUS_INTRO else PAGE_START

        if (!isFinishing) {
            // The entry point goes in only on the first call and only if a name is given. For
            // example, a first call with entry point "x" tags the page with touch point "x"; a
            // second call sends a plain page view even if it passes an entry point.
            if (isFirstStartPageView && entryPointName != null) {
                tracker.pageview(trackName) {
                    touchPointPage(entryPointName)
                }
            } else {
                tracker.pageview(trackName)
            }
        }

        // Cleared on every call, whichever branch ran. If the first call is finishing or has a
        // null entry point, no later start page view will carry a touch point.
        isFirstStartPageView = false
    }

    /**
     * A null trading type adds no parameter; the event itself is still sent.
     */
    fun trackSubmitCancelClick(tradingType: TradingType?) {
        tracker.event(if (verificationEnabled.get()) EVENT_OMNIBUS_PRIVATE_CONFIRMATION_NO_CLICK else EVENT_SUBMIT_CANCEL_CLICK) {
            tradingType?.let { type -> addTradingType(type) }
        }
    }

    fun trackSubmitYesClick(tradingType: TradingType) {
        tracker.event(if (verificationEnabled.get()) EVENT_OMNIBUS_PRIVATE_CONFIRMATION_YES_CLICK else EVENT_SUBMIT_YES_CLICK) {
            addTradingType(tradingType)
        }
    }

    fun trackThirdPageSubmitValid() {
        tracker.trackEvent(EVENT_TRADER_STEP_3_SUBMIT_VALID)
    }

    fun trackTinDeclarationContinueClick() {
        tracker.trackEvent(EVENT_TIN_DECLARATION_CONTINUE_CLICK)
    }

    fun trackTinDeclarationPageView() {
        tracker.pageview(PAGE_TIN_DECLARATION)
    }

    fun trackUserExistsError(tradingType: TradingType) {
        tracker.event(EVENT_ERROR_USER_EXISTS) { addTradingType(tradingType) }
    }

    /**
     * Like the other step page views, this sends nothing when isFinishing is true.
     */
    fun traderAlreadyDeclaredPageView(isFinishing: Boolean, tradingType: TradingType) {
        if (!isFinishing) {
            tracker.pageview(PAGE_TRADER_ALREADY_DECLARED) { addTradingType(tradingType) }
        }
    }

    /**
     * With verification on, the first step is reported as "omnibus_trader_type" instead of
     * "trader_step1".
     */
    fun traderFirstStepPageView(isFinishing: Boolean) {
        if (!isFinishing) {
            tracker.pageview(if (verificationEnabled.get()) PAGE_OMNIBUS_TRADER_TYPE else PAGE_TRADER_STEP_1)
        }
    }

    fun traderSecondStepPageView(isFinishing: Boolean) {
        if (!isFinishing) tracker.pageview(PAGE_TRADER_STEP_2)
    }

    fun traderSuccessPageView(isFinishing: Boolean, tradingType: TradingType) {
        if (!isFinishing) tracker.pageview(PAGE_TRADER_SUCCESS) {
            addTradingType(tradingType)
        }
    }

    fun traderThirdStepPageView(isFinishing: Boolean) {
        if (!isFinishing) tracker.pageview(PAGE_TRADER_STEP_3)
    }

    /**
     * joinToString uses its default ", " separator, so fields with values "a" and "b" give "a, b".
     * The key is the same error_type key that trackOmnibusError writes.
     */
    private fun TrackerData.addBusinessDeclarationFields(fields: Collection<BusinessDeclarationField>) {
        data[PARAM_ERROR_TYPE] = fields.joinToString { field -> field.value }
    }

    /**
     * A null trading type leaves the map untouched, so callers may pass null without a check.
     */
    private fun TrackerData.addTradingType(tradingType: TradingType?) {
        tradingType?.let { data[PARAM_TRADING_TYPE] = mapTradingTypeValue(it) }
    }

    /**
     * The when covers both enum constants, so a new TradingType must be given a value here before
     * this compiles.
     */
    private fun mapTradingTypeValue(tradingType: TradingType) = when (tradingType) {
        TradingType.PRIVATE -> VALUE_TRADING_TYPE_PRIVATE
        TradingType.BUSINESS -> VALUE_TRADING_TYPE_BUSINESS
    }

    /**
     * Errors are sent as page views of one shared page, and the screen they came from is told
     * apart only by the error_type value.
     */
    private fun trackOmnibusError(sourceScreen: String) {
        tracker.pageview(OMNIBUS_ERROR) {
            data[PARAM_ERROR_TYPE] = sourceScreen
        }
    }

    /**
     * Kept per instance and starts true, so each new instance tags its first start page view
     * again.
     */
    private var isFirstStartPageView = true

    /**
     * Holds the error_type source-screen values, event names, page names, parameter keys and
     * trading type values used above.
     */
    companion object {
        const val ADDRESS_DECLARATION = "address"
        const val DECLARATION_CONFIRMATION = "confirmation"
        const val EVENT_ADDRESS_DECLARATION_SUBMIT_CLICK = "omnibus_address_submit"
        const val EVENT_BACK_CLICK = "trader_back_arrow"
        const val EVENT_CONTACT_DETAILS_CONTINUE_CLICK = "omnibus_contact_details_continue"
        const val EVENT_COUNTRY_SELECTION_CONTINUE_CLICK = "omnibus_country_continue"
        const val EVENT_DECLARATION_CONFIRMATION_EDIT_CLICK = "omnibus_confirmation_edit_tin"
        const val EVENT_DECLARATION_CONFIRMATION_SUBMIT_CLICK = "omnibus_confirmation_submit"
        const val EVENT_DECLARATION_RESULT_SUCCESS_CLOSE_CLICK = "omnibus_success_close"
        const val EVENT_DECLARATION_RESULT_SUCCESS_HELP_CLICK = "omnibus_how_it_works"
        const val EVENT_DECLARATION_RESULT_SUCCESS_PROFILE_CLICK = "omnibus_success_profile"
        const val EVENT_DECLARATION_RESULT_TIMEOUT_CLOSE_CLICK = "omnibus_api_error_close"
        const val EVENT_DECLARATION_RESULT_TIN_DOES_NOT_EXIST_CLOSE_CLICK = "omnibus_invalid_tin_close"
        const val EVENT_DECLARATION_RESULT_TIN_DOES_NOT_EXIST_EDIT_CLICK = "omnibus_invalid_tin_edit_tin"
        const val EVENT_ERROR_BACKEND = "trader_backend_error"
        const val EVENT_ERROR_USER_EXISTS = "trader_user_exist_error"
        const val EVENT_NON_EU_DECLARATION_CONTINUE_CLICK = "omnibus_non_eu_details_continue"
        const val EVENT_NO_TIN_DECLARATION_CONTINUE_CLICK = "omnibus_no_tin_details_continue"
        const val EVENT_OMNIBUS_INTRO_CONTINUE_CLICK = "omnibus_intro_continue"
        const val EVENT_OMNIBUS_INTRO_HELP_CLICK = "omnibus_intro_explanation"
        const val EVENT_OMNIBUS_PRIVATE_CONFIRMATION_NO_CLICK = "omnibus_confirmation_private_no"
        const val EVENT_OMNIBUS_PRIVATE_CONFIRMATION_YES_CLICK = "omnibus_confirmation_private_yes"
        const val EVENT_OMNIBUS_SKIP_CANCEL_CLICK = "omnibus_cancel_no"
        const val EVENT_OMNIBUS_SKIP_CLICK = "omnibus_cancel"
        const val EVENT_OMNIBUS_SKIP_YES_CLICK = "omnibus_cancel_yes"
        const val EVENT_OMNIBUS_TRADER_TYPE_SUBMIT_CLICK = "omnibus_trader_type_submit"
        const val EVENT_SKIP_CANCEL_CLICK = "trader_skip_cancel"
        const val EVENT_SKIP_CLICK = "trader_skip_click"
        const val EVENT_SKIP_YES_CLICK = "trader_skip_yes"
        const val EVENT_START_CLOSE_FORM = "trader_close_form"
        const val EVENT_START_HELP_CLICK = "trader_help_click"
        const val EVENT_START_START_CLICK = "trader_start_click"
        const val EVENT_SUBMIT_CANCEL_CLICK = "trader_submit_cancel"
        const val EVENT_SUBMIT_YES_CLICK = "trader_submit_yes"
        const val EVENT_TIN_DECLARATION_CONTINUE_CLICK = "omnibus_tin_continue"
        const val EVENT_TRADER_DONE_CLICK = "trader_done_click"
        const val EVENT_TRADER_STEP_1_CONTINUE_CLICK = "trader_step1_continue_click"
        const val EVENT_TRADER_STEP_2_SUBMIT_ERROR = "trader_step2_error"
        const val EVENT_TRADER_STEP_2_SUBMIT_VALID = "trader_step2_submit_click"
        const val EVENT_TRADER_STEP_3_SUBMIT_VALID = "trader_step3_submit_click"
        const val NON_EU_DECLARATION = "non_eu_details"
        const val NO_TIN_DECLARATION = "no_tin_details"
        const val OMNIBUS_ERROR = "omnibus_error_page"
        const val OMNIBUS_TRADER_TYPE = "trader_type"
        const val PAGE_ADDRESS_DECLARATION = "omnibus_address"
        const val PAGE_CONTACT_DETAILS = "omnibus_contact_details"
        const val PAGE_COUNTRY_SELECTION = "omnibus_country"
        const val PAGE_DECLARATION_CONFIRMATION = "omnibus_confirmation"
        const val PAGE_DECLARATION_RESULT_SUCCESS = "omnibus_success"
        const val PAGE_DECLARATION_RESULT_TIMEOUT = "omnibus_api_error"
        const val PAGE_DECLARATION_RESULT_TIN_DOES_NOT_EXIST = "omnibus_invalid_tin"
        const val PAGE_LOGIN_PAGE = "login_page"
        const val PAGE_NON_EU_DECLARATION = "omnibus_non_eu_details"
        const val PAGE_NO_TIN_DECLARATION = "omnibus_no_tin_details"
        const val PAGE_OMNIBUS_INTRO = "omnibus_intro"
        const val PAGE_OMNIBUS_PRIVATE_CONFIRMATION = "omnibus_confirmation_private"
        const val PAGE_OMNIBUS_TRADER_TYPE = "omnibus_trader_type"
        const val PAGE_START = "trader_start_page"
        const val PAGE_TIN_DECLARATION = "omnibus_tin"
        const val PAGE_TRADER_ALREADY_DECLARED = "trader_user_exist_error_page"
        const val PAGE_TRADER_STEP_1 = "trader_step1"
        const val PAGE_TRADER_STEP_2 = "trader_step2"
        const val PAGE_TRADER_STEP_3 = "trader_step3"
        const val PAGE_TRADER_SUCCESS = "trader_done_page"
        /**
         * These are the parameter keys written into TrackerData.data by the private helpers.
         */
        const val PARAM_ERROR_TYPE = "error_type"
        const val PARAM_TRADING_TYPE = "user_trading_type"
        const val TIN_DECLARATION = "tin"
        /**
         * These are the values that mapTradingTypeValue returns for BUSINESS and PRIVATE.
         */
        const val VALUE_TRADING_TYPE_BUSINESS = "business"
        const val VALUE_TRADING_TYPE_PRIVATE = "private"
    }
}
