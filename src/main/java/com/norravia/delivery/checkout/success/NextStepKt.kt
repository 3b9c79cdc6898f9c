/*
 * Formats a two-argument string resource with the window's value as text and the unit's plural
 * label chosen by that value. For example, value 3 gives "3" plus the unit's plural form for count
 * 3.
 */
@file:JvmName("NextStepKt")

package com.norravia.delivery.checkout.success

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow

@Composable
fun @receiver:StringRes Int.textWithDurationValueAndUnit(
    durationWindow: DurationWindow,
) = stringResource(
    id = this,
    durationWindow.value.toString(),
    pluralStringResource(
        id = durationWindow.unit.resource,
        count = durationWindow.value
    )
)
