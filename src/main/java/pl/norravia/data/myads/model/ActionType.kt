/*
 * Enumerates the actions an ad can offer and maps each one to a drawable icon and a title string
 * resource, so one value drives both parts of an action's button.
 */
package pl.norravia.data.myads.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.tablica.R

enum class ActionType {
    ACTIVATE,
    PREVIEW,
    EDIT,
    REEDIT,
    ANSWER,
    REFRESH,
    PROMOTE,
    DEACTIVATE,
    REMOVE,
    GO_TO_STATS,
    REFRESH_FOR_FREE,
    EXTEND,
    ADD_DELIVERY,
    EDIT_DELIVERY;

    /**
     * Several actions share an icon. PREVIEW, ANSWER, ADD_DELIVERY and EDIT_DELIVERY fall to else
     * and return 0, which callers have to treat as no icon.
     */
    @DrawableRes
    fun getIconRes(): Int {
        return when (this) {
            REFRESH_FOR_FREE, REFRESH -> R.drawable.olx_ic_refresh_thick
            PROMOTE, ACTIVATE -> R.drawable.olx_ic_feature_thick
            GO_TO_STATS -> R.drawable.olx_ic_stats
            EDIT, REEDIT -> R.drawable.olx_ic_edit
            DEACTIVATE, REMOVE -> R.drawable.olx_ic_close_small_thick
            EXTEND -> R.drawable.olx_ic_extend
            else -> 0
        }
    }

    /**
     * The fallback here is -1 rather than 0, and only PREVIEW and ANSWER reach it. EDIT and REEDIT
     * share one title.
     */
    @StringRes
    fun getTitleRes(): Int {
        return when (this) {
            REFRESH_FOR_FREE -> R.string.refresh_for_free
            REFRESH -> R.string.refresh_for
            PROMOTE -> R.string.promotion_multipay_promote_title
            GO_TO_STATS -> R.string.statistics
            EDIT, REEDIT -> R.string.my_ads_edit
            DEACTIVATE -> R.string.ad_details_deactivate_ad
            REMOVE -> R.string.ad_details_remove
            ACTIVATE -> R.string.my_ads_activate
            EXTEND -> R.string.my_ads_extend
            ADD_DELIVERY -> R.string.dlv_add_delivery
            EDIT_DELIVERY -> R.string.dlv_edit_delivery
            else -> -1
        }
    }
}
