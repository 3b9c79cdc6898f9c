/*
 * Fragment helpers that mirror the Activity ones: they read arguments, show error alerts and
 * snackbars, and show a forced-update dialog.
 */
package com.syletia.olx.monetization.presentation.common

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.norravia.common.util.GoogleMarketConsts
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.view.OlxSnackbar
import java.net.UnknownHostException

/**
 * The safe cast turns both a missing key and a wrong type into null.
 */
inline fun <reified T> Fragment.arg(key: String): T? = arguments?.get(key) as? T

/**
 * requireArguments throws IllegalStateException when no bundle is set. A missing key still reaches
 * the cast as null.
 */
inline fun <reified T> Fragment.argOrThrow(key: String): T =
    requireArguments()[key] as T

/**
 * A single-button warning dialog with a fixed title, where the caller's message is the
 * description.
 */
fun Fragment.showErrorAlert(message: String) {
    OlxAlertDialog(
        context = requireContext(),
        titleRes = R.string.something_went_wrong,
        description = message,
        confirmButtonLabel = R.string.got_it,
        cancelButtonVisible = false,
        iconRes = R.drawable.olx_ic_warning
    ).show()
}

fun Fragment.showErrorSnackbar(e: Throwable) {
    val message =
        if (e is UnknownHostException || e.cause is UnknownHostException) {
            getString(R.string.error_message_no_internet)
        } else {
            getString(R.string.something_went_wrong)
        }
    showErrorSnackbar(message)
}

fun Fragment.showUpdateRequiredAlert() {
    OlxAlertDialog(
        context = requireContext(),
        titleRes = R.string.app_update_new_version_available,
        descriptionRes = R.string.app_update_new_version_force,
        confirmButtonLabel = R.string.app_update_update,
        cancelButtonLabel = R.string.app_update_no_thanks,
        onConfirmAction = {
            GoogleMarketConsts.openMarketForThisAppOrToastIfNotAvailable(requireContext())
        }
    ).show()
}

fun Fragment.showErrorSnackbar(message: String) {
    // view is null before onCreateView and after onDestroyView. In those cases the snackbar is
    // silently skipped.
    val rootView = view ?: return

    OlxSnackbar.make(
        viewForFindingParent = rootView,
        duration = Snackbar.LENGTH_SHORT,
        message = message
    ).show()
}
