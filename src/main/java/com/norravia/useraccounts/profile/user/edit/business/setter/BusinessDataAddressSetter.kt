package com.norravia.useraccounts.profile.user.edit.business.setter

/**
 * Field changes of the business address form. A null apartment number or county removes that
 * field from the form.
 */
interface BusinessDataAddressSetter {
    fun onStreetChanged(value: String)
    fun onStreetNumberChanged(value: String)
    fun onApartmentNumberChanged(value: String?)
    fun onZipCodeChanged(value: String)
    fun onCityChanged(value: String)
    fun onCountyChanged(value: String?)
    fun onCountryCodeChanged(value: String?)
    fun onCountryChanged(value: String)
    fun setCountryEnabled(enabled: Boolean)
}
