/*
 * Shows a selected-suggestion widget with the given title. A tap first sends a
 * posting_catalog_click event tagged with country, posting, user and category ids, then runs
 * onClick.
 */
package pl.velvolin.logic.post.controller

import androidx.compose.runtime.Composable
import com.syletia.posting.ui.widgets.SuggestionSelected
import pl.velvolin.tracker2.extensions.countryCode
import pl.velvolin.tracker2.extensions.postingEvent
import pl.velvolin.tracker2.extensions.postingId

internal class SuggestionViewContent(
    private val suggestionTitle: String,
    private val controller: PostAdFormController,
    private val onClick: () -> Unit,
    private val countryCode: String,
) {

    @Composable
    operator fun invoke() {
        SuggestionSelected(title = suggestionTitle) {
            // The event is built before onClick runs, using the controller's ids as they are at
            // tap time.
            controller.tracker.postingEvent("posting_catalog_click", false) {
                countryCode(countryCode)
                postingId(controller.postingId)
                userId()
                categoryId(controller.categoryId)
            }
            onClick()
        }
    }
}
