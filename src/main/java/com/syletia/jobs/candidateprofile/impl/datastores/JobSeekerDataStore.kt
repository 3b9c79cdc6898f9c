/*
 * Keeps job-seeker flags in a Preferences DataStore file: a one-time dialog-shown flag and a
 * job-seeker status that is cached with the time it was fetched. getJobSeekerStatus reads the
 * cache and, once the entry is older than INTERVAL, runs the GraphQL query, stores the answer with
 * the current time and returns it. All methods share the one store and the keys in the companion
 * object, and clear wipes both flags together.
 */
package com.syletia.jobs.candidateprofile.impl.datastores

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpMethod
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.jobs.candidateprofile.impl.JobSeekerQuery
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * [INTERVAL] time interval after which a new job seeker status is fetched from the network
 */
@Singleton
class JobSeekerDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: ApolloClient,
    dispatchers: AppCoroutineDispatchers
) {
    private val preferencesScope: CoroutineScope = CoroutineScope(dispatchers.io + SupervisorJob())
    /**
     * The store is created on first access; if the file cannot be read as preferences, it is
     * replaced with an empty set rather than failing each read.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = PREFS_FILE,
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { PreferencesFactory.create() },
        ),
        scope = preferencesScope
    )

    suspend fun clear() {
        context.dataStore.edit { it.clear() }
        // The DataStore runs in this scope, which stays active so the store can be used again.
    }

    suspend fun getJobSeekerDialogShown(): Boolean {
        return try {
            (context.dataStore.data.map {
                // A missing key reads as false, so a fresh or cleared store reports the dialog as
                // not shown.
                it[JOB_SEEKER_DIALOG_SHOWN] ?: false
            }.firstOrNull() == true)
        } catch (e: Throwable) {
            false
        }
    }

    suspend fun getJobSeekerStatus(): Boolean {
        try {
            val cache = context.dataStore.data.map {
                JobSeekerStatus(
                    it[JOB_SEEKER_STATUS] ?: false,
                    it[JOB_SEEKER_STATUS_DATE] ?: 0L
                )
            }.firstOrNull()

            // INTERVAL is 21,600,000 ms; a date of 1,000,000 read at 22,600,000 is exactly at the
            // limit and still served from cache, one millisecond later it refetches.
            if (cache == null || System.currentTimeMillis().minus(cache.date) > INTERVAL) {
                val status = service.query(JobSeekerQuery())
                    .enableAutoPersistedQueries(true)
                    .httpMethod(HttpMethod.Get)
                    .execute()
                    .data
                    ?.candidateProfile
                    ?.isJobSeeker
                    ?: false

                context.dataStore.edit {
                    it[JOB_SEEKER_STATUS] = status
                    it[JOB_SEEKER_STATUS_DATE] = System.currentTimeMillis()
                }
                return status
            }
            return cache.status
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller still cancels, instead of being turned into
            // false below.
            throw e
        } catch (e: Throwable) {
            // Any query or storage failure yields false and writes nothing, so the next call tries
            // again.
            return false
        }
    }

    suspend fun setJobSeekerDialogShown(): Result<Preferences> {
        // Failures come back as a failed Result, and success carries the preferences as they are
        // after the write.
        return kotlin.runCatching {
            context.dataStore.edit {
                it[JOB_SEEKER_DIALOG_SHOWN] = true
            }
        }
    }

    companion object {
        private const val PREFS_FILE = "JobSeekerDataStore"
        internal val JOB_SEEKER_STATUS = booleanPreferencesKey("job_seeker_status")
        internal val JOB_SEEKER_STATUS_DATE = longPreferencesKey("job_seeker_status_date")
        internal val JOB_SEEKER_DIALOG_SHOWN = booleanPreferencesKey("job_seeker_dialog_shown")

        // 6 hours
        private const val INTERVAL = 6L * 60L * 60L * 1000L
    }
}
