/*
 * Keeps a spelling-correction filter together with the query in force when it was applied, and
 * clear resets both to null.
 */
package pl.velvolin.app.adslist.helper

import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.velvolin.data.ParamFieldsController
import pl.velvolin.data.suggestion.Filter

/**
 * Holds the spelling correction filter and the query that was set when it was received.
 */
class SpellingCorrectionHelper : KoinComponent {

    private var correctionFilter: Filter? = null
    var correctedQuery: String? = null
        private set

    private val controller: ParamFieldsController by inject()

    fun clear() {
        correctionFilter = null
        correctedQuery = null
    }

    fun getCorrectionFilter(): Filter? {
        return correctionFilter
    }

    fun applyCorrection(spellCheckerFilter: Filter) {
        correctionFilter = spellCheckerFilter
        // Read from the injected controller at call time rather than from the filter, so a null
        // controller value leaves correctedQuery null.
        correctedQuery = controller.getQuery().value
    }

    companion object
}
