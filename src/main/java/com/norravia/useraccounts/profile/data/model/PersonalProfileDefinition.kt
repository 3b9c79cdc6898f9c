/*
 * Turns an account response into a profile model, converting integer flags to Booleans and copying
 * person into personName.
 */
package com.norravia.useraccounts.profile.data.model

import com.norravia.useraccounts.profile.data.source.account.model.PersonalProfileDefinitionResponse

data class PersonalProfileDefinition (
    val isAutocompleteDisabledOn: Boolean = false,
    val cityId: String? = null,
    val districtId: String? = null,
    val isHideUserAdsOn: Boolean? = false,
    val locationLabel: String? = null,
    val personName: String? = null,
    val phone: String? = null
)

/**
 * Only the value 1 counts as true, so autocompleteDisabled 0 or 2 gives false; with the seller
 * profile hidden, hideUserAds 1 gives true.
 */
fun PersonalProfileDefinitionResponse.mapToModel(sellerProfileVisible: Boolean) = PersonalProfileDefinition(
    isAutocompleteDisabledOn = autocompleteDisabled == 1,
    cityId = cityId,
    districtId = districtId,
    // Left unset when the seller profile is visible
    isHideUserAdsOn = (hideUserAds == 1).takeIf { !sellerProfileVisible },
    locationLabel = locationLabel,
    personName = person,
    phone = phone
)
