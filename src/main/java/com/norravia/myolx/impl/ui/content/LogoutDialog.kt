/*
 * Shows a logout confirmation dialog tied to the caller's visibility state. Confirming either
 * opens the LogoutTabActivity flow through an activity-result launcher, when shouldUseCiamLogout
 * is set, or calls onLogoutStart directly. A collector on the events flow then calls
 * onLogoutSuccess when LogOutSuccess arrives.
 */
package com.norravia.myolx.impl.ui.content

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norravia.auth.ui.LogoutTabActivity
import com.norravia.design.components.OlxDialog
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.myolx.impl.ui.MyOlxViewModel
import com.norravia.ui.R
import kotlinx.coroutines.flow.Flow

@Composable
internal fun LogoutDialog(
    events: Flow<MyOlxViewModel.Event>,
    shouldUseCiamLogout: Boolean,
    logoutDialogVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    onLogoutStart: () -> Unit = {},
    onLogoutSuccess: () -> Unit = {}
) {
    val contract = LogoutTabActivity.LogoutTabContract()
    // Keyed on onLogoutStart so the result callback is rebuilt when the caller passes a new
    // lambda; a false result from the tab flow starts nothing.
    val onLogout = remember(onLogoutStart) {
        { result: Boolean ->
            if (result){
                onLogoutStart()
            }
        }
    }
    val logoutLauncher = rememberLauncherForActivityResult(
        contract = contract,
        onResult = onLogout,
    )

    OlxDialog(
        visible = logoutDialogVisible,
        title = stringResource(R.string.logout),
        description = stringResource(R.string.logout_dialog_message),
        cancelButtonLabel = stringResource(R.string.no),
        confirmButtonLabel = stringResource(R.string.yes_logout),
        onConfirmAction = {
            if (shouldUseCiamLogout) {
                // The contract is launched with null input, and its result reaches onLogout above.
                logoutLauncher.launch(null)
            }else {
                onLogoutStart()
            }
        }
    )

    // Only LogOutSuccess triggers onLogoutSuccess; every other event is ignored here.
    LifecycleFlowCollector(events) { event ->
        if (event == MyOlxViewModel.Event.LogOutSuccess) { onLogoutSuccess() }
    }
}
