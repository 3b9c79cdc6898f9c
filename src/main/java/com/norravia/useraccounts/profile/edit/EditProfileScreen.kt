/*
 * Renders the edit-profile screen from a view-model State and reports user actions back through
 * callbacks, so the caller owns all profile data. A Scaffold holds a collapsing top bar, a
 * snackbar host, and either a full-screen progress indicator or the form. The form shows an
 * avatar, a validated name field, an optional show-my-photo switch, and a save button fixed below
 * the scrolling area. One-off events become snackbar messages, and errors are mapped to text by
 * the Throwable extension at the end.
 */
package com.norravia.useraccounts.profile.edit

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.design.components.FullScreenProgressIndicator
import com.norravia.design.components.OlxBigPrimaryButton
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxSwitch
import com.norravia.design.components.OlxTopAppBar
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableTextField
import java.net.UnknownHostException

/**
 * Test tags applied through testTag below, so UI tests can find the name field and the save
 * button.
 */
const val TAG_NAME_TEXT_FIELD = "NameTextField"
const val TAG_SAVE_BUTTON = "SaveButton"

/**
 * Stateless apart from UI state: scaffold, snackbar host and top-bar scroll behaviour. Name edits
 * come back to the screen only through a new state passed in by the caller.
 */
@Composable
fun EditProfileScreen(
    modifier: Modifier = Modifier,
    state: EditProfileViewModel.State,
    event: EditProfileViewModel.Event? = null,
    onSubmit: () -> Unit,
    onShowMyPhotoChanged: ((Boolean) -> Unit)? = null,
    onUserNameChanged: (String) -> Unit = {},
    onUserNameFocusChanged: (FocusState) -> Unit = {},
) {
    // Handed to Scaffold, but snackbars are shown through olxSnackbarHostState, which the
    // snackbarHost slot renders.
    val snackbarHostState = rememberScaffoldState()
    val olxSnackbarHostState = remember { OlxSnackbarHostState() }
    // The same behaviour instance feeds both the Scaffold's nestedScroll and the top bar, so
    // scrolling the form collapses the bar.
    val topAppBarScrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    val context = LocalContext.current

    // Keyed on event, so the block restarts only when the event value changes; a new event cancels
    // a snackbar still being shown, and null shows nothing.
    LaunchedEffect(event) {
        if (event != null) {
            olxSnackbarHostState.showSnackbar(
                message = when (event) {
                    is EditProfileViewModel.Event.Error -> {
                        // Network lookup failures get a connection message and everything else a
                        // generic one; see getMessage below.
                        event.throwable.getMessage(context)
                    }

                    EditProfileViewModel.Event.ProfileChangeSuccess -> {
                        context.getString(R.string.changes_saved)
                    }
                },
            )
        }
    }

    Scaffold(
        modifier = modifier
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
            .fillMaxSize(),
        scaffoldState = snackbarHostState,
        topBar = {
            OlxTopAppBar(
                scrollBehavior = topAppBarScrollBehavior,
                text = stringResource(R.string.edit_profile),
                navigationIconResourceId = R.drawable.olx_ic_chevron_left_thick,
            )
        },
        snackbarHost = {
            OlxSnackbarHost(hostState = olxSnackbarHostState)
        },
        content = { contentPadding ->
            if (state.isLoading) {
                // While loading, the form leaves composition, so its scroll position is not kept.
                FullScreenProgressIndicator(modifier)
            } else {
                // contentPadding keeps the form clear of the top bar.
                EditProfileContent(
                    modifier = modifier.padding(contentPadding),
                    state = state,
                    onSubmit = onSubmit,
                    onShowMyPhotoChanged = onShowMyPhotoChanged,
                    onUserNameChanged = onUserNameChanged,
                    onUserNameFocusChanged = onUserNameFocusChanged,
                )
            }
        },
    )
}

/**
 * The outer column holds the inner scrolling column, which takes the remaining height with
 * weight(1f), and the save button below it. The button therefore stays visible however long the
 * form grows.
 */
@Composable
private fun EditProfileContent(
    modifier: Modifier = Modifier,
    state: EditProfileViewModel.State,
    onSubmit: () -> Unit,
    onShowMyPhotoChanged: ((Boolean) -> Unit)? = null,
    onUserNameChanged: (String) -> Unit = {},
    onUserNameFocusChanged: (FocusState) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This column is needed to make the content scrollable.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(8.dp))
            // Coil shows the same profile drawable while loading, on failure, and when
            // userPhotoUrl is null. The image is cropped and clipped to a 115dp circle.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.userPhotoUrl)
                    .error(R.drawable.olx_ic_user_profile)
                    .fallback(R.drawable.olx_ic_user_profile)
                    .placeholder(R.drawable.olx_ic_user_profile)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(115.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.height(12.dp))
            // Displays state.name with its validation result; each keystroke goes to
            // onUserNameChanged, and focus changes go to onUserNameFocusChanged.
            ValidatableTextField(
                validatableString = state.name,
                labelId = R.string.show_me_as,
                onValueChange = onUserNameChanged,
                modifier = Modifier
                    .testTag(TAG_NAME_TEXT_FIELD)
                    .fillMaxWidth()
                    .onFocusChanged(onUserNameFocusChanged),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                ),
                keyboardActions = KeyboardActions(
                    onDone = remember<KeyboardActionScope.() -> Unit>(onSubmit) { { onSubmit() } },
                ),
            )
            // The divider and switch row appear only when the state says the option is available.
            if (state.showMyPhotoAvailable) {
                ShowMyPhotoView(
                    state = state,
                    onShowMyPhotoChanged = onShowMyPhotoChanged,
                )
            }
            Spacer(Modifier.height(16.dp))
        }
        // Outside the scrolling column, so it stays pinned at the bottom. It is enabled only while
        // state.name.isValid is true.
        OlxBigPrimaryButton(
            modifier = Modifier
                .testTag(TAG_SAVE_BUTTON)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.save),
            enabled = state.name.isValid,
            textAlignment = TextAlign.Center,
            onClick = onSubmit,
        )
    }
}

/**
 * Shows a divider and then a row with the label on the left and the switch on the right. The
 * switch reflects state.showMyPhotoChecked and passes toggles to onShowMyPhotoChanged as given,
 * including null.
 */
@Composable
private fun ShowMyPhotoView(
    state: EditProfileViewModel.State,
    onShowMyPhotoChanged: ((Boolean) -> Unit)?,
) {
    OlxDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The end padding keeps a 24dp gap between a long label and the switch.
        Text(
            modifier = Modifier.padding(end = 24.dp),
            text = stringResource(R.string.show_my_photo),
            style = p2.copy(
                color = tokens.text.textGlobalSecondary,
            ),
        )
        OlxSwitch(
            checked = state.showMyPhotoChecked,
            onCheckedChange = onShowMyPhotoChanged,
        )
    }
}

/**
 * Previews the screen in light and dark themes with a fixed State and a no-op submit; the other
 * callbacks keep their defaults, so onShowMyPhotoChanged is null.
 */
@PreviewLightDark
@Composable
private fun EditProfileScreenPreview() {
    OlxTheme {
        EditProfileScreen(
            state = EditProfileViewModel.State(false, ValidatableString(), null, false, false, true),
            onSubmit = {},
        )
    }
}

/**
 * Checks the throwable itself and its direct cause only. An IOException wrapping an
 * UnknownHostException gives connection_error. The same exception nested two levels deep, or any
 * other error, gives error_title_dead_end.
 */
private fun Throwable.getMessage(context: Context): String =
    context.getString(
        if (this is UnknownHostException || this.cause is UnknownHostException) {
            R.string.connection_error
        } else {
            R.string.error_title_dead_end
        },
    )
