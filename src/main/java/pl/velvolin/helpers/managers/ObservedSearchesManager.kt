/*
 * Keeps a persisted count of observed searches and publishes it as a StateFlow. The count is
 * loaded from SharedPreferences once, at construction. Each change goes through setCount, which
 * updates the field, the flow and storage together.
 */
package pl.velvolin.helpers.managers

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.norravia.common.util.Mockable

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import pl.velvolin.config.AppConfig

@Mockable
@Singleton
open class ObservedSearchesManager @Inject constructor(
    @ApplicationContext context: Context,
    config: AppConfig,
) {
    companion object {
        private const val OBSERVED_SEARCHES = "observedSearches"
    }

    /**
     * Uses the application context, so this singleton holds no activity. The preferences file name
     * comes from AppConfig.
     */
    private val settings: SharedPreferences =
        context.applicationContext.getSharedPreferences(config.preferencesName, Context.MODE_PRIVATE)

    /**
     * Defaults to 0 when nothing has been stored yet.
     */
    private var searchesCount: Int = settings.getInt(OBSERVED_SEARCHES, 0)

    /**
     * StateFlow skips equal values, so setting the current count again does not notify collectors.
     */
    private val _totalCount = MutableStateFlow(searchesCount)
    val totalCount: StateFlow<Int> = _totalCount.asStateFlow()

    /**
     * The lock on this instance covers the read and the write, so concurrent increments and
     * decrements are not lost. No lower bound is enforced: decrementing from 0 stores -1.
     */
    @Synchronized
    open fun decrementCount() {
        setCount(searchesCount - 1)
    }

    @Synchronized
    open fun incrementCount() {
        setCount(searchesCount + 1)
    }

    @Synchronized
    open fun setCount(count: Int) {
        searchesCount = count
        _totalCount.value = count
        // core-ktx edit uses apply by default, so the disk write happens asynchronously after the
        // in-memory update.
        settings.edit {
            putInt(OBSERVED_SEARCHES, searchesCount)
        }
    }

    /**
     * Returns the cached field rather than reading preferences again.
     */
    open fun getCount(): Int = searchesCount
}
