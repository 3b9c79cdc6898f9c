/*
 * Caches promo categories in a Preferences DataStore as a set of JSON strings, together with the
 * time they were written. On first access, the store copies both keys from a legacy
 * SharedPreferences file, and a corrupt file is replaced by empty preferences. Reads map the
 * store's data flow, and writes replace both keys in a single edit.
 */
package com.norravia.category.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.common.category.model.PromoCategory
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

@Singleton
public class PromoCategoriesDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val json: Json,
    dispatchers: AppCoroutineDispatchers,
) {

    /**
     * The DataStore runs its work in this scope on the IO dispatcher; SupervisorJob keeps one
     * failed child from cancelling the scope.
     */
    private val preferencesScope = CoroutineScope(dispatchers.io + SupervisorJob())

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = PREFS_FILE,
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { preferencesOf() },
        ),
        produceMigrations = ::sharedPreferencesMigration,
        scope = preferencesScope,
    )

    private val data: Flow<Preferences> get() = context.dataStore.data

    /**
     * Only the keys named in LEGACY_PROMO_CATEGORY_SHARED_PREFS_KEYS are copied from the legacy
     * file.
     */
    private fun sharedPreferencesMigration(context: Context): List<SharedPreferencesMigration<Preferences>> =
        listOf(SharedPreferencesMigration(context, LEGACY_PROMO_CATEGORY_SHARED_PREFS, LEGACY_PROMO_CATEGORY_SHARED_PREFS_KEYS))

    public fun getPromoCategories(): Flow<List<PromoCategory>?> =
        runCatching {
            // Each emission is decoded as a whole: if any entry fails to decode, that emission is
            // null rather than a partial list, and a missing key also yields null.
            data.map { preferences -> runCatching {
                preferences[KEY_PROMO_CATEGORY]?.map {
                    json.decodeFromString<PromoCategory>(it)
                }
            }.getOrNull() }
        }.getOrElse { flowOf(null) }

    /**
     * Returns 0 when no date was ever stored or the read throws, so the cache reads as never
     * written.
     */
    public suspend fun getPromoCategoriesDate(): Long = runCatching {
        requireNotNull(data.first()[KEY_PROMO_CATEGORY_DATE])
    }.getOrDefault(0)

    public suspend fun setPromoCategories(
        promoCategories: List<PromoCategory>,
        currentTime: Long = System.currentTimeMillis(),
    ) {
        // Failures are swallowed, so the caller cannot tell whether the cache was updated.
        runCatching {
            context.dataStore.edit { preferences ->
                val promoCategoriesSerialized = promoCategories.map {
                    json.encodeToString(it)
                }.toSet()
                preferences[KEY_PROMO_CATEGORY] = promoCategoriesSerialized
                // The date is written in the same edit as the list, so both are committed
                // together.
                preferences[KEY_PROMO_CATEGORY_DATE] = currentTime
            }
        }
    }

    companion object {
        private const val PREFS_FILE = "promoCategoriesDataStore"
        private const val LEGACY_PROMO_CATEGORY_SHARED_PREFS = "start_preference"

        internal val KEY_PROMO_CATEGORY_DATE: Preferences.Key<Long> = longPreferencesKey("promo_category_cache_date")
        internal val KEY_PROMO_CATEGORY: Preferences.Key<Set<String>> = stringSetPreferencesKey("promo_category_cache")

        /**
         * The legacy file uses the same key names, so migrated values land directly under the new
         * keys.
         */
        private val LEGACY_PROMO_CATEGORY_SHARED_PREFS_KEYS = setOf(
            KEY_PROMO_CATEGORY_DATE.name,
            KEY_PROMO_CATEGORY.name,
        )
    }
}
