/*
 * Holds a per-category price and feature table for a two-tier paid listing offer, and a Compose
 * notice saying that this listing type is not available yet. Shared feature lists feed into
 * FakeDoorVariantConfig entries. Each entry is written once for a group of category ids and then
 * flattened into one id-to-config lookup map. The notice composable reads nothing from that map
 * and takes no parameters, so its text and layout are fixed.
 */
package com.syletia.olx.monetization.presentation.variants

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3

import com.syletia.olx.monetization.R

/**
 * Public Polish labels for the two tiers, kept as constants so callers use the same spelling.
 */
const val FAKE_DOOR_STANDARD_LABEL = "Ogłoszenie Standard"
const val FAKE_DOOR_PREMIUM_PLUS_LABEL = "Ogłoszenie Premium+"

/**
 * Each pair is a display line plus a Boolean flag. The mid and premium lists differ only in the
 * refresh count of the first line, 1 against 6. These lists must stay above
 * fakeDoorCategoriesConfiguration, because top-level properties in a file initialize in textual
 * order.
 */
private val servicesMidOffers = listOf(
    "1 x odświeżenie każdego ogłoszenia" to true,
    "Spersonalizowane ogłoszenia" to true,
)

private val servicesPremiumOffers = listOf(
    "6 x odświeżenie każdego ogłoszenia" to true,
    "Spersonalizowane ogłoszenia" to true,
)

/**
 * These have the same content as the services lists but are separate instances, so editing one set
 * leaves the other unchanged.
 */
private val accommodationMidOffers = listOf(
    "1 x odświeżenie każdego ogłoszenia" to true,
    "Spersonalizowane ogłoszenia" to true,
)

private val accommodationPremiumOffers = listOf(
    "6 x odświeżenie każdego ogłoszenia" to true,
    "Spersonalizowane ogłoszenia" to true,
)

/**
 * The jobs lists have five entries and are the only lists with false flags, on their last two
 * lines. As with the other sets, the mid and premium versions differ only in the refresh count.
 */
private val jobsMidOffers = listOf(
    "Panel pracodawcy" to true,
    "1 x odświeżenie każdego ogłoszenia" to true,
    "Spersonalizowane ogłoszenia" to true,
    "Link do własnego formularza aplikacyjnego" to false,
    "Logo firmy na liście ogłoszeń" to false,
)

private val jobsPremiumOffers = listOf(
    "Panel pracodawcy" to true,
    "6 x odświeżenie każdego ogłoszenia" to true,
    "Spersonalizowane ogłoszenia" to true,
    "Link do własnego formularza aplikacyjnego" to false,
    "Logo firmy na liście ogłoszeń" to false,
)

/**
 * Each key is a list of category ids that share one config. flatMap turns every list into (id,
 * config) pairs, and toMap builds a flat Map<String, FakeDoorVariantConfig>, so all ids of a group
 * point to the same config instance. If an id appeared in two groups, toMap would keep the later
 * group's config, and get returns null for an id not listed. For example, "4405" resolves to the
 * first group, with standard 4399 and premium 7199. Prices are Ints in hundredths of the displayed
 * amount: 4399 goes with "43,99 zł". Nothing derives one from the other, so edit both together.
 */
val fakeDoorCategoriesConfiguration = mapOf(
    listOf("4391", "4405", "4419", "4433", "4446", "4457") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "43,99 zł",
        standardPeriodPrice = 4399,
        premiumPeriodDisplayName = "71,99 zł",
        premiumPeriodPrice = 7199,
        standardPeriodDescription = servicesMidOffers,
        premiumPeriodDescription = servicesPremiumOffers,
    ),
    listOf("4471") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "46,99 zł",
        standardPeriodPrice = 4699,
        premiumPeriodDisplayName = "84,99 zł",
        premiumPeriodPrice = 8499,
        standardPeriodDescription = servicesMidOffers,
        premiumPeriodDescription = servicesPremiumOffers,
    ),
    listOf("4402", "4416", "4430", "4443", "4455", "4460", "4481") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "36,99 zł",
        standardPeriodPrice = 3699,
        premiumPeriodDisplayName = "78,99 zł",
        premiumPeriodPrice = 7899,
        standardPeriodDescription = servicesMidOffers,
        premiumPeriodDescription = servicesPremiumOffers,
    ),
    listOf("4403", "4417", "4431", "4474") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "41,99 zł",
        standardPeriodPrice = 4199,
        premiumPeriodDisplayName = "89,99 zł",
        premiumPeriodPrice = 8999,
        standardPeriodDescription = servicesMidOffers,
        premiumPeriodDescription = servicesPremiumOffers,
    ),
    listOf("4395", "4409", "4423", "4436", "4476") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "41,99 zł",
        standardPeriodPrice = 4199,
        premiumPeriodDisplayName = "96,99 zł",
        premiumPeriodPrice = 9699,
        standardPeriodDescription = servicesMidOffers,
        premiumPeriodDescription = servicesPremiumOffers,
    ),
    listOf("4396", "4410", "4424", "4473") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "36,99 zł",
        standardPeriodPrice = 3699,
        premiumPeriodDisplayName = "66,99 zł",
        premiumPeriodPrice = 6699,
        standardPeriodDescription = servicesMidOffers,
        premiumPeriodDescription = servicesPremiumOffers,
    ),
    listOf("4398", "4412", "4426", "4439", "4451", "4458", "4480") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "43,99 zł",
        standardPeriodPrice = 4399,
        premiumPeriodDisplayName = "75,99 zł",
        premiumPeriodPrice = 7599,
        standardPeriodDescription = servicesMidOffers,
        premiumPeriodDescription = servicesPremiumOffers,
    ),
    listOf("1816") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "28,99 zł",
        standardPeriodPrice = 2899,
        premiumPeriodDisplayName = "68,99 zł",
        premiumPeriodPrice = 6899,
        standardPeriodDescription = accommodationMidOffers,
        premiumPeriodDescription = accommodationPremiumOffers,
    ),
    listOf("2515", "1733") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "144,90 zł",
        standardPeriodPrice = 14490,
        premiumPeriodDisplayName = "282,90 zł",
        premiumPeriodPrice = 28290,
        standardPeriodDescription = jobsMidOffers,
        premiumPeriodDescription = jobsPremiumOffers,
    ),
    listOf("1737", "1738", "1739") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "134,90 zł",
        standardPeriodPrice = 13490,
        premiumPeriodDisplayName = "242,90 zł",
        premiumPeriodPrice = 24290,
        standardPeriodDescription = jobsMidOffers,
        premiumPeriodDescription = jobsPremiumOffers,
    ),
    listOf("1863", "1864", "1865") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "102,90 zł",
        standardPeriodPrice = 10290,
        premiumPeriodDisplayName = "223,90 zł",
        premiumPeriodPrice = 22390,
        standardPeriodDescription = jobsMidOffers,
        premiumPeriodDescription = jobsPremiumOffers,
    ),
    listOf("1797") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "160,90 zł",
        standardPeriodPrice = 16090,
        premiumPeriodDisplayName = "335,90 zł",
        premiumPeriodPrice = 33590,
        standardPeriodDescription = jobsMidOffers,
        premiumPeriodDescription = jobsPremiumOffers,
    ),
    listOf("3903", "3904") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "154,90 zł",
        standardPeriodPrice = 15490,
        premiumPeriodDisplayName = "323,90 zł",
        premiumPeriodPrice = 32390,
        standardPeriodDescription = jobsMidOffers,
        premiumPeriodDescription = jobsPremiumOffers,
    ),
    listOf("2509", "2511", "2513", "2514") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "148,90 zł",
        standardPeriodPrice = 14890,
        premiumPeriodDisplayName = "291,90 zł",
        premiumPeriodPrice = 29190,
        standardPeriodDescription = jobsMidOffers,
        premiumPeriodDescription = jobsPremiumOffers,
    ),
    listOf("2520", "2521", "2522", "2523", "2524", "2525") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "163,90 zł",
        standardPeriodPrice = 16390,
        premiumPeriodDisplayName = "319,90 zł",
        premiumPeriodPrice = 31990,
        standardPeriodDescription = jobsMidOffers,
        premiumPeriodDescription = jobsPremiumOffers,
    ),
    listOf("2445") to FakeDoorVariantConfig(
        standardPeriodDisplayName = "169,90 zł",
        standardPeriodPrice = 16990,
        premiumPeriodDisplayName = "336,90 zł",
        premiumPeriodPrice = 33690,
        standardPeriodDescription = jobsMidOffers,
        premiumPeriodDescription = jobsPremiumOffers,
    ),
).flatMap { (categoryIds, params) ->
    categoryIds.map { categoryId -> categoryId to params }
}.toMap()

/**
 * A static notice with a headline beside an icon, then an explanatory paragraph, with all Polish
 * text hard-coded here.
 */
@Composable
fun SingleVariantFakeDoorMessage() {
    // The outer column applies the 16dp padding once around both the headline row and the
    // paragraph.
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // align(CenterVertically) overrides the Row's Top alignment for this child only, so
            // the 60dp icon centres against the headline when it wraps. Color.Unspecified keeps
            // the vector's own colours instead of tinting it, and the null contentDescription
            // keeps it out of accessibility output.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_success_offline),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.CenterVertically),
                tint = Color.Unspecified,
            )
            // Inside a Row the 20dp size acts as the horizontal gap between the icon and the
            // headline.
            Spacer(modifier = Modifier.size(20.dp))
            // The headline uses bold h4 with the global primary text token. Start alignment keeps
            // it flush with the icon side.
            Text(
                text = "Tego typu ogłoszenia nie są jeszcze dostępne",
                style = h4.bold().copy(color = tokens.text.textGlobalPrimary),
                textAlign = TextAlign.Start,
            )
        }

        // This is the vertical gap between the headline row and the paragraph, because it sits
        // directly in the Column.
        Spacer(modifier = Modifier.size(20.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The paragraph uses p3 in the brand primary colour and is centred within its own
            // bounds, unlike the start-aligned headline.
            Text(
                text = "Odnotowaliśmy Twoje zainteresowanie. Pomoże nam to opracować nowe oferty, które będą najlepiej odpowiadać Twoim potrzebom. Aby kontynuować, wybierz inny typ ogłoszenia.",
                style = p3.copy(color = tokens.text.textBrandPrimary),
                textAlign = TextAlign.Center,
            )
        }
    }
}

// Background colors are ARGB values: opaque white and opaque black
@Preview(name = "Light", showBackground = true, backgroundColor = -1L)
@Preview(name = "Dark", showBackground = true, backgroundColor = -16777216L, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
@Suppress("unused")
private fun SingleVariantFakeDoorMessagePreview() {
    // Each preview wraps the notice in OlxTheme so the theme applies under both the light and the
    // night uiMode setups declared above.
    OlxTheme {
        SingleVariantFakeDoorMessage()
    }
}
