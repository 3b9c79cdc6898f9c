/*
 * Builds the Intents that open the app's screens. Each member is a factory that sets an action
 * string and some extras and returns a new Intent for the caller to start. Most factories go
 * through internalIntent, which scopes the action to the calling app's package, so the screen
 * resolves to whichever component there declares that action. Several factories build on others,
 * such as the homepage variants on bottomNavigationOpen and the edit variants on openEditAd, and
 * then add extras or replace flags. Two factories skip internalIntent: one names the deep-linking
 * activity by class, and the other targets a separate package.
 */
package com.norravia.actions

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.util.HashMap

object Actions {

    /**
     * Sets the action and limits resolution to components in the calling app's package through
     * setPackage, so another app declaring the same action is not matched. The returned Intent has
     * no extras, data or flags yet.
     */
    private fun internalIntent(context: Context, action: String): Intent {
        return Intent(action).setPackage(context.packageName)
    }

    /**
     * myOwn is always written, false unless the caller passes true, so the receiver finds the key
     * either way.
     */
    @JvmStatic
    fun singleAdOpen(context: Context, adId: String, myOwn: Boolean = false): Intent {
        return internalIntent(context, "pl.velvolin.activities.SingleAdActivity.open")
            .putExtra("adId", adId)
            .putExtra("myOwn", myOwn)
    }

    /**
     * Shares the action of singleAdOpen but writes no myOwn extra, and adds each optional extra
     * only when it is non-null, so an absent value leaves no key instead of a null one.
     */
    @JvmStatic
    fun singleAdWithData(
        context: Context,
        adId: String,
        source: String? = null,
        jobsAdTrackingParams: Parcelable? = null,
        adPosition: Int? = null
    ): Intent = internalIntent(context, "pl.velvolin.activities.SingleAdActivity.open")
        .putExtra("adId", adId)
        .apply {
            if (source != null) {
                putExtra("relatedAdReason", source)
            }
            if (jobsAdTrackingParams != null) {
                putExtra("jobsAdTrackingParams", jobsAdTrackingParams)
            }
            if (adPosition != null) {
                // Inside the null check adPosition is smart-cast to Int, so it is stored as an int
                // extra; for example, 3 goes in as the int 3.
                putExtra("adPosition", adPosition)
            }
        }

    @JvmStatic
    fun openLogin(context: Context): Intent {
        return internalIntent(context, "com.norravia.ciam.login.open").apply {
            // Assigning flags replaces any existing flags with CLEAR_TOP alone, so activities
            // above an existing login activity in the task are closed.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    @JvmStatic
    fun registrationOpen(context: Context): Intent {
        return internalIntent(context, "com.norravia.ciam.login.open").apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Same action and flag as openLogin; this true register extra is the only difference
            // between the two Intents.
            putExtra("register", true)
        }
    }

    /**
     * All four extras are always written, and a null startUrl or title is stored as a key holding
     * null.
     */
    fun webViewOpen(
        context: Context,
        startUrl: String?,
        title: String?,
        enableBack: Boolean = false,
        addAccessToken: Boolean = false
    ): Intent = internalIntent(context, "pl.velvolin.activities.web.WebViewActivity.open")
        .putExtra("URL", startUrl)
        .putExtra("title", title)
        .putExtra("enable_back", enableBack)
        .putExtra("add_access_token", addAccessToken)

    /**
     * The title is an Int and goes in as an int extra next to the force flag.
     */
    @JvmStatic
    fun appUpdateOpen(context: Context, forceUpdate: Boolean, title: Int): Intent =
        internalIntent(context, "com.norravia.appupdate.open")
            .putExtra("AppUpdateActivity.force", forceUpdate)
            .putExtra("AppUpdateActivity.title", title)

    /**
     * The defaulted myAdType comes before the required route and bulkAdAction, so Kotlin callers
     * that leave it out must name the later arguments.
     */
    @JvmStatic
    fun bulkActionsOpen(
        context: Context,
        myAdType: String? = null,
        route: String,
        bulkAdAction: String
    ): Intent = internalIntent(context, "com.norravia.bulk_actions.open")
        .putExtra("my_ad_list_type", myAdType)
        .putExtra("start_route", route)
        .putExtra("bulk_ad_action", bulkAdAction)

    /**
     * Opens the post-ad screen in edit mode. adId is an int extra, isEdit is always true, scrollTo
     * is written even when null, and touch_point_button is added only when given. The two edit
     * variants below start from this Intent.
     */
    fun openEditAd(context: Context, adId: Int, touchPageButton: String? = null, scrollToKey: String? = null): Intent =
        internalIntent(context, "pl.velvolin.activities.PostAdActivity.open")
            .putExtra("mode", "edit")
            .putExtra("adId", adId)
            .putExtra("isEdit", true)
            .putExtra("scrollTo", scrollToKey)
            .apply {
                touchPageButton?.let { putExtra("touch_point_button", touchPageButton) }
            }

    /**
     * Forwards all four arguments to openEditAd and then sets isDeliveryTurnedOn to true.
     */
    fun openEditAdWithDeliveryTurnedOn(
        context: Context,
        adId: Int,
        touchPageButton: String? = null,
        scrollToKey: String? = null
    ): Intent = openEditAd(context, adId, touchPageButton, scrollToKey)
        .apply {
            putExtra("isDeliveryTurnedOn", true)
        }

    /**
     * Calls openEditAd with only the id, so there is no touch-point button and scrollTo is null.
     * It then marks the Intent as opened from moderated ads.
     */
    fun openEditModeratedAd(context: Context, adId: Int): Intent =
        openEditAd(context, adId).apply {
            putExtra("isOpenedFromModeratedAds", true)
        }

    /**
     * By default the chooser shows recent entries and allows a whole region or a whole city to be
     * selected; scope is written even when null.
     */
    @JvmStatic
    fun locationChooser(
        context: Context,
        scope: String? = null,
        showRecent: Boolean = true,
        wholeRegionSelectable: Boolean = true,
        wholeCitySelectable: Boolean = true,
    ): Intent =
        internalIntent(context, "com.norravia.locationchooser.open")
            .putExtra("location.scope", scope)
            .putExtra("location.showRecent", showRecent)
            .putExtra("location.wholeRegionSelectable", wholeRegionSelectable)
            .putExtra("location.wholeCitySelectable", wholeCitySelectable)

    @JvmStatic
    fun multiPhotoChooseOpen(
        context: Context,
        maxPhotosToSelectCount: Int,
        cameraOnStartup: Boolean,
        maxPhotosOverallCount: Int? = null
    ): Intent =
        internalIntent(context, "com.norravia.multiphoto.open")
            .putExtra("maxPhotosToSelectCount", maxPhotosToSelectCount)
            .putExtra("maxPhotosCountOverall", maxPhotosOverallCount)
            .putExtra("cameraOnStartup", cameraOnStartup)

    /**
     * Always uses the private-user action; the four-argument overload below chooses between this
     * action and the business one from a flag.
     */
    fun userAdsOpen(context: Context, userId: String, userUUID: String?): Intent =
        internalIntent(context, "com.norravia.userads.open")
            .putExtra("userId", userId)
            .putExtra("userUUID", userUUID)

    /**
     * Same extras as userAdsOpen, sent under the business action.
     */
    fun businessUserAdsOpen(context: Context, userId: String, userUUID: String?): Intent =
        internalIntent(context, "com.norravia.businessuserads.open")
            .putExtra("userId", userId)
            .putExtra("userUUID", userUUID)

    /**
     * Maps the flag to one of the two ad-list actions: true gives the business action and false
     * gives the user one.
     */
    private fun getUserOrBusinessAdsIntent(isBusiness: Boolean) = if (isBusiness) "com.norravia.businessuserads.open" else "com.norravia.userads.open"

    /**
     * Produces the same Intent as userAdsOpen or businessUserAdsOpen, depending on isBusiness.
     */
    fun userAdsOpen(context: Context, isBusiness: Boolean, userId: String, userUUID: String?): Intent = internalIntent(context, getUserOrBusinessAdsIntent(isBusiness))
        .putExtra("userId", userId)
        .putExtra("userUUID", userUUID)

    /**
     * Targets the same ad-list screen with the same extras and adds userAdsShowRatings set to
     * true. For example, isBusiness false gives the user ad-list action with ratings requested.
     */
    fun userRatingsOpen(context: Context, isBusiness: Boolean, userId: String, userUUID: String?): Intent =
        internalIntent(context, getUserOrBusinessAdsIntent(isBusiness))
            .putExtra("userId", userId)
            .putExtra("userUUID", userUUID)
            .putExtra("userAdsShowRatings", true)

    @JvmStatic
    fun adPostOpen(
        context: Context,
        personalPostData: Map<String, String>? = null,
        categoryId: String? = null
    ): Intent = internalIntent(context, "pl.velvolin.activities.PostAdActivity.open").apply {
        personalPostData?.let {
            // The map itself is passed when its class implements Serializable. Otherwise a HashMap
            // copy is stored, because putExtra has no overload that takes a plain Map.
            putExtra("personalPostData", (it as? Serializable) ?: HashMap<String, String>(it))
        }
        // The category id is added only when it is non-empty and not "0". So "" and "0" leave the
        // extra out, while "15" is put as the string "15".
        categoryId?.takeIf { it.isNotEmpty() && it != "0" }?.let { putExtra("categoryId", categoryId) }
    }

    /**
     * Writes my_ad_list_type even when it is null, the same key that bulkActionsOpen uses.
     */
    @JvmStatic
    fun myAdsOpen(context: Context, myAdType: String? = null): Intent =
        internalIntent(context, "com.norravia.myads.open")
            .putExtra("my_ad_list_type", myAdType)

    /**
     * Starts from the home-tab Intent, which carries no flags, and adds the category. Touch-point
     * extras appear only when non-null, and the jobs return marker only when isFromJobsHomepage is
     * true.
     */
    @JvmStatic
    fun homepageWithCategory(
        context: Context,
        categoryId: String,
        touchPointPage: String? = null,
        touchPointButton: String? = null,
        isFromJobsHomepage: Boolean = false
    ): Intent = bottomNavigationOpen(context, "home")
        .putExtra("home.category", categoryId)
        .apply {
            if (touchPointPage != null) {
                putExtra("touch_point_page", touchPointPage)
            }
            if (touchPointButton != null) {
                putExtra("touch_point_button", touchPointButton)
            }
            if (isFromJobsHomepage) {
                putExtra("home.return.jobs.action", true)
            }
        }

    /**
     * Mirrors homepageWithCategory, but stores the search Bundle under home.search.action, even
     * when that Bundle is null.
     */
    @JvmStatic
    fun homepageWithSearch(
        context: Context,
        searchParams: Bundle?,
        touchPointPage: String? = null,
        touchPointButton: String? = null,
        isFromJobsHomepage: Boolean = false
    ): Intent = bottomNavigationOpen(context, "home")
        .putExtra("home.search.action", searchParams)
        .apply {
            if (touchPointPage != null) {
                putExtra("touch_point_page", touchPointPage)
            }
            if (touchPointButton != null) {
                putExtra("touch_point_button", touchPointButton)
            }
            if (isFromJobsHomepage) {
                putExtra("home.return.jobs.action", true)
            }
        }

    /**
     * Same action as candidateProfileTabOpen, but with no tab or scroll extras.
     */
    @JvmStatic
    fun candidateProfileDashboardOpen(context: Context): Intent =
        internalIntent(context, "com.syletia.jobs.candidateprofile.open")


    /**
     * tabChoosen goes in as an int and scrollToBottom defaults to false; both are always written.
     */
    @JvmStatic
    fun candidateProfileTabOpen(context: Context, tabChoosen: Int, scrollToBottom: Boolean = false): Intent =
        internalIntent(context, "com.syletia.jobs.candidateprofile.open")
            .putExtra("tabChoosen", tabChoosen)
            .putExtra("scrollToBottom", scrollToBottom)

    /**
     * The ad travels as a Parcelable under cpAd; applyFormV2Open uses the same key under a
     * different action.
     */
    @JvmStatic
    fun applyFormOpen(context: Context, ad: Parcelable): Intent =
        internalIntent(context, "com.syletia.jobs.candidateprofile.applyform.open").apply {
            putExtra("cpAd", ad)
        }

    @JvmStatic
    fun applyFormV2Open(context: Context, ad: Parcelable): Intent =
        internalIntent(context, "com.syletia.jobs.applyform.open").apply {
            putExtra("cpAd", ad)
        }

    @JvmStatic
    fun deliveryOverviewDetailsOpen(context: Context, orderId: String): Intent =
        internalIntent(context, "com.norravia.delivery.overview.details.open").apply {
            putExtra("transaction_id_key", orderId)
        }

    fun openKycFlow(context: Context): Intent =
        internalIntent(context, "com.norravia.delivery.optin.kyc.open")

    @JvmStatic
    fun jobsHomepageOpen(context: Context): Intent {
        return internalIntent(context, "com.syletia.jobs.homepage.open")
    }

    /**
     * The application id and the buyer flag are always put. The ad id and category id are added
     * only when non-null, with the ad id stored under cpAd as a String.
     */
    @JvmStatic
    fun candidateProfilePreviewOpen(context: Context, applicationId: String, isBuyer: Boolean, adId: String? = null, categoryId: String? = null): Intent {
        return internalIntent(context, "com.syletia.jobs.candidateprofile.preview.open").apply {
            putExtra("applicationCPId", applicationId)
            putExtra("applicationIsBuyer", isBuyer)
            adId?.let { putExtra("cpAd", it) }
            categoryId?.let { putExtra("adCatL3Id", it) }
        }
    }

    @JvmStatic
    fun employerPanelOpen(context: Context) =
        internalIntent(context, "com.syletia.jobs.employerpanel.open")

    /**
     * Both employer identifiers are required and written as strings; the return type is inferred
     * as Intent.
     */
    @JvmStatic
    fun employerProfileOpen(context: Context, employerUuid: String, employerId: String) =
        internalIntent(context, "com.syletia.jobs.employerprofile.publicprofile.ui.open").apply {
            putExtra("employerUuid", employerUuid)
            putExtra("employerId", employerId)
        }

    @JvmStatic
    fun attachCvOpen(context: Context) =
        internalIntent(context, "com.norravia.attachcv.open")

    @JvmStatic
    fun jobsCvParsingOpen(context: Context, cvFileName: String?) =
        internalIntent(context, "com.syletia.jobs.cvparsing.open").apply {
            // A null file name leaves the cv_filename key out entirely.
            cvFileName?.let {
                putExtra("cv_filename", cvFileName)
            }
        }

    fun appSettingsOpen(context: Context): Intent {
        return internalIntent(context, "com.norravia.useraccounts.profile.settings.SettingsActivity.open")
    }

    @JvmStatic
    fun homepageOpen(context: Context, clearTop: Boolean = true): Intent =
        bottomNavigationOpen(context, "home").apply {
            // When clearTop is true, which is the default, flags are replaced by CLEAR_TOP plus
            // SINGLE_TOP, so an existing home activity in the task can be reused instead of
            // recreated. When it is false, the Intent keeps no flags.
            if (clearTop) flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

    /**
     * Every extra is written: the ad id, the next-page URL (possibly null), the total count as an
     * int and the listing flag.
     */
    fun adOpen(context: Context, adId: String, nextPageUrl: String?, totalAdCount: Int, isFromListing: Boolean = false): Intent {
        return internalIntent(context, "pl.velvolin.activities.AdActivity.open")
            .putExtra("adId", adId)
            .putExtra("nextAdvertPageUrl", nextPageUrl)
            .putExtra("numberOfAllAds", totalAdCount)
            .putExtra("isFromListing", isFromListing)
    }

    /**
     * Unlike homepageWithSearch, which leaves flags unset, this always replaces them with
     * CLEAR_TOP plus SINGLE_TOP and sets the home.search marker.
     */
    @JvmStatic
    fun homepageWithSearchOpen(context: Context): Intent = bottomNavigationOpen(context, "home").apply {
        putExtra("home.search", true)
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }

    /**
     * Reuses homepageWithSearchOpen, so it keeps the home tab, the search marker and both flags,
     * and then adds the courier marker.
     */
    @JvmStatic
    fun homepageWithSearchOpenDelivery(context: Context): Intent = homepageWithSearchOpen(context = context).apply { putExtra("home.search.courier", true) }

    /**
     * Base Intent for the tabbed home screen, and the starting point for every tab factory in this
     * object. The tab key is written even when tabToOpen is null.
     */
    fun bottomNavigationOpen(context: Context, tabToOpen: String? = null): Intent {
        return internalIntent(context, "com.norravia.homepage.open").putExtra("tab", tabToOpen)
    }

    fun userProfileOpen(context: Context): Intent =
        internalIntent(context, "com.norravia.useraccounts.profile.user.UserProfileActivity.open")

    /**
     * Names the activity class through a ComponentName built from the context's package, so the
     * Intent resolves explicitly. The URL is sent as ACTION_VIEW data. Uri.parse does not validate
     * its input, so a malformed string still yields an Intent, and the progress flag is always
     * written.
     */
    fun openDeepLinkingActivity(context: Context, url: String, showOlxProgress: Boolean = false): Intent {
        return Intent()
            .setComponent(ComponentName(context, "pl.velvolin.activities.DeepLinkingActivity"))
            .setAction(Intent.ACTION_VIEW)
            .setData(android.net.Uri.parse(url))
            .putExtra("pl.velvolin.activities.DeepLinkingActivity.SHOW_OLX_PROGRESS", showOlxProgress)
    }

    /**
     * Title, body and an int type are always written.
     */
    fun loginSuccessScreenOpen(context: Context, titleText: String, bodyText: String, type: Int): Intent {
        return internalIntent(context, "pl.velvolin.profile.login.steps.SuccessScreenActivity")
            .putExtra("titleText", titleText)
            .putExtra("bodyText", bodyText)
            .putExtra("type", type)
    }

    fun notificationsSettingsOpen(context: Context): Intent {
        return internalIntent(context, "com.norravia.useraccounts.profile.notifications.NotificationsCenterActivity.open")
    }

    fun aboutAppOpen(context: Context): Intent =
        internalIntent(context, "pl.velvolin.activities.AboutAppActivity.open")

    fun myConversationsOpen(context: Context): Intent =
        bottomNavigationOpen(context, "messages")

    /**
     * The ad id is stored as a String here.
     */
    fun adReportOpen(context: Context, adId: String): Intent =
        internalIntent(context, "com.norravia.adreport.AdReportActivity.open")
            .putExtra("adId", adId)

    /**
     * The ad id is an int extra.
     */
    fun deliveryBuyerCheckout(context: Context, adId: Int): Intent =
        internalIntent(context, "com.norravia.delivery.checkout.inputpage.CheckoutActivity.open")
            .putExtra("adId", adId)

    /**
     * Carries the int ad id together with the flow id.
     */
    fun deliverySellerConfirmation(context: Context, adId: Int, flowId: String): Intent =
        internalIntent(context, "com.norravia.delivery.sellerconfirmation.inputpage.SellerConfirmationActivity.open")
            .putExtra("adId", adId)
            .putExtra("flowId", flowId)

    fun deliveryConfigOpen(context: Context) =
        internalIntent(context, "pl.velvolin.features.safedeal.ui.config.DeliveryConfigActivity.open")

    /**
     * reportRouteIsDetails defaults to false and is always written beside the dispute id.
     */
    fun deliveryReportOpen(context: Context, disputeId: String, isDetails: Boolean = false) =
        internalIntent(context, "com.norravia.delivery.report.open")
            .putExtra("disputeId", disputeId)
            .putExtra("reportRouteIsDetails", isDetails)

    fun returnConfirmation(context: Context, returnId: String) =
        internalIntent(context, "com.norravia.delivery.returns.confirmation.open").putExtra("returnId", returnId)

    fun returnDetails(context: Context, returnId: String) =
        internalIntent(context, "com.norravia.delivery.returns.details.open").putExtra("returnId", returnId)

    /**
     * Both transaction-list factories share one action and differ only in user_type: seller here
     * and buyer in the next one.
     */
    fun sellerTransactionListOpen(context: Context) =
        internalIntent(context, "pl.velvolin.features.safedeal.ui.transaction.list.TransactionListActivity.open").putExtra("user_type", "seller")

    fun buyerTransactionListOpen(context: Context) =
        internalIntent(context, "pl.velvolin.features.safedeal.ui.transaction.list.TransactionListActivity.open").putExtra("user_type", "buyer")

    fun walletOpen(context: Context) =
        internalIntent(context, "com.syletia.olx.monetization.presentation.wallet.WalletActivity.open")

    fun packagesOpen(context: Context) =
        internalIntent(context, "com.syletia.olx.monetization.presentation.packages.PackagesActivity.open")

    fun paidCategoriesOpen(context: Context) =
        internalIntent(context, "com.syletia.olx.monetization.presentation.categories.PaidCategoriesActivity.open")

    fun paymentsHistoryOpen(context: Context) =
        internalIntent(context, "com.syletia.olx.monetization.presentation.paymentshistory.PaymentsHistoryActivity.open")

    fun invoicesOpen(context: Context) =
        internalIntent(context, "com.syletia.olx.monetization.presentation.invoices.InvoicesActivity.open")

    fun placedRatingsListOpen(context: Context) =
        internalIntent(context, "com.norravia.sellerreputation.ui.placed.PlacedRatingsListActivity.open")

    fun myReceivedRatingsListOpen(context: Context) =
        internalIntent(context, "com.norravia.sellerreputation.ui.received.MyReceivedRatingsActivity.open")

    fun pendingRatingsListOpen(context: Context) =
        internalIntent(context, "com.norravia.sellerreputation.ui.pending.PendingRatingsListActivity.open")

    /**
     * The rating UUID is the only extra.
     */
    fun rateSellerOpen(context: Context, ratingUUID: String) =
        internalIntent(context, "com.norravia.sellerreputation.ui.rate.RateSellerActivity.open").putExtra("ratingUUID", ratingUUID)

    fun acceptanceRateOpen(context: Context) =
        internalIntent(context, "pl.velvolin.features.safedeal.ui.acceptancerate.AcceptanceRateActivity.open")

    /**
     * adId may be null and is still written as a key, next to the two boolean flags.
     */
    fun adPageBookingBlockOpen(
        context: Context,
        adId: String?,
        isBookingAvailabilityPath: Boolean,
        isStrCategory: Boolean
    ): Intent =
        internalIntent(context, "com.syletia.services.adbookingblock.open")
            .putExtra("adId", adId)
            .putExtra("servicesBookingAvailability", isBookingAvailabilityPath)
            .putExtra("servicesIsStrCategory", isStrCategory)

    /**
     * adPrice is a Float, so it goes in as a float extra. Every argument is written, including a
     * null id, user id, currency or photo URL.
     */
    fun adPageBookingCalendarOpen(
        context: Context,
        adId: String?,
        adUserId: String?,
        adPrice: Float,
        adCurrency: String?,
        isBookingAvailabilityPath: Boolean,
        isStrCategory: Boolean,
        adPhotoUrl: String?,
        adTitle: String,
        adLocation: String,
        adPageTrackingParameters: Map<String, Any?>
    ): Intent =
        internalIntent(context, "com.syletia.services.adbookingcalendar.open")
            .putExtra("adId", adId)
            .putExtra("adUserId", adUserId)
            .putExtra("adPrice", adPrice)
            .putExtra("currency", adCurrency)
            .putExtra("servicesBookingAvailability", isBookingAvailabilityPath)
            .putExtra("servicesIsStrCategory", isStrCategory)
            .putExtra("adPhotoUrl", adPhotoUrl)
            .putExtra("adTitle", adTitle)
            .putExtra("adLocation", adLocation)
            // Copied into a HashMap so the extra is always Serializable
            .putExtra(
                "servicesAdTrackingParams",
                HashMap<String, Any?>(adPageTrackingParameters)
            )

    fun developerSettingsOpen(context: Context) = internalIntent(context, "com.norravia.dev.open")

    fun fundsExplanationOpen(context: Context): Intent =
        internalIntent(context, "pl.norravia.fundsexplanation.ui.FundsExplanationActivity.open")

    /**
     * adId, myOwn and back_to_main_activity are always written. The flag change and the remaining
     * extras depend on the arguments.
     */
    fun singleAdActivity(
        context: Context,
        adId: String?,
        myOwn: Boolean = false,
        relatedAdReason: String? = null,
        backToMainActivity: Boolean = false,
        clearTop: Boolean = false,
        deepLinkAction: String? = null,
        deeplinkParams: Map<String, String?>? = null
    ): Intent =
        internalIntent(context, "pl.velvolin.activities.SingleAdActivity.open")
            .putExtra("adId", adId)
            .putExtra("myOwn", myOwn)
            .putExtra("back_to_main_activity", backToMainActivity)
            .apply {
                // When set, flags are replaced by CLEAR_TOP alone; otherwise the Intent keeps no
                // flags.
                if (clearTop) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            .apply {
                if (relatedAdReason != null) {
                    putExtra("relatedAdReason", relatedAdReason)
                }
                if (deepLinkAction != null) {
                    putExtra("action", deepLinkAction)
                }
                if (deeplinkParams != null) {
                    // Same handling as adPostOpen: a Serializable map is put as it is, and any
                    // other map is copied into a HashMap.
                    putExtra("deeplinkParams", (deeplinkParams as? Serializable) ?: HashMap<String, String?>(deeplinkParams))
                }
            }

    /**
     * Needs no Context. The Intent has no action and is restricted to a separate application's
     * package, with the URL as its data, so resolving it depends on that package being installed.
     */
    fun fixlyAppForSignup(url: String): Intent =
        Intent().setPackage("com.fixly.android.provider").setData(Uri.parse(url))

    /**
     * Opens a bottom-navigation tab and adds no further extras.
     */
    fun myOlxOpen(context: Context): Intent =
        bottomNavigationOpen(context, "myolx")

    /**
     * Both saved-item factories open the favorites tab; selected_tab chooses ads here and searches
     * in savedSearchesOpen.
     */
    fun savedAdsOpen(context: Context): Intent =
        bottomNavigationOpen(context, "favorites").apply {
            putExtra("selected_tab", "ads")
        }

    fun savedSearchesOpen(context: Context): Intent =
        bottomNavigationOpen(context, "favorites").apply {
            putExtra("selected_tab", "searches")
        }

    /**
     * selected_category is written even when it is null.
     */
    fun categoryChooser(
        context: Context,
        selectedCategory: String? = null
    ): Intent = internalIntent(context, "com.norravia.categorychooser.open")
        .putExtra("selected_category", selectedCategory)
}
