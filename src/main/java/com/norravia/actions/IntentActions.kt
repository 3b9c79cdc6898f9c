/*
 * Holds the action strings for opening screens and features, grouped into feature regions as
 * constants of one object, most of them ending in .open. Because each is a const val, Kotlin
 * copies the value into every place that reads it, so a changed value only takes effect in code
 * that is compiled again. Each value is matched as a whole exact string, so changing a single
 * character breaks every match made on the old one. The dotted prefixes differ from group to group
 * and are not tied to the package this file declares.
 */
package com.norravia.actions

object IntentActions {

    //region Default
    const val INTENT_ACTION_GET_FIXLY_USER_ID = "com.fixly.provider.UID"
    /**
     * Most values follow a prefix, a path and an .open suffix, but the constant above and the
     * login success action further down do not end in .open, so don't build one value from another
     * by pattern.
     */
    const val INTENT_ACTION_AD = "pl.velvolin.activities.AdActivity.open"
    const val INTENT_ACTION_ABOUT_APP = "pl.velvolin.activities.AboutAppActivity.open"
    const val INTENT_ACTION_WEB_VIEW = "pl.velvolin.activities.web.WebViewActivity.open"
    const val INTENT_ACTION_ACCEPTANCE_RATE = "pl.velvolin.features.safedeal.ui.acceptancerate.AcceptanceRateActivity.open"

    /**
     * The prefix here differs from the neighbouring default actions; the value is used only as an
     * opaque string, so the prefix carries no routing meaning in this code.
     */
    const val INTENT_ACTION_CHECKOUT_INPUT_PAGE = "com.norravia.delivery.checkout.inputpage.CheckoutActivity.open"

    const val INTENT_ACTION_SINGLE_AD = "pl.velvolin.activities.SingleAdActivity.open"
    const val INTENT_ACTION_POST_AD = "pl.velvolin.activities.PostAdActivity.open"
    const val INTENT_ACTION_FORCE_UPDATE = "com.norravia.appupdate.open"
    const val INTENT_ACTION_AD_REPORT = "com.norravia.adreport.AdReportActivity.open"
    const val INTENT_ACTION_DELIVERY_REPORT = "com.norravia.delivery.report.open"

    /**
     * These two values share everything up to the last segment before .open, so a typo there would
     * turn one action into the other or into neither.
     */
    const val INTENT_ACTION_RETURN_DETAILS = "com.norravia.delivery.returns.details.open"
    const val INTENT_ACTION_RETURN_CONFIRMATION = "com.norravia.delivery.returns.confirmation.open"

    //endregion

    //region Delivery
    const val INTENT_ACTION_DELIVERY_CONFIG =
        "pl.velvolin.features.safedeal.ui.config.DeliveryConfigActivity.open"

    /**
     * Sits beside the delivery config action but uses a different prefix, so the two cannot be
     * told apart or grouped by a shared string prefix.
     */
    const val INTENT_ACTION_UNIFIED_SELLER_CONFIRMATION = "com.norravia.delivery.sellerconfirmation.inputpage.SellerConfirmationActivity.open"
    //endregion

    //region Invoices
    const val INTENT_ACTION_INVOICES =
        "com.syletia.olx.monetization.presentation.invoices.InvoicesActivity.open"
    //endregion

    //region Transaction
    const val INTENT_ACTION_TRANSACTION_LIST =
        "pl.velvolin.features.safedeal.ui.transaction.list.TransactionListActivity.open"
    /**
     * Placed in the Transaction region, yet its value's path does not follow the transaction list
     * action above it.
     */
    const val INTENT_ACTION_DAC7 =
        "com.norravia.useraccounts.dac7.open"
    //endregion

    //region Services
    const val INTENT_ACTION_AD_BOOKING_BLOCK = "com.syletia.services.adbookingblock.open"

    /**
     * Differs from the booking block action only in the segment before .open, so pick the constant
     * rather than editing the string.
     */
    const val INTENT_ACTION_AD_BOOKING_CALENDAR = "com.syletia.services.adbookingcalendar.open"
    //endregion

    //region Paid categories
    const val INTENT_ACTION_PAID_CATEGORIES =
        "com.syletia.olx.monetization.presentation.categories.PaidCategoriesActivity.open"
    /**
     * These monetization actions share one prefix, and each value is the path of a screen with
     * .open appended.
     */
    const val INTENT_ACTION_PAYMENTS_HISTORY =
        "com.syletia.olx.monetization.presentation.paymentshistory.PaymentsHistoryActivity.open"
    const val INTENT_ACTION_PACKAGES =
        "com.syletia.olx.monetization.presentation.packages.PackagesActivity.open"
    //endregion

    //region Jobs
    const val INTENT_ACTION_JOBS_HOMEPAGE = "com.syletia.jobs.homepage.open"
    //endregion


    //region Applications
    const val INTENT_ACTION_CV_PARSING = "com.syletia.jobs.cvparsing.open"

    /**
     * Despite the V2 name, this value is shorter than the one for INTENT_ACTION_APPLY_FORM below,
     * and the two values share no version marker, so choose between them by constant name and not
     * by value.
     */
    const val INTENT_ACTION_APPLY_FORM_V2 = "com.syletia.jobs.applyform.open"

    const val INTENT_ACTION_APPLY_FORM = "com.syletia.jobs.candidateprofile.applyform.open"

    const val INTENT_ACTION_CANDIDATE_PROFILE_PREVIEW = "com.syletia.jobs.candidateprofile.preview.open"

    const val INTENT_ACTION_CANDIDATE_PROFILE = "com.syletia.jobs.candidateprofile.open"

    const val INTENT_ACTION_EMPLOYER_PROFILE = "com.syletia.jobs.employerprofile.publicprofile.ui.open"

    const val INTENT_ACTION_EMPLOYER_PANEL = "com.syletia.jobs.employerpanel.open"

    /**
     * Listed with the application actions but uses a different prefix from the rest of the region.
     */
    const val INTENT_ACTION_ATTACH_CV = "com.norravia.attachcv.open"
    //endregion

    //region Ciam
    const val INTENT_ACTION_LOGIN = "com.norravia.ciam.login.open"
    /**
     * The only action in the object besides the first one that lacks the .open suffix, so it must
     * be matched exactly as written.
     */
    const val INTENT_ACTION_LOGIN_SUCCESS = "pl.velvolin.profile.login.steps.SuccessScreenActivity"
    //endregion

    //region Location chooser
    const val INTENT_ACTION_LOCATION_CHOOSER = "com.norravia.locationchooser.open"
    /**
     * Sits in the Location chooser region but opens a funds explanation screen under a pl.norravia
     * prefix.
     */
    const val INTENT_ACTION_FUNDS_EXPLANATION = "pl.norravia.fundsexplanation.ui.FundsExplanationActivity.open"
    //endregion

    //region Category chooser
    const val INTENT_ACTION_CATEGORY_CHOOSER = "com.norravia.categorychooser.open"
    //endregion

    //region MultiPhoto
    const val INTENT_ACTION_MULTIPHOTO = "com.norravia.multiphoto.open"
    //endregion

    //region MyAds
    const val INTENT_ACTION_MY_ADS = "com.norravia.myads.open"
    /**
     * Differs from INTENT_ACTION_MY_ADS only in its middle segment, so the two stay distinct
     * strings.
     */
    const val INTENT_ACTION_BUSINESS_USER_ADS = "com.norravia.businessuserads.open"
    //endregion

    //region UserAds
    const val INTENT_ACTION_USER_ADS = "com.norravia.userads.open"
    //endregion

    //region UserProfile
    const val INTENT_ACTION_USER_PROFILE =
        "com.norravia.useraccounts.profile.user.UserProfileActivity.open"
    //endregion

    //region Settings
    const val INTENT_ACTION_APP_SETTINGS = "com.norravia.useraccounts.profile.settings.SettingsActivity.open"
    //endregion

    //region Dev Settings
    const val INTENT_ACTION_DEV_SETTINGS = "com.norravia.dev.open"
    //endregion

    //region Bulk Actions
    const val INTENT_ACTION_BULK_ACTIONS = "com.norravia.bulk_actions.open"
    //endregion

    // region Wallet
    const val INTENT_ACTION_WALLET = "com.syletia.olx.monetization.presentation.wallet.WalletActivity.open"
    // endregion

    //region Notification
    const val INTENT_ACTION_NOTIFICATIONS_SETTINGS = "com.norravia.useraccounts.profile.notifications.NotificationsCenterActivity.open"
    //endregion

    //region Homepage
    const val INTENT_ACTION_HOMEPAGE = "com.norravia.homepage.open"
    //endregion

    // region Ratings
    const val INTENT_ACTION_PENDING_RATINGS = "com.norravia.sellerreputation.ui.pending.PendingRatingsListActivity.open"

    /**
     * The rating actions share one prefix and differ only in the screen path that follows it.
     */
    const val INTENT_ACTION_MY_RECEIVED_RATINGS = "com.norravia.sellerreputation.ui.received.MyReceivedRatingsActivity.open"

    const val INTENT_ACTION_PLACED_RATINGS = "com.norravia.sellerreputation.ui.placed.PlacedRatingsListActivity.open"

    /**
     * The constant name leaves out ACTION_, yet the value keeps the same prefix and .open pattern
     * as the other rating actions.
     */
    const val INTENT_RATE_SELLER = "com.norravia.sellerreputation.ui.rate.RateSellerActivity.open"
    // endregion
}
