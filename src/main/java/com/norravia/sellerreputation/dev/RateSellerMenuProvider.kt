package com.norravia.sellerreputation.dev

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.core.view.MenuProvider
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.norravia.ui.R
import javax.inject.Provider

/**
 * The developer settings' "rate seller" entry of the ad page's menu: for a signed-in user who is not the ad's seller,
 * it opens the rate-seller screen for the ad.
 */
class RateSellerMenuProvider(
    private val activity: ComponentActivity,
    private val ad: Ad,
    private val userIdProvider: Provider<String?>
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        val userId = userIdProvider.get()
        if (userId != null && userId != ad.user.id) {
            menu.add(Menu.NONE, MENU_ITEM_ID, Menu.NONE, R.string.dev_rate_seller)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != MENU_ITEM_ID) return false
        activity.startActivity(Actions.rateSellerOpen(activity, ad.id))
        return true
    }

    private companion object {
        const val MENU_ITEM_ID = 0x7261
    }
}
