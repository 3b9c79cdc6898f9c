/*
 * Bundles an optional snackbar type and a login-opening flag; the defaults request neither.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.model

data class EmployerProfileEvent(
    val snackbarType: EmployerProfileSnackbarType? = null,
    val shouldOpenLogin: Boolean = false
)
