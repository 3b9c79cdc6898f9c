/*
 * Shows a form for editing a business account's contact phone and email. The view model's state
 * flow decides what the Scaffold body shows: nothing, an error with retry, a progress indicator,
 * or the form with a save button. One-off events from the view model's event flow go to
 * consumeEvent, which shows snackbars through the same ScaffoldState and reports success to the
 * caller. Field edits and submit go back to the view model through method references, and their
 * results return as new state or events.
 */
package com.norravia.useraccounts.profile.user.edit.business

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessContactDataViewModel
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessContactDataViewModel.Event
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessContactDataViewModel.State.Content
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessContactDataViewModel.State.Init
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessContactDataViewModel.State.Loading
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessContactDataViewModel.State.LoadingError
import com.norravia.useraccounts.profile.user.ui.UserProfileError
import com.norravia.useraccounts.profile.user.ui.UserProfileMediumSpacer
import com.norravia.useraccounts.profile.user.ui.UserProfileProgressIndicator
import com.norravia.useraccounts.profile.user.ui.EditUserProfileRequiredFieldsInfo

@Composable
internal fun EditUserBusinessContactDataScreen(
    viewModel: EditUserBusinessContactDataViewModel = hiltViewModel(),
    onEditSuccess: () -> Unit,
    nestedScrollConnection: NestedScrollConnection? = null
) {
    // consumeEvent is a suspend function outside composition and cannot call stringResource, so it
    // gets resources from this context.
    val context = LocalContext.current

    // Remembered so one ScaffoldState lives across recompositions; the Scaffold's snackbar host
    // and the event handler below must share it for snackbars to appear.
    val scaffoldState = rememberScaffoldState()

    // Each emitted event is passed to consumeEvent along with the shared scaffold state and the
    // success callback.
    LifecycleFlowCollector(viewModel.event) { event ->
        consumeEvent(
            scaffoldState = scaffoldState,
            resources = context.resources,
            onEditSuccess = onEditSuccess,
            event = event
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHost(it) }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // so no state is collected while the screen is in the background.
            val state = viewModel.state.collectAsStateWithLifecycle()
            when (val value = state.value) {
                // Init draws nothing, and the else branch draws nothing for any other State type.
                Init -> {}
                is LoadingError -> {
                    // The retry action calls fetchData; the screen then shows whatever state the
                    // view model emits next.
                    UserProfileError(value.throwable, nestedScrollConnection) {
                        viewModel.fetchData()
                    }
                }

                is Content -> {
                    // weight(1f) comes from the Column scope and is applied to the LazyColumn, so
                    // the list takes the leftover height and the save button stays below it.
                    EditUserBusinessContactDataContent(
                        modifier = Modifier.weight(1f),
                        content = value,
                        model = viewModel
                    )
                }

                Loading -> {
                    UserProfileProgressIndicator()
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun EditUserBusinessContactDataContent(
    modifier: Modifier,
    content: Content,
    model: EditUserBusinessContactDataViewModel
) {
    val state = rememberLazyListState()
    // Adds system-bar inset padding and an interop nested-scroll connection so the list can scroll
    // inside a View-based scrolling parent.
    LazyColumn(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(horizontal = 16.dp)
            .nestedScroll(rememberNestedScrollInteropConnection())
        ,
        state = state
    ) {
        // All fields sit in one item, so they scroll as a single block.
        item {
            // Edits go to the view model by method reference; the updated values arrive back here
            // as a new Content.
            EditUserBusinessDataContactSection(
                phone = content.contactState.phone,
                email = content.contactState.email,
                onPhoneChanged = model::onPhoneChanged,
                onEmailChanged = model::onEmailChanged,
            )
            UserProfileMediumSpacer()
            EditUserProfileRequiredFieldsInfo()
            Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
        }
    }

    // This button is emitted into the parent Column after the list. It is enabled only while
    // content.isValid() is true and shows progress while isUpdating. Its outcome comes back as an
    // Event, not as a return value.
    SubmitButtonWithProgress(
        modifier = Modifier
            .background(color = tokens.global.backgroundGlobalPrimary)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(48.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.save),
        enabled = content.isValid(),
        loading = content.isUpdating,
        onClick = { model.submit() }
    )
}

@ExperimentalMaterialApi
@PreviewLightDark
@Composable
private fun EditUserBusinessDataScreenContactDetailsPreview() {
    OlxTheme {
    }
}

/**
 * Suspends because showSnackbar suspends until the snackbar is dismissed.
 */
private suspend fun consumeEvent(
    scaffoldState: ScaffoldState,
    resources: Resources,
    onEditSuccess: () -> Unit,
    event: Event
) {
    when (event) {
        is Event.Error -> {
            // If the error has no message, the generic default error string is shown instead.
            scaffoldState.snackbarHostState.showSnackbar(
                event.message ?: resources.getString(R.string.error_default)
            )
        }

        Event.Success -> {
            // The callback runs before showSnackbar because showSnackbar suspends until the
            // snackbar is dismissed; calling it afterwards would delay the success callback by the
            // snackbar's whole display time.
            onEditSuccess()
            scaffoldState.snackbarHostState.showSnackbar(resources.getString(R.string.changes_saved))
        }
    }
}
