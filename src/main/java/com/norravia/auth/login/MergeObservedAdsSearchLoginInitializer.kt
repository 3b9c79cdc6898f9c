/*
 * On login, merges the anonymous account into the signed-in one through the REST API, then reloads
 * observed ad ids and the observed-search count. On logout, empties both observed stores. Merge
 * failures go to the bug tracker and a failed counter fetch becomes zero, so neither stops the
 * login steps that follow.
 */
package com.norravia.auth.login

import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.auth.LoginInitializer
import com.norravia.common.util.BugTrackerInterface
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedSearchesManager
import com.norravia.myolx.MyOlxDataProvider
import javax.inject.Inject
import javax.inject.Named
import pl.velvolin.logic.connection.services.restapi.RestApiService

class MergeObservedAdsSearchLoginInitializer @Inject constructor(
    @Named("anonymous_user_disabled")
    private val isAnonymousUserDisabled: Boolean,
    private val restApiService: RestApiService,
    private val anonymousAuthManager: AnonymousAuthManager,
    private val bugTracker: BugTrackerInterface,
    private val observedAdsManager: ObservedAdsManager,
    private val myOlxDataProvider: MyOlxDataProvider,
    private val observedSearchesManager: ObservedSearchesManager
) : LoginInitializer {

    private suspend fun mergeAnonymousUser() {
        // Skipped entirely when the injected anonymous-user flag is set, so no merge request is
        // sent.
        if (isAnonymousUserDisabled) return

        // Any failure in the three merge steps is caught and logged rather than thrown out of
        // onLogin.
        runCatching {
            val anonUID = anonymousAuthManager.getUniqueIdentifier()

            val oauthValidationToken =
                anonymousAuthManager.generateOauthValidationToken(anonUID)

            restApiService.mergeAnonymousAccount(oauthValidationToken, anonUID)
        }.exceptionOrNull()?.let { e ->
            bugTracker.log(e as Exception)
        }
    }

    private suspend fun refreshObservedSearches() {
        // If fetching the counters throws, the total falls back to 0, so the manager is still
        // given a count.
        val totalObservedSearches = runCatching {
            myOlxDataProvider.getCounters().observed.searches
        }.getOrDefault(0)

        observedSearchesManager.setTotalCount(totalObservedSearches)
    }

    override suspend fun onLogin() {
        // Runs before the refreshes, so they start only after the merge call has returned or
        // failed.
        mergeAnonymousUser()

        observedAdsManager.refreshAdIds()
        refreshObservedSearches()
    }

    override suspend fun onLogout() {
        observedAdsManager.removeAll()
        observedSearchesManager.clear()
    }
}
