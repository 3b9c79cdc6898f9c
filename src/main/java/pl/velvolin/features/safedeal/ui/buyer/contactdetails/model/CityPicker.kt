package pl.velvolin.features.safedeal.ui.buyer.contactdetails.model

import pl.velvolin.features.safedeal.domain.model.safedeal.City

/** The host of a delivery picker, told of the buyer's choice. */
interface CityPicker {
    fun onCitySelected(city: City)
}
