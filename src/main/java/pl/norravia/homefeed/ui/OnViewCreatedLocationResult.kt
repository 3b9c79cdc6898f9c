/*
 * Hands a received city location to the location helper; a null result is ignored and nothing is
 * called.
 */
package pl.norravia.homefeed.ui

import pl.norravia.location.viewmodel.UserCityLocationResult
import pl.velvolin.fragments.categories.v2.AdsListLocationHelper

internal suspend fun onViewCreatedLocationResult(
    locationHelper: AdsListLocationHelper,
    result: UserCityLocationResult?,
) {
    if (result != null) {
        locationHelper.onReceivedCityLocation(result)
    }
}
