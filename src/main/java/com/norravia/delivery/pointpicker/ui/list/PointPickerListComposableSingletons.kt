/*
 * Keeps composable lambdas as fields of an object, so each is a single shared instance. One is a
 * padded divider for list rows. The other is a PointPickerList filled with five hard-coded sample
 * points whose clicks do nothing.
 */
package com.norravia.delivery.pointpicker.ui.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxDivider
import kotlin.random.Random

object PointPickerListComposableSingletons {
    /**
     * The LazyItemScope receiver means this can only be invoked inside a lazy list item. The
     * divider is inset 16 dp on both sides.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        OlxDivider(Modifier.padding(horizontal = 16.dp))
    }

    /**
     * Random.nextFloat() returns values in [0, 1), so every sample distance is under 1000 and
     * formattedDistance shows "0 m". The values are drawn again each time this lambda runs.
     */
    internal val lambda2: @Composable () -> Unit = {

            PointPickerList(
                pickupPoints = listOf(
                    NearByPoint(
                        id = "0",
                        label = "Poczta Polska 1",
                        address = "address",
                        distance = Random.nextFloat(),
                        openingHours = "Mo-Wd: 08:00 - 19:00 | Th-Fr: 10:00 - 16:00\nSa: 9:00-16:00 | Su: Closed "
                    ),
                    NearByPoint(
                        id = "2",
                        label = "Poczta Polska 141",
                        address = "Another street name 1534",
                        distance = Random.nextFloat(),
                        openingHours = "Mo-Wd: 08:00 - 19:00 | Th-Fr: 10:00 - 16:00\nSa: 9:00-16:00 | Su: Closed "
                    ),
                    NearByPoint(
                        id = "3",
                        label = "Poczta Polska 1132",
                        address = "Another street name 123",
                        distance = Random.nextFloat(),
                        openingHours = "never ever"
                    ),
                    NearByPoint(
                        id = "4",
                        label = "Poczta Polska 1241",
                        address = "Another street name 434",
                        distance = Random.nextFloat(),
                        openingHours = "never ever"
                    ),
                    NearByPoint(
                        id = "5",
                        label = "Poczta Polska 1412",
                        address = "Another street name 1554",
                        distance = Random.nextFloat(),
                        openingHours = "never ever"
                    ),
                ),
                onItemClick = {

                },
            )


    }
}
