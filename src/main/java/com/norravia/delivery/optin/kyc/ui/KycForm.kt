/*
 * Lays out a full-width KYC form block. A header row shows an optional operator logo beside an
 * optional title, and below it come an optional description slot and the required content slot.
 * Callers pass composable lambdas, so this function sets only order and alignment. Light and dark
 * previews render it with a sample title and body text.
 */
package com.norravia.delivery.optin.kyc.ui

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.optin.kyc.R
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.h4

/**
 * Used as the logo image's accessibility content description; it is internal, so other code in the
 * module can refer to the same text.
 */
internal const val CONTENT_DESCRIPTION_OPERATOR_LOGO = "operator logo"

@Composable
internal fun KycForm(
    modifier: Modifier = Modifier,
    @DrawableRes operatorIcon: Int? = null,
    @StringRes title: Int? = null,
    description: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With no icon, the row holds only the title with no leading gap, because the 16dp end
            // padding comes with the logo.
            operatorIcon?.let { id ->
                Image(
                    painter = painterResource(id),
                    contentDescription = CONTENT_DESCRIPTION_OPERATOR_LOGO,
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            // A null title still renders an empty Text, so the row keeps its text element even
            // when no title is given.
            Text(
                text = title?.let { stringResource(it) } ?: "",
                style = h4
            )
        }
        // When a description is given, it is placed between the header row and the content.
        description?.invoke()
        content.invoke()
    }
}

@Composable
@Preview(name = "Light mode", uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", uiMode = UI_MODE_NIGHT_YES)
private fun PreviewKycView() {
    OlxTheme {
        KycForm(
            title = com.norravia.ui.R.string.kyc_startShipping
        ) {
            Text(stringResource(com.norravia.ui.R.string.kyc_pan_info))
        }
    }
}
