/*
 * Lists the bulk actions that can be applied to ads. Each action pairs a fixed apiKey string with
 * an icon drawable and a label string resource, so one enum value carries both its request key and
 * its display data. Icons come from two resource modules, and all labels come from a third.
 */
package com.norravia.myads.impl.bulk

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.design.components.R

enum class BulkAction(
    val apiKey: String,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
) {
    /**
     * Deactivate and Delete share the checkbox-mark icon, so only the label and apiKey tell them
     * apart.
     */
    Deactivate(
        apiKey = "deactivate",
        iconRes = R.drawable.olx_ic_checkbox_mark,
        labelRes = com.norravia.ui.R.string.my_ads_bulk_deactivate,
    ),
    /**
     * EnableReposting and DisableReposting are a pair with start and pause icons.
     */
    EnableReposting(
        apiKey = "enable_reposting",
        iconRes = com.norravia.myads.impl.R.drawable.ic_reposting_start,
        labelRes = com.norravia.ui.R.string.my_ads_reposting_enable,
    ),
    DisableReposting(
        apiKey = "disable_reposting",
        iconRes = com.norravia.myads.impl.R.drawable.ic_reposting_pause,
        labelRes = com.norravia.ui.R.string.my_ads_reposting_disable,
    ),
    Activate(
        apiKey = "activate",
        iconRes = com.norravia.myads.impl.R.drawable.ic_activate,
        labelRes = com.norravia.ui.R.string.my_ads_bulk_activate,
    ),
    Delete(
        apiKey = "delete",
        iconRes = R.drawable.olx_ic_checkbox_mark,
        labelRes = com.norravia.ui.R.string.my_ads_bulk_delete,
    );
}
