/*
 * Holds the current ad, its list position and seller rating, supplied through setters, and
 * attaches them to analytics events for phone contact actions. A phone button click first tracks a
 * one-step event and then opens a contact dialog built from contactPhones. Calling or texting a
 * number launches the matching phone intent and then tracks a second-step event. The setters must
 * run before any click for the events to carry ad data; until then the ad and rating are null and
 * the position is 0.
 */
package pl.velvolin.viewcontroller

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.norravia.common.data.openapi.Ad
import com.norravia.common.misc.sellerreputation.ratings.Rating
import core.common.analytics.event.putAd
import core.common.analytics.tracking.BugTracker
import core.common.analytics.tracking.Tracker
import core.common.reputation.tracking.putRating
import dagger.hilt.EntryPoints
import platform.android.system.phone.PhoneIntents
import pl.velvolin.fragments.advert.contact.ContactDialogFragment
import pl.velvolin.tracker2.extensions.putAdPosition

class PhoneButtonsViewController @JvmOverloads constructor(
    private val context: Context,
    private val bugTracker: BugTracker,
    private val childFragmentManager: FragmentManager,
    private val replyPhoneClickEventName: String = "reply_phone_1step",
    private val replyPhoneCallClickEventName: String = "reply_phone_2step_call",
    private val replyPhoneSmsClickEventName: String = "reply_phone_2step_sms",
) {
    /**
     * Hilt entry point that the tracker getter uses to obtain the Tracker from the application
     * context.
     */
    interface TrackerEntryPoint {
        fun getTracker(): Tracker
    }

    // Looked up through the entry point on every access.
    val tracker: Tracker
        get() = EntryPoints.get(
            context.applicationContext, TrackerEntryPoint::class.java
        ).getTracker()

    /**
     * Ad context attached to every tracked event; nothing in this class resets it after a setter
     * runs.
     */
    private var ad: Ad? = null
    private var rating: Rating? = null
    private var adPosition: Int = 0
    /**
     * Phones passed to the contact dialog on click; this class adds the dialog even when the list
     * is empty.
     */
    var contactPhones: List<String> = emptyList()

    fun setAd(ad: Ad?) {
        this.ad = ad
    }

    fun setAdPosition(adPosition: Int) {
        this.adPosition = adPosition
    }

    fun setRating(rating: Rating?) {
        this.rating = rating
    }

    /**
     * Sends two events: the named one with ad, position and rating, then an "emu" event with ad
     * and position only, which never carries the rating.
     */
    fun trackCallSmsClick(eventName: String, ad: Ad?, adPosition: Int, rating: Rating?) {
        tracker.event(eventName) {
            putAd(ad)
            putAdPosition(adPosition)
            putRating(rating)
        }
        tracker.event("emu") {
            putAd(ad)
            putAdPosition(adPosition)
        }
    }

    /**
     * The message names the stored ad id, which reads as null when no ad has been set.
     */
    fun reportMissingPhones() =
        bugTracker.report(IllegalStateException("No contact phones for adId = ${ad?.id}"))

    /**
     * Launches the call intent first, then tracks the call event using the stored ad state.
     */
    fun callPhone(phone: String) {
        PhoneIntents.call(context, phone)
        trackCallSmsClick(replyPhoneCallClickEventName, ad, adPosition, rating)
    }

    /**
     * Same order as callPhone, but with the SMS intent and the SMS event name.
     */
    fun smsPhone(phone: String) {
        PhoneIntents.sendSms(context, phone)
        trackCallSmsClick(replyPhoneSmsClickEventName, ad, adPosition, rating)
    }

    /**
     * The first-step event is tracked before any check, so it is sent even when the dialog is not
     * shown.
     */
    fun onPhoneButtonClick() {
        tracker.event(replyPhoneClickEventName) {
            putAd(ad)
            putAdPosition(adPosition)
            putRating(rating)
        }

        // If either check on the child fragment manager returns true, no dialog is added.
        if (childFragmentManager.H0() || childFragmentManager.N0()) {
            return
        }
        // Adds the contact dialog under a fixed tag, built from the contactPhones value at the
        // time of the click.
        childFragmentManager.beginTransaction().run {
            add(
                ContactDialogFragment.getInstance(contactPhones),
                "ContactDialogFragment"
            )
            k()
        }
    }
}
