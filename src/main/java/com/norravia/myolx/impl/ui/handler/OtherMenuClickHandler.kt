/*
 * Routes a tap on an entry of the "other" menu to where it leads. Help, terms, privacy and cookie
 * policy log an analytics event and then open a link read from string resources. Settings and
 * about start a screen, and cookie settings logs an event and then shows the consent banner. The
 * class keeps no state between calls, and any item type not listed falls into an empty branch and
 * does nothing.
 */
package com.norravia.myolx.impl.ui.handler

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.norravia.actions.Actions
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.openUrl
import com.norravia.myolx.impl.R
import com.norravia.myolx.impl.domain.model.OtherMenuItemType
import com.norravia.onetrust.OneTrustManager
import com.norravia.useraccounts.profile.settings.SettingsActivity
import javax.inject.Inject

internal class OtherMenuClickHandler @Inject constructor(
    private val otManager: OneTrustManager,
    private val tracker: Tracker,
) {

    fun handleMenuClick(
        activity: Activity,
        itemType: OtherMenuItemType,
    ) {
        when (itemType) {
            OtherMenuItemType.SETTINGS -> {
                activity.startActivity(
                    Intent(activity, SettingsActivity::class.java)
                )
            }

            OtherMenuItemType.HELP -> {
                tracker.trackEvent("help_center")
                val url = activity.getString(R.string.localized_help_url)
                activity.openUrl(url)
            }

            OtherMenuItemType.TERMS_CONDITIONS -> {
                tracker.trackEvent("terms_and_conditions")
                val url = activity.getString(R.string.rules_link)
                activity.openUrl(url)
            }

            OtherMenuItemType.PRIVACY_POLICY -> {
                tracker.trackEvent("privacy_policy")
                val url = activity.getString(R.string.privacy_policy_link)
                activity.openUrl(url)
            }

            OtherMenuItemType.COOKIE_POLICY -> {
                tracker.trackEvent("cookie_policy")
                val url = activity.getString(R.string.cookies_policy_link)
                activity.openUrl(url)
            }

            // The activity must be an AppCompatActivity for this entry, because the cast throws
            // for any other Activity.
            OtherMenuItemType.COOKIE_SETTINGS -> {
                tracker.trackEvent("cookie_settings")
                otManager.showBanner(activity as AppCompatActivity, true)
            }

            // Consumer information opens its link without sending an analytics event, unlike the
            // policy links above.
            OtherMenuItemType.CONSUMER_INFORMATION -> {
                val url = activity.getString(R.string.consumer_information_help_url)
                activity.openUrl(url)
            }

            OtherMenuItemType.ABOUT -> {
                activity.startActivity(Actions.aboutAppOpen(activity))
            }

            else -> { }
        }
    }
}
