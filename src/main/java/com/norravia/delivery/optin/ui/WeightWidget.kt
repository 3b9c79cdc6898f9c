/*
 * Compose UI for a delivery opt-in form: a weight entry field with its label, allowed-range text
 * and error message, a row of shipment provider logos loaded from image sources, and a shared
 * colour set for text fields. DeliveryWeight holds no state of its own. It shows the weight string
 * it is given and reports each edit through onWeightChanged, so the caller must pass the new value
 * back as weight for the field to change. Whether the error is shown depends only on
 * weightHasError; the field never checks the range itself.
 */
package com.norravia.delivery.optin.ui

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.delivery.optin.models.Weight
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import kotlin.text.isBlank

/**
 * weightHasError is nullable, but only true turns on the warning icon, the error state and the
 * message; null behaves like false. If onWeightChanged is null, edits are dropped and the field
 * keeps showing weight.
 */
@Composable
fun DeliveryWeight(
    modifier: Modifier = Modifier,
    weight: String = "",
    weightHasError: Boolean? = false,
    minMaxWeight: IntRange = IntRange(1000, 20000),
    onWeightChanged: ((String) -> Unit)? = null,
) {
    val focusManager = LocalFocusManager.current
    // Both range ends are formatted through Weight's toString and used only in the description and
    // error texts, never to validate input.
    val minWeight = Weight(minMaxWeight.first).toString()
    val maxWeight = Weight(minMaxWeight.last).toString()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.dlv_post_weight_label),
            modifier = Modifier.padding(top = 24.dp),
            style = h4,
        )
        Text(
            text = stringResource(R.string.dlv_post_weight_description, minWeight, maxWeight),
            modifier = Modifier.padding(top = 16.dp),
            style = p3,
        )
        // Blank or digits-only input passes through unchanged, e.g. "1500" or " " (isBlank accepts
        // whitespace). Anything else, such as "1.5", goes through
        // WeightDecimalFormatter.formatWeightDecimal before it is reported.
        TextField(
            value = weight,
            onValueChange = {
                val newValue =
                    if (it.isBlank() || TextUtils.isDigitsOnly(it))
                        it
                    else
                        WeightDecimalFormatter.formatWeightDecimal(it)
                onWeightChanged?.invoke(newValue)
            },
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            placeholder = {
                Text(text = stringResource(R.string.dlv_post_weight_label))
            },
            trailingIcon = {
                if (weightHasError == true)
                    Image(
                        painter = painterResource(id = R.drawable.olx_ic_warning_thick_red),
                        contentDescription = null
                    )
            },
            isError = weightHasError == true,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                focusManager.clearFocus()
            }),
            colors = validatingInputFieldColors(error = false, valid = true)
        )

        // The message repeats the formatted min and max so the user sees the allowed bounds next
        // to the rejected value.
        if (weightHasError == true)
            Text(
                text = stringResource(R.string.dlv_post_weight_invalid, minWeight, maxWeight),
                style = p3.copy(color = LocalOlxColors.current.red._05_redPrimary)
            )
    }
}

@Preview(name = "Night Mode", uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "Day Mode", uiMode = UI_MODE_NIGHT_NO)
@Composable
private fun WeightWidgetPreview() {
    OlxTheme {
    }
}

/**
 * Draws one 40dp image per entry, in list order, each with 24dp trailing space. The package
 * drawable is shown while an image loads. An empty list renders an empty Row.
 */
@Composable
fun ShipmentProvidersIcons(
    modifier: Modifier = Modifier,
    providersIcons: List<String> = emptyList()
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        providersIcons.forEach {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(it)
                    .placeholder(R.drawable.olx_ic_package)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 24.dp)
                    .size(40.dp),
            )
        }
    }

}

@Preview(name = "Night Mode", uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "Day Mode", uiMode = UI_MODE_NIGHT_NO)
@Composable
private fun ShipmentProvidersIconsPreview() {
    OlxTheme {
    }
}
/**
 * The background is always grey. In both indicator branches error is checked before valid, so
 * error = true, valid = true gives red. When neither is set, the unfocused indicator is hidden,
 * but the focused one falls back to charcoal so focus stays visible.
 */
@Composable
fun validatingInputFieldColors(error: Boolean, valid: Boolean): TextFieldColors =
    TextFieldDefaults.textFieldColors(
        backgroundColor = LocalOlxColors.current.grey._03_grey,
        unfocusedIndicatorColor = when {
            error -> LocalOlxColors.current.red._05_redPrimary
            valid -> LocalOlxColors.current.teal._05_tealPrimary
            else -> Color.Transparent
        },
        disabledIndicatorColor = Color.Transparent,
        focusedIndicatorColor = when {
            error -> LocalOlxColors.current.red._05_redPrimary
            valid -> LocalOlxColors.current.teal._05_tealPrimary
            else -> LocalOlxColors.current.grey._07_charcoal
        }
    )
