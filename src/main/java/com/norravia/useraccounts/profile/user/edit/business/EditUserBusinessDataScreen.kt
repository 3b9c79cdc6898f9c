/*
 * Shows an editable form for a user's business details and address, driven by a view model's state
 * flow and a separate one-off event flow. The screen composable collects the events and chooses
 * what to render from the current state: nothing, a progress indicator, an error with retry, or
 * the form. The form composable binds each field to a change handler on the view model and places
 * a save button under the scrolling list. The save button calls `submit`, and the view model
 * answers with `Success` or `Error` events, which `consumeEvent` turns into snackbars and the
 * success callback.
 */
package com.norravia.useraccounts.profile.user.edit.business

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessDataViewModel
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessDataViewModel.Event
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessDataViewModel.State
import com.norravia.useraccounts.profile.user.ui.EditUserProfileRequiredFieldsInfo
import com.norravia.useraccounts.profile.user.ui.UserProfileBigSpacer
import com.norravia.useraccounts.profile.user.ui.UserProfileDivider
import com.norravia.useraccounts.profile.user.ui.UserProfileError
import com.norravia.useraccounts.profile.user.ui.UserProfileMediumSpacer
import com.norravia.useraccounts.profile.user.ui.UserProfileProgressIndicator

/**
 * The view model comes from Hilt by default. `nestedScrollConnection` is only handed to the error
 * view; the form builds its own interop connection.
 */
@Suppress("FunctionNaming")
@Composable
internal fun EditUserBusinessDataScreen(
    viewModel: EditUserBusinessDataViewModel = hiltViewModel(),
    onEditSuccess: () -> Unit,
    nestedScrollConnection: NestedScrollConnection? = null,
) {
    // The context is read here so that `consumeEvent`, which runs outside composition, can resolve
    // strings through `Resources` instead of `stringResource`.
    val context = LocalContext.current

    // The remembered scaffold state is shared between the event collector and the `Scaffold`, so
    // snackbars raised by events appear in this screen's host.
    val scaffoldState = rememberScaffoldState()

    // Each event goes to `consumeEvent`. Because `showSnackbar` suspends until the snackbar is
    // dismissed, the next event is handled only after the current message goes away.
    viewModel.event.LifecycleFlowCollector {
        consumeEvent(
            scaffoldState = scaffoldState,
            resources = context.resources,
            onEditSuccess = onEditSuccess,
            event = it,
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        snackbarHost = {
            SnackbarHost(hostState = it)
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // `collectAsStateWithLifecycle` only collects while the lifecycle is at least
                // started, so state changes made in the background are picked up on return.
                val state by viewModel.state.collectAsStateWithLifecycle()

                // The delegated `state` is copied into `localState` so the `is` branches can
                // smart-cast it. For `Content`, `weight(1f)` gives the list the height left in the
                // column, which keeps the save button at the bottom.
                when (val localState = state) {
                    State.Init -> Unit
                    State.Loading -> UserProfileProgressIndicator()
                    is State.LoadingError -> UserProfileError(
                        errorThrowable = localState.throwable,
                        connection = nestedScrollConnection,
                        onButtonClick = { viewModel.fetchData() }
                    )

                    is State.Content -> EditUserBusinessDataContent(
                        modifier = Modifier.weight(1f),
                        state = localState,
                        viewModel = viewModel
                    )

                    else -> Unit
                }
            }
        }
    )
}

/**
 * Emits two children into the caller's column: the weighted scrolling form, then the save button.
 * Their order puts the button below the list.
 */
@Composable
private fun EditUserBusinessDataContent(
    modifier: Modifier,
    state: State.Content,
    viewModel: EditUserBusinessDataViewModel
) {
    // Keeps the scroll position across recompositions, for example while the user types into a
    // field.
    val lazyListState = rememberLazyListState()
    // The interop connection lets this list cooperate with a view-based scrolling parent. The
    // system-bar insets keep the content clear of status and navigation bars.
    LazyColumn(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(horizontal = 16.dp)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = lazyListState
    ) {
        // The whole form is one item, so every field is composed together rather than lazily per
        // section.
        item {
            with(state.detailsState) {
                EditUserBusinessDataDetailsSection(
                    name = name,
                    taxId = taxId,
                    hasVat = hasVat,
                    onNameChanged = viewModel::onNameChanged,
                    onTaxIdChanged = viewModel::onTaxIdChanged
                )
            }

            UserProfileBigSpacer()
            UserProfileDivider()
            UserProfileMediumSpacer()

            with(state.addressState) {
                // `hasCompanyAddress` depends only on whether a tax id exists. A null `taxId`
                // gives false; any non-null value, even an empty one, gives true.
                EditUserBusinessDataAddressSection(
                    street = street,
                    streetNumber = streetNumber,
                    apartmentNumber = apartmentNumber,
                    zipCode = zipCode,
                    city = city,
                    county = county,
                    country = country,
                    countryEnabled = countryEnabled,
                    hasCompanyAddress = state.detailsState.taxId != null,
                    onStreetChanged = viewModel::onStreetChanged,
                    onStreetNumberChanged = viewModel::onStreetNumberChanged,
                    onApartmentNumberChanged = viewModel::onApartmentNumberChanged,
                    onZipCodeChanged = viewModel::onZipCodeChanged,
                    onCityChanged = viewModel::onCityChanged,
                    onCountyChanged = viewModel::onCountyChanged,
                    onCountryChanged = viewModel::onCountryChanged
                )
            }

            UserProfileMediumSpacer()

            EditUserProfileRequiredFieldsInfo()

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // The button is enabled only while `isValid()` holds and shows progress while `isUpdating` is
    // true. The view model is expected to clear `isUpdating` after the submit it starts.
    SubmitButtonWithProgress(
        modifier = Modifier
            .background(color = tokens.global.backgroundGlobalPrimary)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .height(48.dp)
            .fillMaxWidth(),
        text = stringResource(id = R.string.save),
        enabled = state.isValid(),
        loading = state.isUpdating,
        onClick = { viewModel.submit() }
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
 * Turns a single event into UI feedback; the caller suspends here for as long as the snackbar
 * stays on screen.
 */
private suspend fun consumeEvent(
    scaffoldState: ScaffoldState,
    resources: Resources,
    onEditSuccess: () -> Unit,
    event: Event,
) {
    // An `Error` whose message is null falls back to the generic default error string.
    when (event) {
        is Event.Error -> scaffoldState.snackbarHostState.showSnackbar(
            message = event.message ?: resources.getString(R.string.error_default)
        )

        // `onEditSuccess` runs before the snackbar is shown, so the caller reacts at once instead
        // of waiting for the "changes saved" message to be dismissed.
        Event.Success -> {
            onEditSuccess()
            scaffoldState.snackbarHostState.showSnackbar(
                message = resources.getString(R.string.changes_saved)
            )
        }
    }
}
