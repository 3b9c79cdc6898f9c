/*
 * Renders the job-ad GDPR clause input as a callable composable. On each run it reads the view
 * model's UI state and reports to the view model that the clause is visible, passing the
 * controller's category, posting and ad ids. It then shows the gdprView container and sends text,
 * checkbox, tooltip and focus events back to the view model.
 */
package pl.velvolin.logic.post.controller

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.design.core.compose.OlxTheme
import com.syletia.jobs.employerprofile.ui.GdprClauseInputView
import com.syletia.jobs.employerprofile.ui.models.GdprClauseActions
import pl.norravia.cee.R
import pl.velvolin.fragments.postad.viewmodel.PostJobAdWithGdprViewModel

internal class GdprViewContent(
    private val viewModel: PostJobAdWithGdprViewModel,
    private val controller: PostAdFormController,
    private val isEdit: Boolean,
    private val rootView: View,
) {

    @Composable
    operator fun invoke() {
        // Changes to uiState recompose this function, which re-runs the calls below.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // This call sits directly in the composable body, so it runs on every recomposition, not
        // only the first.
        viewModel.onGdprVisible(controller.categoryId, controller.postingId, controller.adId, isEdit)

        rootView.findViewById<View>(R.id.gdprView).run {
            visibility = View.VISIBLE
        }

        OlxTheme {
            // A null clause is passed to the field as an empty string, and the unnamed third
            // argument is then false. Gaining focus calls trackOnGdprClick and losing it calls
            // trackGdprInputFinished.
            GdprClauseInputView(
                gdprClause = uiState.gdprClause.orEmpty(),
                shouldShowGdprTooltip = uiState.shouldShowGdprTooltip,
                !uiState.gdprClause.isNullOrEmpty(),
                shouldCheckSaveAsDefaultCheckboxOnLoad = uiState.saveAsDefaultCheckboxChecked,
                modifier = Modifier.padding(top = 16.dp),
                scrollToView = rootView.findViewById(R.id.postAdContainer),
                shouldShowSaveAsDefaultCheckbox = uiState.saveDefaultGdprCheckboxVisible,
                actions = GdprClauseActions(
                    onSaveAsDefaultCheckboxCheckedChange = viewModel::onCheckBoxChanged,
                    afterTextChanged = viewModel::onGdprClauseChanged,
                    onCloseGdprTooltip = viewModel::setGdprTooltipSeen,
                    onGdprInputInteraction = { isFocused ->
                        if (isFocused) viewModel.trackOnGdprClick() else viewModel.trackGdprInputFinished()
                    }
                )
            )
        }
    }
}
