/*
 * Shows the change-email form with sample input and an email-already-exists error. The input and
 * submit callbacks do nothing.
 */
package com.norravia.useraccounts.profile.email

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.useraccounts.profile.data.repository.exception.ChangeEmailExceptions

/**
 * Passes Modifier itself, so no size or padding is applied.
 */
internal val ChangeMailScreenPreview: @Composable () -> Unit = {
    ChangeMailContent(
        modifier = Modifier,
        emailInput = "user@mail.example",
        error = ChangeEmailExceptions.EmailExists("There is already a user with this email address"),
        onEmailInputChange = { _ -> },
        onSubmit = {},
    )
}
