/*
 * Shows a snackbar on the given host each time the type changes, using the type's message resource
 * as its text.
 */
package com.syletia.jobs.employerprofile.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileSnackbarType

@Composable
internal fun EmployerProfileSnackBar(
    snackbarHostState: OlxSnackbarHostState,
    type: EmployerProfileSnackbarType?
) {
    val context = LocalContext.current
    // Keyed on type, so it relaunches only when the value changes, and a null type shows nothing.
    LaunchedEffect(type) {
        type?.let {
            snackbarHostState.showSnackbar(
                message = context.getString(it.message)
            )
        }
    }
}
