/*
 * Maps each action shown on the my ads screen to an icon and a label resource. Both properties use
 * exhaustive when expressions with no else branch, so adding a constant will not compile until it
 * has an icon and a label.
 */
package com.norravia.myads.impl

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.ui.R as UiR

/**
 * Actions types available on my ads screen.
 */
enum class ActionType {
    /**
     * Some constants share resources: REFRESH and REFRESH_FOR_FREE share an icon, EDIT and REEDIT
     * share both icon and label, and PROMOTE and ACTIVATE share the feature icon.
     */
    ACTIVATE, EDIT, REEDIT, EDIT_WITH_DELIVERY_TURNED_ON, REFRESH, PROMOTE, DEACTIVATE, REMOVE, GO_TO_STATS, REFRESH_FOR_FREE, EXTEND, REPOSTING_ENABLE, REPOSTING_DISABLE;

    /**
     * The get target puts the annotation on the getter, so lint checks that callers use the
     * returned Int as a drawable id.
     */
    @get:DrawableRes
    val iconDrawableId: Int
        get() = when (this) {
            REFRESH_FOR_FREE, REFRESH -> UiR.drawable.olx_ic_refresh_thick
            PROMOTE -> UiR.drawable.olx_ic_feature_thick
            GO_TO_STATS -> UiR.drawable.olx_ic_stats
            EDIT, REEDIT -> UiR.drawable.olx_ic_edit
            EDIT_WITH_DELIVERY_TURNED_ON -> UiR.drawable.olx_ic_delivery_thin
            DEACTIVATE, REMOVE -> UiR.drawable.olx_ic_close_small_thick
            ACTIVATE -> UiR.drawable.olx_ic_feature_thick
            EXTEND -> UiR.drawable.olx_ic_extend
            // Unlike the other icons, the reposting icons come from this module's own R rather
            // than the shared UiR.
            REPOSTING_ENABLE -> R.drawable.ic_reposting_start
            REPOSTING_DISABLE -> R.drawable.ic_reposting_pause
        }

    /**
     * Labels differ more than icons do: DEACTIVATE and REMOVE share a close icon but each has its
     * own label.
     */
    @get:StringRes
    val label: Int
        get() = when (this) {
            REFRESH_FOR_FREE -> UiR.string.refresh_for_free
            REFRESH -> UiR.string.refresh_for
            PROMOTE -> UiR.string.promotion_multipay_promote_title
            GO_TO_STATS -> UiR.string.my_ads_see_statistics
            EDIT, REEDIT -> UiR.string.my_ads_edit
            EDIT_WITH_DELIVERY_TURNED_ON -> UiR.string.my_ads_turn_on_delivery
            DEACTIVATE -> UiR.string.ad_details_deactivate_ad
            REMOVE -> UiR.string.my_ads_remove
            ACTIVATE -> UiR.string.my_ads_activate
            EXTEND -> UiR.string.my_ads_extend
            REPOSTING_ENABLE -> UiR.string.my_ads_reposting_enable
            REPOSTING_DISABLE -> UiR.string.my_ads_reposting_disable
        }
}
