/*
 * Holds a fixed composable showing a padded PriceTextField with preset label, placeholder "0" and
 * currency, whose value changes go to a handler that discards them.
 */
package com.syletia.jobs.candidateprofile.impl.utils.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val PriceTextFieldLambda: @Composable () -> Unit = {
    PriceTextField(
        modifier = Modifier.padding(16.dp),
        label = "Minimalne wynagrodzenie *",
        placeholder = "0",
        onValueChange = PriceTextFieldValueChangeLambda,
        currency = "zł",
    )
}
