/*
 * Renders an ad's attributes as a wrapping row of bordered chips. AdParamsSection asks
 * buildAdParamsItems for an ordered list of items, then destructures each into text, color and
 * icon for AdParamsChip. The items come from the business flag, the listable params, the delivery
 * flag and the partner code, and skipped entries are dropped. Tapping any chip copies its text to
 * the clipboard and then calls the one shared onParamsClick callback. The builders are composable
 * because they read string and drawable resources and the local context.
 */
package com.norravia.ad.ui.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.ad.ext.addSmallInsideSup
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.Partner
import com.norravia.common.data.openapi.extension.partnerCode
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Composable
fun AdParamsSection(
    ad: Ad,
    params: List<AdParam>,
    includeDelivery: Boolean,
    modifier: Modifier = Modifier,
    onParamsClick: () -> Unit = {},
) {
    val items = buildAdParamsItems(
        ad = ad,
        list = params,
        includeDelivery = includeDelivery,
    )

    // With an unbounded item count per row, chips wrap only when the row runs out of width.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = Int.MAX_VALUE,
    ) {
        items.forEach { (text, color, icon) ->
            AdParamsChip(
                text = text,
                color = color,
                icon = icon,
                onParamsClick = onParamsClick
            )
        }
    }
}

@Composable
private fun AdParamsChip(
    text: String,
    color: Color?,
    icon: Painter?,
    onParamsClick: () -> Unit = {},
) {
    // A null color falls back to theme colors; a given color tints the border, the icon and the
    // text alike.
    val borderColor = color ?: LocalOlxColors.current.grey._04_grey
    val contentColor = color ?: tokens.text.textGlobalPrimary
    val clipboardManager: ClipboardManager = LocalClipboardManager.current

    // The outer 3dp padding sits outside the border and spaces the chips apart; the inner padding
    // sits inside the border.
    Row(
        modifier = Modifier
            .padding(3.dp)
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.let {
            // The icon is decorative, so it has no content description and takes the chip's text
            // color.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = contentColor,
            )
        }

        Text(
            text = text,
            // Tapping a chip copies its text to the clipboard
            modifier = Modifier.clickable {
                clipboardManager.setText(annotatedString = AnnotatedString(text))
                // The callback runs only after the text has been placed on the clipboard.
                onParamsClick()
            },
            color = contentColor,
            style = p3,
        )
    }
}

/**
 * Order is fixed: business chip, then the params in input order, then delivery, then partner;
 * filterNotNull removes the skipped ones, so all-false input yields an empty row.
 */
@Composable
private fun buildAdParamsItems(
    ad: Ad,
    list: List<AdParam>,
    includeDelivery: Boolean,
) = listOf(
    buildBusinessItemIfBusiness(ad),
    *buildParamsItems(list).toTypedArray(),
    buildDeliveryItemIfDelivery(includeDelivery),
    buildPartnerItemIfPartnerEligible(ad),
).filterNotNull()

@Composable
private fun buildBusinessItemIfBusiness(ad: Ad): AdParamsItem? {
    if (!ad.isBusiness) return null
    return AdParamsItem(text = stringResource(id = R.string.company))
}

@Composable
private fun buildDeliveryItemIfDelivery(includeDelivery: Boolean): AdParamsItem? {
    if (!includeDelivery) return null
    return AdParamsItem(
        text = stringResource(id = R.string.olx_delivery),
        icon = painterResource(id = R.drawable.olx_ic_delivery_thick),
    )
}

@Composable
private fun buildParamsItems(list: List<AdParam>) = list.map { param ->
    val context = LocalContext.current
    // Keyed on param and context, so the formatter is rebuilt only when either changes; lazy
    // defers building it until first read.
    val paramFormatter by remember(param, context) {
        lazy { param.getValueParamFormatter(context) }
    }
    val text by remember(param, context) {
        lazy {
            // A null name becomes an empty label part.
            val name = param.name?.addSmallInsideSup() ?: ""
            val value = paramFormatter.shortFormattedLabel.addSmallInsideSup()
            // Checkboxes and empty values show just the name, otherwise "name: value", e.g. a name
            // of Rooms with value 3 gives roughly "Rooms: 3".
            if (param.isCheckbox() || value.isEmpty()) name
            else "$name: $value"
        }
    }
    // Non-listable params and checkboxes whose raw value is "0" map to null; the lazy text is read
    // only in the else branch, so skipped params are never formatted.
    return@map when {
        !param.isListable() -> null
        param.isCheckbox() && paramFormatter.value == "0" -> null
        else -> AdParamsItem(text = text)
    }
}

@Composable
private fun buildPartnerItemIfPartnerEligible(ad: Ad): AdParamsItem? {
    // No partner code means no chip; codes outside the list below also return null.
    val partnerCode = ad.partnerCode ?: return null
    val labelRes = when (partnerCode) {
        "standvirtual" -> com.norravia.ad.ui.R.string.partner_stanvirtual
        "imovirtual", "imoplataforma" -> com.norravia.ad.ui.R.string.partner_imovirtual
        else -> null
    } ?: return null

    return AdParamsItem(
        text = stringResource(R.string.ad_from_partner) + ": " + stringResource(labelRes),
    )
}

@Preview
@Preview(uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun AdParamsSectionPreview() {
    // A business ad with a mapped partner code, so the preview shows chips from several builders
    // at once.
    val ad = Ad(
        id = "123",
        isBusiness = true,
        partner = Partner(code = "imovirtual")
    )
    val params = listOf(
        AdParam(
            key = "1",
            name = "Name 1",
            type = "checkboxes",
            value = hashMapOf("label" to "Label", "key" to "Key")
        ),
        AdParam(
            key = "2",
            name = "Name 2",
            type = "type2",
            value = hashMapOf(),
        )
    )

    OlxTheme {
        Surface(
            color = tokens.global.backgroundGlobalPrimary,
        ) {
            // includeDelivery is true, so the delivery chip with its icon appears too.
            AdParamsSection(ad, params, includeDelivery = true, modifier = Modifier.fillMaxWidth())
        }
    }
}
