/*
 * Wraps the REST client's two clause lookups in Result values and passes the tooltip-seen flag
 * calls straight to the data store. Both lookups share one shape: a thrown exception becomes a
 * failure holding an IllegalStateException, a null response becomes failureDefault(), and any
 * other response yields its gdprClause as the success value.
 */
package com.syletia.jobs.employerprofile.gdpr.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.syletia.jobs.shared.result.failureDefault
import com.syletia.jobs.employerprofile.gdpr.data.datastore.GdprDataStore
import com.syletia.jobs.employerprofile.network.rest.GdprRestClient
import javax.inject.Inject
import javax.inject.Named

@StabilityInferred(parameters = 0)
public class GdprRepositoryImpl
@Inject
constructor(
    @Named("EmployerProfileJobsRestClient") private val client: GdprRestClient,
    private val dataStore: GdprDataStore,
) : GdprRepository {
    override suspend fun getDefaultGdpr(): Result<String?> {
        // The original exception type and stack trace are dropped here; only its localized
        // message, which may itself be null, reaches the caller.
        return runCatching { client.getDefaultGdpr() }.fold(
            onSuccess = {
                if (it != null) {
                    // The success value is typed String?, so callers cannot count on a clause even
                    // when the lookup succeeds.
                    Result.success(it.gdprClause)
                } else {
                    failureDefault()
                }
            },
            onFailure = { throwable ->
                Result.failure(IllegalStateException(throwable.localizedMessage))
            },
        )
    }

    override suspend fun getGdprForJobOffer(id: String): Result<String?> {
        return runCatching { client.getGdprForJobOffer(id) }.fold(
            onSuccess = {
                if (it != null) {
                    Result.success(it.gdprClause)
                } else {
                    failureDefault()
                }
            },
            onFailure = { throwable ->
                Result.failure(IllegalStateException(throwable.localizedMessage))
            },
        )
    }

    // The tooltip flag calls get no error wrapping, so the getter returns a plain Boolean and the
    // setter returns the store's Result as is.
    override suspend fun getGdprTooltipSeen(): Boolean = dataStore.getGdprTooltipSeen()

    override suspend fun setGdprTooltipSeen(): Result<Boolean> = dataStore.setGdprTooltipSeen()
}
