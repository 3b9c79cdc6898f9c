/*
 * Shared Compose pieces for the trader data screens: a note about required fields, a thick
 * divider, a bold header, and a top bar with a back arrow and an optional skip link. Colors come
 * from getTokens() and text styles from the design typography. The top bar does not take a back
 * callback; it sends back taps to the activity's back-press dispatcher.
 */
package com.norravia.useraccounts.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.ln2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import java.util.Locale

@Composable
fun FieldRequiredInfo(multipleFields: Boolean = true) {
    Text(
        modifier = Modifier.padding(top = 32.dp, bottom = 18.dp),
        text = when (multipleFields) {
            true -> stringResource(R.string.uacc_data_fields_required)
            false -> stringResource(R.string.uacc_data_field_required)
        },
        style = p4.copy(color = getTokens().text.textBrandPrimary)
    )
}

@Composable
fun TraderDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        color = getTokens().global.backgroundGlobalSecondary,
        thickness = 8.dp
    )
}

@Composable
fun TraderHeader(
    modifier: Modifier = Modifier,
    @StringRes textId: Int
) {
    Text(
        modifier = modifier,
        text = stringResource(id = textId),
        style = h2.bold().copy(color = getTokens().text.textGlobalPrimary),
    )
}

@Composable
fun TraderTopAppBar(skipClicked: (() -> Unit)?) {
    // The owner can be absent, which makes the dispatcher null; the safe call in onClick then
    // makes the back arrow do nothing.
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp)
            .padding(start = 3.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = {
                backPressedDispatcher?.onBackPressed()
            },
            content = {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(id = R.string.uacc_data_button_back_content_description)
                )
            })

        // The skip link is built only when a callback is given, so passing null leaves the bar
        // with just the back arrow.
        skipClicked?.let {
            // The weighted spacer takes up all free width in the Row, which pushes the skip text
            // to the end edge.
            Spacer(Modifier.weight(1f))

            Text(
                modifier = Modifier
                    .clickable(onClick = it)
                    .padding(4.dp),
                text = stringResource(R.string.uacc_data_button_skip).uppercase(Locale.ROOT),
                style = ln2.bold().copy(color = getTokens().text.textBrandPrimary, letterSpacing = 0.8.sp)
            )
        }
    }
}
