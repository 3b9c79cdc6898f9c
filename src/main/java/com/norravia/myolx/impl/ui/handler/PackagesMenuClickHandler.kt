/*
 * Handles taps in the packages menu. Only the purchased packages entry does anything: it sends a
 * tracked event and then opens the packages screen in the given activity. Every other type does
 * nothing.
 */
package com.norravia.myolx.impl.ui.handler

import android.app.Activity
import com.norravia.actions.Actions
import com.norravia.common.util.Tracker
import com.norravia.myolx.impl.domain.model.PackagesMenuItemType
import javax.inject.Inject

internal class PackagesMenuClickHandler @Inject constructor(private val tracker: Tracker) {

    private fun showPurchasedPackages(activity: Activity) {
        // The event records the menu as its touch point page and attaches the user id before the
        // screen opens.
        tracker.event("myaccount_packages_click") {
            touchPointPage("my_olx_menu")
            userId()
        }
        activity.startActivity(Actions.packagesOpen(activity))
    }

    fun handleMenuClick(
        activity: Activity,
        itemType: PackagesMenuItemType,
    ) {
        when (itemType) {
            PackagesMenuItemType.PURCHASED_PACKAGES -> {
                showPurchasedPackages(activity)
            }

            else -> { }
        }
    }
}
