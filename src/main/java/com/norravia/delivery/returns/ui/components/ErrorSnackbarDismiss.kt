/*
 * Wraps a snackbar's data as a no-argument function that dismisses that snackbar when called.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.material.SnackbarData

private class ErrorSnackbarDismiss(
    private val snackbarData: SnackbarData
) : () -> Unit {
    override fun invoke() {
        snackbarData.dismiss()
    }
}
