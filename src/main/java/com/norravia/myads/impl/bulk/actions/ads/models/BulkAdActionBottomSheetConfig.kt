/*
 * Describes the bulk ad action bottom sheet as either Hidden or one of two fixed Displayed
 * configurations. Each configuration is a singleton that holds drawable and string resource ids.
 */
package com.norravia.myads.impl.bulk.actions.ads.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.ui.R

internal sealed class BulkAdActionBottomSheetConfig {

    data object Hidden : BulkAdActionBottomSheetConfig()

    /**
     * image and textBold default to null and may be left unset; only ConfirmEnd sets them, while
     * title, text and both button labels are required.
     */
    sealed class Displayed(
        @field:DrawableRes val image: Int? = null,
        @field:StringRes val title: Int,
        @field:StringRes val text: Int,
        @field:StringRes val textBold: Int? = null,
        @field:StringRes val primaryButtonLabel: Int,
        @field:StringRes val tertiaryButtonLabel: Int
    ) : BulkAdActionBottomSheetConfig() {
        data object ConfirmEnd: Displayed(
            image = R.drawable.olx_ic_warning,
            title = R.string.my_ads_bulk_actions_confirm_end_title,
            text = R.string.my_ads_bulk_actions_confirm_end_text,
            textBold = R.string.myolx_inactive,
            primaryButtonLabel = R.string.my_ads_bulk_actions_confirm_end_positive,
            tertiaryButtonLabel = R.string.no
        )

        data object AllAdsInfo: Displayed(
            title = R.string.my_ads_bulk_actions_all_ads_question,
            text = R.string.my_ads_bulk_actions_all_ads_info,
            primaryButtonLabel = R.string.got_it,
            tertiaryButtonLabel = R.string.my_ads_reposting_enable
        )
    }
}
