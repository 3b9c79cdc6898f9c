/*
 * Shows a Compose screen of catalog model suggestions, tracks each model click and returns the
 * final choice to the caller. Its inputs come only from intent extras written by
 * CatalogsActivityContract, and getters re-read them on each access. Hilt injects the tracker and
 * country code during super.onCreate, so they are ready before the screen is built.
 */
package com.syletia.posting.catalogs

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.Modifier
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.olx.posting.models.SuggestionField
import com.syletia.posting.catalogs.ui.CatalogsSuggestionsScreen
import com.syletia.posting.countryCode
import com.syletia.posting.postingEvent
import com.syletia.posting.postingId
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class CatalogsSuggestionsActivity : Hilt_CatalogsSuggestionsActivity() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    @Named("country_code")
    lateinit var countryCode: String

    /**
     * Throws when the extra is missing, because the screen cannot be built without suggestions.
     */
    private val suggestions: ArrayList<SuggestionField>
        get() = requireNotNull(intent.getSerializableExtra(SUGGESTIONS)) as ArrayList<SuggestionField>

    /**
     * The safe cast gives null when the extra is absent or has another type.
     */
    private val selectedSuggestion: SuggestionField?
        get() = intent.getParcelableExtra<Parcelable>(SELECTED_SUGGESTION) as? SuggestionField

    internal val categoryId: String?
        get() = intent.getStringExtra(CATEGORY_ID)

    internal val postingId: String?
        get() = intent.getStringExtra(POSTING_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withOlxTheme {
            CatalogsSuggestionsScreen(
                modifier = Modifier,
                suggestions = suggestions,
                selectedSuggestion = selectedSuggestion,
                onModelSelected = { index, name ->
                    tracker.postingEvent("posting_catalog_model_click", false) {
                        userId()
                        countryCode(countryCode)
                        // postingId and categoryId may be null, and the postingId helper adds
                        // nothing when it is.
                        postingId(postingId)
                        categoryId(categoryId)
                        extraData("model_name", name)
                        // Adds 1 to index, so index 0 is reported as position 1.
                        extraData("model_position", index + 1)
                    }
                },
                onFinished = {
                    setResult(Activity.RESULT_OK, intent.putExtra(SELECTED_SUGGESTION, it))
                    finish()
                },
            )
        }
    }

    companion object {
        /**
         * CatalogsActivityContract writes extras under these keys, so renaming one breaks the
         * handoff between the two.
         */
        const val SUGGESTIONS = "suggestions"
        const val SELECTED_SUGGESTION = "selected_suggestion"
        const val CATEGORY_ID = "category_id"
        const val POSTING_ID = "posting_id"
    }
}
