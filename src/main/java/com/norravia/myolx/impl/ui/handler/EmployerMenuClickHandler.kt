package com.norravia.myolx.impl.ui.handler

import android.app.Activity
import com.norravia.actions.Actions
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.openUrl
import com.norravia.myolx.impl.R
import com.norravia.myolx.impl.domain.model.EmployerMyOlxMenuContentItem
import javax.inject.Inject

/**
 * The employer panel entry: the native panel screen, or else the web panel; the click is tracked
 * with the employer's params.
 */
internal class EmployerMenuClickHandler @Inject constructor(
    private val tracker: Tracker,
) {
    fun handleMenuClick(activity: Activity, item: EmployerMyOlxMenuContentItem) {
        tracker.trackEvent("jobs_amp_tab", item.params)
        when (item.panelType) {
            EmployerMyOlxMenuContentItem.PanelType.NATIVE ->
                activity.startActivity(Actions.employerPanelOpen(activity))

            EmployerMyOlxMenuContentItem.PanelType.DIALOG ->
                activity.openUrl(activity.getString(R.string.jobs_employer_panel_url))
        }
    }
}
