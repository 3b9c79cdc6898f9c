package com.syletia.jobs.employerprofile.views.model

import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileSnackbarType

/**
 * A one-shot snackbar of the job offers screen; [shouldOpenLogin] asks the screen to open login
 * (a logged-out user who has just observed an offer).
 */
data class SnackbarEvent(
    val snackbarType: EmployerProfileSnackbarType?,
    val shouldOpenLogin: Boolean = false,
)
