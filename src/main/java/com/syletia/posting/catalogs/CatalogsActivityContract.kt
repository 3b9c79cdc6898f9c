/*
 * Starts CatalogsSuggestionsActivity with suggestion data in its intent extras, and turns its
 * result back into the chosen SuggestionField or null. createIntent writes the extras under the
 * activity's companion keys, and the activity's getters read them back. parseResult reads the same
 * selected-suggestion key from the intent that comes back.
 */
package com.syletia.posting.catalogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.syletia.olx.posting.models.SuggestionField

object CatalogsActivityContract :
    ActivityResultContract<CatalogsActivityContract.Input, SuggestionField?>() {

    /**
     * Every field has a default, but the activity's suggestions getter calls requireNotNull on
     * that extra, so callers are expected to set suggestions.
     */
    class Input(
        val suggestions: List<SuggestionField>? = null,
        val selectedSuggestion: SuggestionField? = null,
        val categoryId: String? = null,
        val postingId: String? = null,
    )

    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, CatalogsSuggestionsActivity::class.java)
            .apply {
                putExtra(
                    CatalogsSuggestionsActivity.SUGGESTIONS,
                    input.suggestions?.let { ArrayList(it) }
                )
                putExtra(CatalogsSuggestionsActivity.SELECTED_SUGGESTION, input.selectedSuggestion)
                putExtra(CatalogsSuggestionsActivity.CATEGORY_ID, input.categoryId)
                putExtra(CatalogsSuggestionsActivity.POSTING_ID, input.postingId)
            }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SuggestionField? {
        val field =
            intent?.getParcelableExtra<SuggestionField>(CatalogsSuggestionsActivity.SELECTED_SUGGESTION)
        // Both checks must pass: a cancelled result gives null even when the extra is set, and
        // RESULT_OK with no extra also gives null.
        return if (resultCode == Activity.RESULT_OK && field != null) {
            field
        } else null
    }
}
