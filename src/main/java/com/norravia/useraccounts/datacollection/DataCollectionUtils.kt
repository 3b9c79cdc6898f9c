package com.norravia.useraccounts.datacollection

/**
 * Entry point of the business data collection (trader declaration) feature for the rest of the
 * app: whether it is on, the user's trading type, and when to show its screens.
 */
interface DataCollectionUtils {

    /** Starts listening to login and logout, to prompt for a declaration or forget the stored one. */
    fun initialize()

    fun isEnabled(): Boolean

    /** The stored trader's trading type in lowercase ("business", "private"), or null. */
    suspend fun getTradingTypeName(): String?

    suspend fun prefetchDataCollectionStatus()

    suspend fun resetStatus()

    /** True when the user has not declared and either [isRequired] or the prompt is due again. */
    suspend fun shouldShowDeclarationScreen(isRequired: Boolean = false): Boolean

    suspend fun shouldShowVerificationScreen(): Boolean

    fun showActivityIfNeeded()
}
