/*
 * Turns a BusinessDataModel into ordered label/value rows for the confirmation screen. Labels come
 * from Android string resources through the injected Resources. mapCompanyDetails gives the tax id
 * row first, then the name and address rows. mapContactDetails gives email, then phone. Both read
 * their labels through the private getString helper.
 */
package com.norravia.useraccounts.ui.steps.confirmation.mapper

import android.content.res.Resources
import androidx.annotation.StringRes
import com.norravia.ui.R
import com.norravia.useraccounts.profile.data.model.BusinessDataModel
import com.norravia.useraccounts.ui.steps.confirmation.model.BusinessDataRowItem
import javax.inject.Inject

/**
 * Maps business data to UI-ready views
 */
class BusinessDeclarationDataMapper @Inject constructor(
    private val resources: Resources,
) {
    /**
     * Returns up to nine rows. listOfNotNull drops only the tax id row, and only when taxId is
     * null. The address rows are always present and show an empty value when the address or one of
     * its fields is null. For example, a null taxId and a null address give eight rows, seven of
     * them with "" as the value.
     */
    fun mapCompanyDetails(data: BusinessDataModel) : List<BusinessDataRowItem>{
        val companyAddress = data.address
        return listOfNotNull(
            data.taxId?.let {
                BusinessDataRowItem(
                    label = getString(
                        if (data.hasVat) {
                            R.string.uacc_data_details_confirmation_vat_label
                        } else {
                            R.string.uacc_data_details_confirmation_tin_label
                        }
                    ),
                    value = it
                )
            },
            BusinessDataRowItem(
                label = getString(R.string.uacc_data_details_confirmation_name_label),
                value = data.name
            ),
            BusinessDataRowItem(
                label = getString(R.string.uacc_data_details_confirmation_street_label),
                value = companyAddress?.street.orEmpty()
            ),
            BusinessDataRowItem(
                label = getString(R.string.uacc_data_details_confirmation_house_number_label),
                value = companyAddress?.number.orEmpty()
            ),
            BusinessDataRowItem(
                label = getString(R.string.uacc_data_details_confirmation_apartment_number_label),
                value = companyAddress?.apartmentNumber.orEmpty()
            ),
            BusinessDataRowItem(
                label = getString(R.string.uacc_data_details_confirmation_postal_code_label),
                value = companyAddress?.zipCode.orEmpty()
            ),
            BusinessDataRowItem(
                label = getString(R.string.uacc_data_details_confirmation_city_label),
                value = companyAddress?.city.orEmpty()
            ),
            BusinessDataRowItem(
                label = getString(R.string.uacc_data_details_confirmation_county_label),
                value = companyAddress?.county.orEmpty()
            ),
            BusinessDataRowItem(
                label = getString(R.string.uacc_data_details_confirmation_country_label),
                value = companyAddress?.country.orEmpty()
            )
        )
    }

    /**
     * Always returns exactly two rows, email then phone, with the stored values passed through as
     * they are.
     */
    fun mapContactDetails(data: BusinessDataModel) : List<BusinessDataRowItem> {
        return listOf(
            BusinessDataRowItem(
                label = getString(R.string.uacc_data_details_confirmation_email_label),
                value = data.email
            ),
            BusinessDataRowItem(
                label = getString(R.string.uacc_data_details_confirmation_phone_label),
                value = data.phone
            )
        )
    }

    /**
     * Resolves each label when the mapping runs, so the rows hold plain strings fixed to the
     * resource configuration of that moment.
     */
    private fun getString(@StringRes id: Int) = resources.getString(id)
}
