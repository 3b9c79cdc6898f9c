package com.norravia.delivery.sellerconfirmation.success

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow

// Value and pluralized unit, joined by a non-breaking space.
@Composable
internal fun DurationWindow.asString(): String =
    "${value}\u00A0${
        pluralStringResource(
            unit.resource, value
        )
    }"

/**
 * The string resource takes two arguments: the label first, then the formatted duration such as "3
 * days".
 */
@Composable
internal fun textProviderWithDurationValueAndUnit(
    @StringRes resId: Int, label: String, window: DurationWindow
): String {
    // The duration is resolved here with the current locale's plural rules before being passed as
    // a format argument.
    return stringResource(
        id = resId, formatArgs = arrayOf(
            label, window.asString()
        )
    )
}
