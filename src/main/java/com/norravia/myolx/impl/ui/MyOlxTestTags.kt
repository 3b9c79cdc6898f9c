/*
 * Holds the tag strings that UI tests use to find composables on this screen, so a changed value
 * must change in the tests too.
 */
package com.norravia.myolx.impl.ui

object MyOlxTestTags {
    const val BALANCE_INFO = "BalanceInfo"
    const val PROGRESS_INDICATOR = "ProgressIndicator"
    const val POST_AD_BUTTON = "PostAdButton"
    const val GET_JOBS_BUTTON = "GetJobsButton"
    const val BUY_PACKAGE_BUTTON = "BuyPackageButton"
    const val DISCOUNT_HEADER = "DiscountHeader"
    const val HELP_UA_HEADER = "HelpUAHeader"
}
