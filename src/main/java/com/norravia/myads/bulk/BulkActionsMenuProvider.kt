/*
 * Provides the my-ads toolbar menu and sets up the manage item's custom action view. On each
 * prepare it sets the label, may schedule a tooltip anchored to that label 750 ms later, and
 * routes clicks to the injected callback after dismissing the tooltip.
 */
package com.norravia.myads.bulk

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.MenuProvider
import com.norravia.myads.R
import com.norravia.ui.R as OlxR
import com.norravia.ui.widget.showTooltialog

class BulkActionsMenuProvider(
    private val showTooltip: Boolean,
    private val onManageClick: () -> Unit
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.my_ads_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // If there is no action view, or no menuOption text view inside it, the item is left
        // unconfigured.
        val bulkActionView = menu.findItem(R.id.manage).actionView
        if (bulkActionView == null) return
        val bulkActionViewOption = bulkActionView.findViewById<TextView>(R.id.menuOption)

        bulkActionViewOption?.run {
            text = resources.getString(OlxR.string.my_ads_bulk_manage)

            // Kept per prepare call so the click listener can dismiss the tooltip created by the
            // delayed post; a click before the 750 ms have passed finds null and dismisses
            // nothing.
            var toolTipWindow: PopupWindow? = null

            if (showTooltip) {
                postDelayed({
                    val toolTipTitle =
                        resources.getString(OlxR.string.my_ads_bulk_manage_tooltip)
                    val toolTipAction =
                        resources.getString(OlxR.string.my_ads_bulk_manage_tooltip_cta)

                    toolTipWindow = showTooltialog(
                        anchorView = bulkActionViewOption,
                        title = toolTipTitle,
                        action = toolTipAction
                    )
                }, 750)
            }

            setOnClickListener {
                toolTipWindow?.dismiss()
                onManageClick()
            }
        }
    }

    /**
     * Every selection is reported as handled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = true
}
