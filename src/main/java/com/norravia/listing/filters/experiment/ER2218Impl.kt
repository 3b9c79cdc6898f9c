/*
 * Stores a flag in shared preferences when the location is cleared and reads it back when a search
 * is made. Both the write and the read run on the IO dispatcher in the process lifecycle scope, so
 * they are not tied to any one screen.
 */
package com.norravia.listing.filters.experiment

import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norravia.common.core.helpers.ExperimentHelper
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Remembers whether the location was cleared while a variant of the ER-2218 experiment was assigned.
 */
internal class ER2218Impl @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    @Named("main_preferences") private val sharedPreferences: SharedPreferences,
) : ER2218 {

    private val scope = ProcessLifecycleOwner.get().lifecycleScope

    /**
     * An empty raw variant maps to null, meaning none is assigned. The helper is queried again on
     * every access.
     */
    private val experimentVariant: String? get() = experimentHelper.getRawExperimentVariant("ER-2218").ifEmpty { null }

    override fun notifyLocationWasCleared(onVariantIsB: () -> Unit) {
        val variant = experimentVariant
        // The flag is only ever set to true, never reset here.
        if (variant != null) {
            scope.launch(Dispatchers.IO) {
                sharedPreferences.edit().apply {
                    putBoolean(EXPERIMENT_PREFERENCE_KEY, true)
                    apply()
                }
            }
        }
        // The callback runs at once on the caller's thread, without waiting for the background
        // write, and only for variant "b".
        if (variant == "b")
            onVariantIsB.invoke()
    }

    override fun notifySearchWasMade(searchWasMadeFromHomeBySubmitOrSuggestion: Boolean) {
        scope.launch(Dispatchers.IO) {
            val locationWasCleared = sharedPreferences.getBoolean(EXPERIMENT_PREFERENCE_KEY, false)
            // The flag reads as false until it has been written, so both conditions must hold.
            if (searchWasMadeFromHomeBySubmitOrSuggestion && locationWasCleared) {
                experimentVariant
            }
        }
    }

    private companion object {
        const val EXPERIMENT_PREFERENCE_KEY = "ER-2218_location_was_cleared_with_variant_assigned"
    }
}
