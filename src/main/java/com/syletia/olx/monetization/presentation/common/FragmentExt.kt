package com.syletia.olx.monetization.presentation.common

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.norravia.common.util.GoogleMarketConsts
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.view.OlxSnackbar
import java.net.UnknownHostException

/**
 * The safe cast yields null for both a missing key and a value of another type.
 */
inline fun <reified T> Fragment.arg(key: String): T? = arguments?.get(key) as? T

/**
 * requireArguments throws when no arguments were set; a missing key gives null cast to T, which
 * fails for non-null T.
 */
inline fun <reified T> Fragment.argOrThrow(key: String): T =
    requireArguments()[key] as T

fun Fragment.showErrorAlert(message: String) {
    OlxAlertDialog(
        context = requireContext(),
        titleFirstLineResId = R.string.something_went_wrong,
        description = message,
        firstButtonResId = R.string.got_it,
        iconResId = R.drawable.olx_ic_warning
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
        titleFirstLineResId = R.string.app_update_new_version_available,
        titleSecondLineResId = R.string.app_update_new_version_force,
        firstButtonResId = R.string.app_update_update,
        secondButtonResId = R.string.app_update_no_thanks,
        firstLambda = {
            GoogleMarketConsts.openMarketForThisAppOrToastIfNotAvailable(requireContext())
        }
    ).show()
}

fun Fragment.showErrorSnackbar(message: String) {
    // Before onCreateView or after onDestroyView there is no view, so the message is dropped
    // rather than crashing.
    val rootView = view ?: return

    OlxSnackbar.make(
        view = rootView,
        duration = Snackbar.LENGTH_SHORT,
        body = message
    ).show()
}
