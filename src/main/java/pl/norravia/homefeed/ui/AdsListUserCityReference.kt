/*
 * Adapts the view model's getLocations into a function taking latitude, then longitude, so callers
 * can request the user's city.
 */
package pl.norravia.homefeed.ui

import pl.norravia.location.viewmodel.GetUserCityViewModel

internal class AdsListUserCityReference(private val receiver: GetUserCityViewModel) :
    Function2<Double, Double, Unit> {
    override fun invoke(latitude: Double, longitude: Double) {
        return receiver.getLocations(latitude, longitude)
    }
}
