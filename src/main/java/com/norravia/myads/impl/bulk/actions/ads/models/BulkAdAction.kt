/*
 * Defines the five bulk operations a user can run on their ads. Each carries a string key that
 * identifies it, resource ids for its entry button and its empty screen, a flag for whether the
 * all-ads question is shown, and a tracking event id. fromString maps a key back to its constant.
 */
package com.norravia.myads.impl.bulk.actions.ads.models

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * The empty-screen description and button label are nullable, so an action's empty screen can show
 * only a title; End sets neither.
 */
enum class BulkAdAction(
    val value: String,
    @field:StringRes val ctaLabel: Int,
    @field:StringRes val emptyScreenTitle: Int,
    @field:StringRes val emptyScreenDescription: Int?,
    @field:StringRes val emptyScreenButtonLabel: Int?,
    val isAllAdsQuestionDisplayed: Boolean,
    val trackEntryTpbEventId: String
) {

    /**
     * Extend is the only action with isAllAdsQuestionDisplayed set to true, so it alone offers the
     * all-ads question.
     */
    Extend(
        value = "extend",
        ctaLabel = R.string.my_ads_bulk_actions_entry_extend_ads,
        emptyScreenTitle = R.string.bulk_actions_extend_ads_empty_title,
        emptyScreenDescription = R.string.bulk_actions_extend_ads_empty_description,
        emptyScreenButtonLabel = R.string.my_ads_reposting_enable,
        isAllAdsQuestionDisplayed = true,
        trackEntryTpbEventId = "extend"
    ),

    /**
     * The tracking id here differs from value, so value and trackEntryTpbEventId cannot be used in
     * place of each other.
     */
    AutoExtendEnable(
        value = "autoExtendEnable",
        ctaLabel = R.string.my_ads_bulk_actions_entry_autoextend_enable,
        emptyScreenTitle = R.string.bulk_actions_auto_extend_enable_empty_title,
        emptyScreenDescription = null,
        emptyScreenButtonLabel = R.string.my_ads_reposting_disable,
        isAllAdsQuestionDisplayed = false,
        trackEntryTpbEventId = "autoextend_on",
    ),

    AutoExtendDisable(
        value = "autoExtendDisable",
        ctaLabel = R.string.my_ads_bulk_actions_entry_autoextend_disable,
        emptyScreenTitle = R.string.bulk_actions_auto_extend_disable_empty_title,
        emptyScreenDescription = null,
        emptyScreenButtonLabel = R.string.my_ads_reposting_enable,
        isAllAdsQuestionDisplayed = false,
        trackEntryTpbEventId = "autoextend_off",
    ),

    End(
        value = "end",
        ctaLabel = R.string.my_ads_bulk_actions_entry_finish_ads,
        emptyScreenTitle = R.string.error_title_dead_end,
        emptyScreenDescription = null,
        emptyScreenButtonLabel = null,
        isAllAdsQuestionDisplayed = false,
        trackEntryTpbEventId = "finish"
    ),

    Activate(
        value = "activate",
        ctaLabel = R.string.my_ads_activate,
        emptyScreenTitle = R.string.my_ads_active_empty_title,
        emptyScreenDescription = R.string.my_ads_active_empty_description,
        emptyScreenButtonLabel = R.string.my_ads_empty_post_ad,
        isAllAdsQuestionDisplayed = false,
        trackEntryTpbEventId = "activate"
    );

    companion object {
        @JvmStatic
        fun fromString(value: String?): BulkAdAction? {
            // Matching is exact and case-sensitive, and only against value: "end" gives End, while
            // the tracking id "finish", "End" or a null input all give null.
            return when (value) {
                Extend.value -> Extend
                AutoExtendEnable.value -> AutoExtendEnable
                AutoExtendDisable.value -> AutoExtendDisable
                End.value -> End
                Activate.value -> Activate
                else -> null
            }
        }
    }
}
