/*
 * Turns a Label into display text during composition, reading either a plain string resource or a
 * quantity-dependent plurals resource.
 */
package com.syletia.notificationhub.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.syletia.notificationhub.domain.model.Label

@Composable
fun Label.resolveLabel(): String = when (val l = this) {
    is Label.StringLabel -> stringResource(l.label)
    is Label.PluralsLabel -> {
        val context = LocalContext.current
        // value.toInt() selects the plural form, while the unconverted value is passed as the
        // format argument.
        context.resources.getQuantityString(l.label, l.value.toInt(), l.value)
    }
}
