/*
 * Resolves a deep link into a user ads screen. The view model's state drives two paths: the
 * Compose content shows a spinner while loading and a retryable error screen on failure, while
 * observeEvents watches the same state for a loaded profile. Once loaded, the activity starts the
 * matching ads screen and closes itself.
 */
package pl.velvolin.app.userads.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import pl.velvolin.app.userads.domain.DeeplinkUserAdsViewModel

@AndroidEntryPoint
class DeeplinkUserAdsActivity : Hilt_DeeplinkUserAdsActivity() {

    private val viewModel: DeeplinkUserAdsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // A Loaded state falls into the else branch and draws nothing, because
                    // navigation for that state is handled in observeEvents.
                    when (viewModel.state.collectAsStateWithLifecycle().value) {
                        is DeeplinkUserAdsViewModel.UiState.Error -> OlxError(
                            error = OlxErrorGeneric(
                                onRetry = { viewModel.fetchProfile() },
                            ),
                        )
                        DeeplinkUserAdsViewModel.UiState.Loading -> OlxProgressIndicator()
                        else -> Unit
                    }
                }
            }
        }
        observeEvents()
    }

    // Observe only when State is Loaded
    private fun observeEvents() {
        collectLatestLifecycleFlow(viewModel.state.filterIsInstance<DeeplinkUserAdsViewModel.UiState.Loaded>()) { state ->
            with(state.userProfile) {
                // isBusinessPage picks the business ads screen over the regular one, and both
                // receive the profile's id and uuid.
                startActivity(
                    if (isBusinessPage) Actions.businessUserAdsOpen(this@DeeplinkUserAdsActivity, id, uuid)
                    else Actions.userAdsOpen(this@DeeplinkUserAdsActivity, id, uuid)
                )
            }
            // Finishing after starting the ads screen keeps this empty screen off the back stack.
            finish()
        }
    }

}
