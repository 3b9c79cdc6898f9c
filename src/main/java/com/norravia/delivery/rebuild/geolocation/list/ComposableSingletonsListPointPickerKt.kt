/*
 * Provides four fixed composable blocks, each rendering ListPointPicker under Flow.Checkout with
 * its own ListState and an onAction that ignores every action. Between them they cover the initial
 * state, a known address with both point lists empty, lists built from fakeServicePoints, and the
 * error field set. Each block is held as a val of this object, so it is created once and reused.
 */
package com.norravia.delivery.rebuild.geolocation.list

import androidx.compose.runtime.Composable
import com.norravia.delivery.rebuild.fakeServicePoints
import com.norravia.delivery.rebuild.geolocation.Coordinates
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.toNearbyPoint

internal object ComposableSingletonsListPointPickerKt {
    /**
     * Unlike the other three, this one starts from ListState.Initial rather than the ListState
     * constructor.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ListPointPicker(
            state = ListState.Initial(
            ),
            onAction = {
            },
            flow = Flow.Checkout,
        )
    }
    /**
     * The address has an empty id and coordinates 1.0, 2.0, but neither list holds any points.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ListPointPicker(
            state = ListState(
                address = Address(
                    id = "",
                    coordinates = Coordinates(
                        latitude = 1.0,
                        longitude = 2.0,
                    ),
                ),
                filteredNearbyPointList = listOf(),
                closestServicePointList = listOf(),
            ),
            onAction = {
            },
            flow = Flow.Checkout,
        )
    }
    /**
     * The nearby list maps fakeServicePoints, while closestServicePointList takes the same points
     * unmapped.
     */
    internal val lambda_3: @Composable () -> Unit = {
        ListPointPicker(
            state = ListState(
                filteredNearbyPointList = fakeServicePoints
                    .map {
                        // Both providers ignore their arguments, so every point gets the window
                        // 10:00-15:00 and a distance of 1f, whatever the address.
                        it.toNearbyPoint(
                            userAddress = Address(
                                id = "",
                                coordinates = Coordinates(
                                    latitude = 1.0,
                                    longitude = 2.0,
                                ),
                            ),
                            closestAvailableDate = { _, _ ->
                                "10:00-15:00"
                            },
                            distanceFromUser = { _, _ ->
                                1f
                            },
                        )
                    },
                closestServicePointList = fakeServicePoints,
            ),
            onAction = {
            },
            flow = Flow.Checkout,
        )
    }
    /**
     * Only nearbyPointsError is given, so every other field keeps its default.
     */
    internal val lambda_4: @Composable () -> Unit = {
        ListPointPicker(
            state = ListState(
                nearbyPointsError = NearbyPointsError,
            ),
            onAction = {
            },
            flow = Flow.Checkout,
        )
    }
}
