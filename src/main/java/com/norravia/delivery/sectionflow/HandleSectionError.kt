/*
 * Maps a section screen error either to one-shot events (login, app update, message then back
 * navigation) or to an error stored in screen state whose button retries or sends Exit; unlisted
 * errors are ignored.
 */
package com.norravia.delivery.sectionflow

import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.ui.view.OlxErrorNetwork
import kotlinx.coroutines.flow.update

internal suspend fun SectionScreenViewModel.handleSectionError(
    e: SectionScreenError,
    retry: () -> Unit
) {
    when (e) {
        SectionScreenError.UNAUTHORIZED -> events.send(SectionEvents.LaunchLoginScreen)

        // Only the network error's button calls the caller-supplied retry.
        SectionScreenError.NO_INTERNET -> screenState.update { state ->
            state.copy(
                error = OlxErrorNetwork(onButtonClick = retry)
            )
        }

        SectionScreenError.ILLEGIBLE -> events.send(SectionEvents.LaunchUpdateAppScreen)

        // Generic and not-found errors offer no retry; their button sends the Exit event.
        SectionScreenError.GENERIC_ERROR -> screenState.update { state ->
            state.copy(
                error = SectionFlowGenericError(onButtonClick = ExitLauncher(this))
            )
        }

        SectionScreenError.NOT_FOUND -> screenState.update { state ->
            state.copy(
                error = SectionFlowNotFoundError(onButtonClick = ExitLauncher(this))
            )
        }

        // The message is sent before the navigation event, so it is queued first.
        SectionScreenError.CONFLICT -> {
            events.send(SectionEvents.ErrorMessage(com.norravia.ui.R.string.dlv_checkout_generic_error_message))
            events.send(SummaryEvents.DropCurrentStateAndNavBack)
        }

        else -> {}
    }
}
