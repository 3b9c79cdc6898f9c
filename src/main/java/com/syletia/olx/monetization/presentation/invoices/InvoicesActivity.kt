/*
 * Shows a paged list of invoices in a Compose screen and turns the view model's one-off events
 * into PDF downloads or ad openings. onCreate starts collecting those events while the activity is
 * at least started, then builds the themed UI. InvoicesView reads both the paging flow and the UI
 * state, and picks a loading screen, the invoice list, or an error path. Row and ad taps are
 * passed to the view model, and the events it emits on uiEvents are handled by onEvent.
 */
package com.syletia.olx.monetization.presentation.invoices

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.actions.Actions
import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.util.TrackingHelper
import com.norravia.design.components.OlxCollapsingToolbar
import com.norravia.design.components.expandedToolbarHeight
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.domain.model.Invoice
import com.syletia.olx.monetization.presentation.common.ShowErrorSnackBar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import com.syletia.olx.monetization.presentation.invoices.paging.InvoicesViewState
import com.syletia.olx.monetization.presentation.sellertakerate.LoadingScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InvoicesActivity : Hilt_InvoicesActivity() {

    companion object {
        /**
         * Used for both the file name suffix and the MIME type lookup, so the saved name and its
         * declared type always agree.
         */
        private const val PDF_EXTENSION = "pdf"
    }

    @Inject
    lateinit var credentialsExchange: CredentialsExchange

    @Inject
    lateinit var trackingHelper: TrackingHelper

    private val viewModel: InvoicesViewModel by viewModels()

    @Composable
    private fun InvoicesView(
        model: InvoicesViewModel,
        onItemClicked: (Invoice) -> Unit,
        onAdClicked: (String) -> Unit,
    ) {
        // Collected before the state branch, so the same paging items are handed to the list
        // whenever the state becomes Success.
        val pagingItems = model.invoicesPagingFlow.collectAsLazyPagingItems()
        // Loading is the initial value until the flow emits, so the first frame shows the loading
        // screen.
        val state by model.uiState.collectAsStateWithLifecycle(InvoicesViewState.Loading)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(tokens.global.backgroundGlobalPrimary),
        ) {
            // Kept outside the state branch so the scroll position survives state changes and the
            // toolbar can read it in every state.
            val lazyListState = rememberLazyListState()
            val snackbarHostState = remember { OlxSnackbarHostState() }
            when (val newState = state) {
                is InvoicesViewState.Error -> {
                    // An UnprocessableEntity error is handled with the update-required alert
                    // instead of a snackbar.
                    if (newState.error is NetworkException.UnprocessableEntity) {
                        // Keyed on the state, so the alert runs once per distinct error state, not
                        // on every recomposition.
                        LaunchedEffect(newState) { showUpdateRequiredAlert() }
                    } else {
                        ShowErrorSnackBar(snackbarHostState, newState.error)
                    }
                }

                InvoicesViewState.Loading -> {
                    LoadingScreen()
                }

                InvoicesViewState.Success -> {
                    Invoices(
                        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                        items = pagingItems,
                        lazyListState = lazyListState,
                        extraPadding = expandedToolbarHeight,
                        onItemClicked = onItemClicked,
                        onAdClicked = onAdClicked,
                    )
                }
            }
            OlxCollapsingToolbar(
                titleText = stringResource(id = R.string.invoices_title),
                scrollValue = lazyListState.firstVisibleItemScrollOffset.takeIf { lazyListState.firstVisibleItemIndex == 0 },
                backButtonIcon = R.drawable.olx_ic_chevron_left_thick,
            )
            OlxSnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }

    private fun onEvent(event: InvoicesViewModel.UiEvent) {
        when (event) {
            is InvoicesViewModel.UiEvent.GoToPdf -> {
                // If the service cannot be obtained as a DownloadManager, the event is dropped
                // without any feedback.
                val manager = getSystemService(DOWNLOAD_SERVICE) as? DownloadManager ?: return
                // For example, the description "March" gives "March.pdf", used as both the
                // notification title and the name in public Downloads.
                val fileName = "${event.description}.$PDF_EXTENSION"
                // The current authorization header is read when the event arrives and attached, so
                // the system download carries the user's credentials.
                val request = DownloadManager.Request(Uri.parse(event.url))
                    .addRequestHeader("Authorization", credentialsExchange.latestCredentials.authorizationHeader)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setTitle(fileName)
                    .setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(PDF_EXTENSION))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                // The download runs in the system service, which shows a notification when it
                // completes. The returned id is not kept.
                manager.enqueue(request)
            }

            is InvoicesViewModel.UiEvent.GoToAd -> {
                startActivity(Actions.singleAdOpen(this, event.adId, true))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle cancels collection when the activity stops and restarts it on each
        // return to STARTED, so events are not handled in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect(::onEvent)
            }
        }

        withOlxTheme {
            InvoicesView(viewModel, viewModel::onItemClicked, viewModel::onAdClicked)
        }
    }
}
