/*
 * Decides whether to show the data-collection declaration screen, and opens it after a successful
 * login form when a feature flag is on. initialize() subscribes to session events on an IO-backed
 * scope: login successes go through showActivityIfNeeded to shouldShowDeclarationScreen, and
 * logouts clear the store when the flag is on. The show checks read trader data from
 * DataCollectionStore.
 */
package com.norravia.useraccounts

import android.content.Context
import android.content.Intent
import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.useraccounts.data.DataCollectionStore
import com.norravia.useraccounts.datacollection.DataCollectionContract
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import com.norravia.useraccounts.usecases.FetchMyTraderUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class DataCollectionUtilsImpl @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val fetchMyTraderUseCase: FetchMyTraderUseCase,
    private val dataCollectionStore: DataCollectionStore,
    private val experimentHelper: ExperimentHelper,
    private val userSessionEvents: UserSessionEvents,
    private val dispatchers: AppCoroutineDispatchers,
    private val verificationState: DataCollectionVerificationState
) : DataCollectionUtils {

    private val scope = CoroutineScope(dispatchers.io)

    override suspend fun getTradingTypeName(): String? = dataCollectionStore.getTrader()?.userTradingType?.name?.lowercase()

    /**
     * Each call launches two more collectors, so calling it twice would handle every event twice.
     */
    override fun initialize() {
        scope.launch {
            userSessionEvents.loginFormSuccessEvent.collect { showActivityIfNeeded() }
        }
        scope.launch {
            userSessionEvents.logoutEvent.collect {
                if (isEnabled()) {
                    resetStatus()
                }
            }
        }
    }

    override fun isEnabled() = experimentHelper.isFeatureFlagEnabled("UACC-157")

    override suspend fun prefetchDataCollectionStatus() {
        if (!isEnabled()) return
        // Failures are swallowed, so callers go on with whatever the store already holds.
        runCatching {
            fetchMyTraderUseCase.fetchTrader(FetchMyTraderUseCase.FetchOptions.NETWORK)
        }
    }

    override suspend fun resetStatus() {
        dataCollectionStore.reset()
    }

    override suspend fun shouldShowDeclarationScreen(isRequired: Boolean): Boolean {
        // The flag is read on the main dispatcher and the store on IO.
        if (!withContext(dispatchers.main) { isEnabled() }) return false
        return withContext(dispatchers.io) {
            // Example: isRequired false and time not elapsed gives false. If a trader is already
            // stored, the result is false even when isRequired is true.
            val shouldShow = dataCollectionStore.isLastShownTimeElapsed() || isRequired
            !dataCollectionStore.hasTrader() && shouldShow
        }
    }

    override suspend fun shouldShowVerificationScreen(): Boolean {
        // A null trader is passed through unchanged, and only a non-null status counts as
        // something to show.
        return verificationState.getVerificationStatusToShow(dataCollectionStore.getTrader()) != null
    }

    override fun showActivityIfNeeded() {
        scope.launch(dispatchers.main) {
            if (shouldShowDeclarationScreen()) {
                val intent = DataCollectionContract.createIntent(
                    context,
                    DataCollectionContract.Params(false, "login_page")
                )
                // The injected context is the application context, not an Activity, so Android
                // needs NEW_TASK to start an activity from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
