/*
 * Handles taps in the profile menu. Edit profile logs a click event tagged with the account tabs
 * button, then launches the profile screen through an activity result launcher. Whoever registered
 * that launcher receives the result. Other types do nothing.
 */
package com.norravia.myolx.impl.ui.handler

import androidx.activity.result.ActivityResultLauncher
import com.norravia.common.util.Tracker
import com.norravia.myolx.impl.domain.model.ProfileMenuItemType
import com.norravia.myolx.impl.domain.model.ProfileMyOlxMenuContentItem
import kotlin.Unit

internal class ProfileMenuClickHandler(
    private val profileLauncher: ActivityResultLauncher<Unit>,
    private val tracker: Tracker,
) {

    private fun showEditProfile() {
        tracker.event("my_olx_profile_click") {
            touchPointButton("account_tabs")
        }
        // The launcher takes Unit as its input, so no data is passed to the profile screen.
        profileLauncher.launch(Unit)
    }

    fun handleMenuClick(item: ProfileMyOlxMenuContentItem) {
        when (val type = item.itemType) {
            ProfileMenuItemType.EDIT_PROFILE -> {
                showEditProfile()
            }

            else -> { }
        }
    }
}
