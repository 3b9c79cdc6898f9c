/*
 * Helpers for Activities that read intent extras, show error snackbars and show a forced-update
 * dialog. Each Throwable is reduced to one of two messages, either no internet or something went
 * wrong. The View overload hands that message to the String overload, which needs a root view. The
 * Composable overload sends it to a Compose snackbar host state instead.
 */
package com.syletia.olx.monetization.presentation.common

import android.app.Activity
import android.view.View
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.android.material.snackbar.Snackbar
import com.norravia.common.util.GoogleMarketConsts
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.components.snackbar.OlxSnackbarType
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.view.OlxSnackbar
import com.syletia.olx.monetization.R as MonetizationR
import java.net.UnknownHostException

/**
 * A missing intent, bundle or key gives null before the cast, so the result then depends on
 * whether T is nullable.
 */
inline fun <reified T> Activity.extra(key: String): T = intent?.extras?.get(key) as T

/**
 * checkNotNull throws IllegalStateException when the intent, the extras or the key is absent. A
 * present value of the wrong type fails at the cast.
 */
inline fun <reified T> Activity.extraOrThrow(key: String): T =
    checkNotNull(
        intent?.extras?.get(key)
    ) as T

fun Activity.showErrorSnackbar(e: Throwable) {
    val message =
        if (e is UnknownHostException || e.cause is UnknownHostException) {
            getString(R.string.error_message_no_internet)
        } else {
            getString(R.string.something_went_wrong)
        }
    showErrorSnackbar(message)
}

fun Activity.showUpdateRequiredAlert() {
    // Only the confirm button has an action, which opens the store listing for this app or shows a
    // toast.
    OlxAlertDialog(
        context = this,
        titleRes = R.string.app_update_new_version_available,
        descriptionRes = R.string.app_update_new_version_force,
        confirmButtonLabel = R.string.app_update_update,
        cancelButtonLabel = R.string.app_update_no_thanks,
        onConfirmAction = {
            GoogleMarketConsts.openMarketForThisAppOrToastIfNotAvailable(this)
        }
    ).show()
}

fun Activity.showErrorSnackbar(message: String) {
    // Looks for the shared content container first, then the monetization Compose container. If
    // neither exists, nothing is shown.
    val rootView = findViewById<View>(R.id.content)
        ?: findViewById<View>(MonetizationR.id.composableContent)
        ?: return

    OlxSnackbar.make(
        viewForFindingParent = rootView,
        duration = Snackbar.LENGTH_SHORT,
        message = message
    ).show()
}

@Composable
fun Activity.ShowErrorSnackBar(olxSnackbarHostState: OlxSnackbarHostState, throwable: Throwable) {
    // Keyed on Unit, so the snackbar shows once when this enters composition. A different
    // throwable passed on recomposition does not restart the effect.
    LaunchedEffect(Unit) {
        val message: String =
            if (throwable is UnknownHostException || throwable.cause is UnknownHostException) {
                this@ShowErrorSnackBar.getString(R.string.error_message_no_internet)
            } else {
                this@ShowErrorSnackBar.getString(R.string.something_went_wrong)
            }
        // showSnackbar suspends, so it runs inside the effect's coroutine.
        olxSnackbarHostState.showSnackbar(
            message = message,
            type = OlxSnackbarType.Error,
            duration = SnackbarDuration.Short
        )
    }
}
