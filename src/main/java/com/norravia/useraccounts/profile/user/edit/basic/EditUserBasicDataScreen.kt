/*
 * Lets the user edit their name, phone, location and profile visibility. The screen draws whatever
 * the view model's state flow holds inside a Scaffold, and each input is passed back to a view
 * model method. Location comes from an external chooser activity, and its result is fed to
 * onLocationChanged. One-off events from the model's event flow go to consumeEvent, which shows a
 * snackbar and, on success, calls onEditSuccess.
 */
package com.norravia.useraccounts.profile.user.edit.basic

import android.content.res.Resources
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.location.Location
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.profile.user.ui.UserProfileError
import com.norravia.useraccounts.profile.user.ui.UserProfileProgressIndicator
import com.norravia.useraccounts.validation.ValidatableString

/**
 * The connection may be null and is used only by the error view.
 */
@Composable
internal fun EditUserBasicDataScreen(
    onEditSuccess: () -> Unit,
    model: EditUserBasicDataViewModel = hiltViewModel(),
    connection: NestedScrollConnection?
) {
    val context = LocalContext.current
    // Remembered so the same snackbar host survives recomposition; consumeEvent shows its messages
    // through this state.
    val scaffoldState = rememberScaffoldState()

    // Every event from the model goes to consumeEvent together with this Scaffold's state and the
    // current resources.
    model.event.LifecycleFlowCollector {
        consumeEvent(scaffoldState, context.resources, onEditSuccess, it)
    }

    // A result with no data, or with no "location" extra, is ignored and leaves the model
    // unchanged. Only the name, cityId and districtId of the chosen Location reach the model.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        result.data?.getParcelableExtra<Location>("location")?.let {
            model.onLocationChanged(it.name, it.cityId, it.districtId)
        }
    }

    // The chooser intent is built at click time from the current context.
    val onLocationChooserClick = {
        launcher.launch(
            Actions.locationChooser(context, "location.postingScope", false, false, false)
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHost(it) }
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The state is re-read on each recomposition, so the branch that is drawn follows the
            // latest state emitted by the model.
            when (val state =
                model.state.collectAsStateWithLifecycle().value) {
                // Init draws nothing inside the column.
                EditUserBasicDataViewModel.State.Init -> {

                }
                EditUserBasicDataViewModel.State.Loading -> {
                    UserProfileProgressIndicator()
                }
                is EditUserBasicDataViewModel.State.Content -> {

                    // submitEnabled is recomputed from state.isValid() on each recomposition. The
                    // location is passed as its name only, which is null when no location is set.
                    EditUserBasicDataContent(
                        name = state.name,
                        locationName = state.location?.name,
                        phone = state.phone,
                        allowUsersToSeeMyProfile = state.allowUsersToSeeMyProfile,
                        isUpdating = state.isUpdating,
                        hasEmail = state.hasEmail,
                        submitEnabled = state.isValid(),
                        onNameChanged = model::onNameChanged,
                        onPhoneChanged = model::onPhoneChanged,
                        locationChooserClick = onLocationChooserClick,
                        locationChooserClearClick = model::clearLocation,
                        allowUsersToSeeMyProfileChanged = model::onAllowUsersToSeeMyProfileChanged,
                        onSaveClick = model::saveData
                    )
                }
                is EditUserBasicDataViewModel.State.LoadingError -> {
                    // The retry button calls fetchData again on the same model.
                    UserProfileError(
                        errorThrowable = state.throwable,
                        connection = connection,
                        onButtonClick = { model.fetchData() }
                    )
                }
            }
        }
    }
}

/**
 * Draws the content with fixed sample values and no view model, so the preview needs no injection.
 */
@ExperimentalMaterialApi
@PreviewLightDark
@Composable
private fun EditUserBasicDataScreenPreview() {
    OlxTheme {
        EditUserBasicDataContent(
            name = ValidatableString("test"),
            locationName = "location",
            phone = ValidatableString("phone"),
            allowUsersToSeeMyProfile = true,
            isUpdating = false,
            hasEmail = true,
            submitEnabled = true,
            onNameChanged = {},
            onPhoneChanged = {},
            locationChooserClick = {},
            locationChooserClearClick = {},
            allowUsersToSeeMyProfileChanged = {},
            onSaveClick = {}
        )
    }
}

/**
 * This is a suspend function because showSnackbar suspends until the snackbar is dismissed or
 * times out.
 */
private suspend fun consumeEvent(
    scaffoldState: ScaffoldState,
    resources: Resources,
    onEditSuccess: () -> Unit,
    event: EditUserBasicDataViewModel.Event
) {
    when (event) {
        is EditUserBasicDataViewModel.Event.Error -> {
            // The error payload is not read; every Error event shows the same default message.
            scaffoldState.snackbarHostState.showSnackbar(resources.getString(R.string.error_default))
        }
        EditUserBasicDataViewModel.Event.Success -> {
            // Called before the snackbar so the success callback is not held back for as long as
            // the snackbar stays on screen.
            onEditSuccess()
            scaffoldState.snackbarHostState.showSnackbar(resources.getString(R.string.changes_saved))
        }
    }
}
