/*
 * Renders a buyer information card in Compose: a bold title, then one label and value row per
 * field, with dividers between rows. BuyerInformationWidget collects a StateFlow of the UI state
 * and passes each field to BuyerItem, which places the label at the start edge and the value at
 * the end edge. Rows of phone-number type show their value as a link and forward taps to the
 * optional callback, which is the only interaction the card offers.
 */
package com.norravia.delivery.pl.impl.ui.buyerinformationwidget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p3

import kotlinx.coroutines.flow.StateFlow

@Composable
fun BuyerInformationWidget(
    buyerInfoUiState: StateFlow<BuyerInfoUiState?>,
    onCounterPartPhoneClick: (() -> Unit)? = null
) {
    OlxTheme {
        Surface {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Collecting inside the composition makes each new emission recompose the column;
                // a null value leaves the surface empty apart from its padding.
                val state = buyerInfoUiState.collectAsState()

                state.value?.let {
                    Text(
                        modifier = Modifier.padding(bottom = 24.dp),
                        text = stringResource(id = it.title),
                        style = h4.bold()
                    )

                    // Field names come from string resources, while values are plain strings; a
                    // null value is shown as an empty string, so the row still appears with its
                    // label.
                    it.listOfFields.forEachIndexed { index, info ->
                        BuyerItem(
                            fieldName = stringResource(id = info.name),
                            fieldValue = info.value ?: "",
                            fieldType = info.type,
                            modifier = Modifier.padding(vertical = 12.dp),
                            onCounterPartPhoneClick = onCounterPartPhoneClick
                        )
                        // Divider only between items, not after the last one
                        if (index < it.listOfFields.size - 1) OlxDivider()
                    }
                }
            }
        }
    }
}

@Composable
fun BuyerItem(
    fieldName: String,
    fieldValue: String,
    modifier: Modifier = Modifier,
    fieldType: FieldType,
    onCounterPartPhoneClick: (() -> Unit)? = null,
) {
    // The caller's modifier is extended with fillMaxWidth so that the label at CenterStart and the
    // value at CenterEnd sit at opposite edges of the row.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterStart),
            style = p3.copy(color = tokens.text.textGlobalSecondary),
            text = fieldName,
        )
        if (fieldType == FieldType.PHONE_NUMBER){
            Text(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable {
                        // With no callback passed, the link still accepts taps but does nothing.
                        onCounterPartPhoneClick?.invoke()
                    },
                style = p3.link(),
                text = fieldValue,
            )
        } else {
            Text(
                modifier = Modifier.align(Alignment.CenterEnd),
                style = p3,
                text = fieldValue,
            )
        }
    }
}
