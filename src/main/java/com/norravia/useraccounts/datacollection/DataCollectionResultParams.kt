/*
 * Builds and reads the result intents that the data-collection screens return. createResult sets
 * the two extras parsed by DataCollectionContract, while createSkipResult sets only a private skip
 * flag that hasSkipResult checks.
 */
package com.norravia.useraccounts.datacollection

import android.content.Intent

object DataCollectionResultParams {
    const val PARAM_DECLARATION_SUCCESS = "com.norravia.useraccounts.DECLARATION_SUCCESS"
    const val PARAM_AD_POSTING_ALLOWED = "com.norravia.useraccounts.AD_POSTING_ALLOWED"
    private const val PARAM_SKIPPED = "com.norravia.useraccounts.PARAM_SKIPPED"

    fun createResult(declarationSuccess: Boolean, adPostingAllowed: Boolean): Intent =
        Intent().apply {
            putExtra(PARAM_DECLARATION_SUCCESS, declarationSuccess)
            putExtra(PARAM_AD_POSTING_ALLOWED, adPostingAllowed)
        }

    fun createSkipResult(): Intent = Intent().apply {
        putExtra(PARAM_SKIPPED, true)
    }

    /**
     * A null intent or an absent flag counts as not skipped.
     */
    fun hasSkipResult(data: Intent?): Boolean = data?.getBooleanExtra(PARAM_SKIPPED, false) ?: false
}
