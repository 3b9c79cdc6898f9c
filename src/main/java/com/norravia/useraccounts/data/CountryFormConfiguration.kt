/*
 * Holds per-market setups for the business declaration form: each key maps to a FormConfiguration
 * whose required fields extend one shared base list.
 */
package com.norravia.useraccounts.data

import com.norravia.useraccounts.datacollection.BusinessDeclarationField
import com.norravia.useraccounts.datacollection.FormConfiguration

internal object CountryFormConfiguration {
    /**
     * Base fields that both listed markets require; each entry adds one extra field to this list.
     */
    private val defaultRequiredFields = listOf(
        BusinessDeclarationField.NAME,
        BusinessDeclarationField.STREET,
        BusinessDeclarationField.STREET_NUMBER,
        BusinessDeclarationField.CITY,
        BusinessDeclarationField.COUNTRY,
        BusinessDeclarationField.PHONE,
        BusinessDeclarationField.EMAIL,
        BusinessDeclarationField.TAX_ID
    )

    /**
     * For "olxpl", ZIP_CODE becomes required and COUNTY is hidden; "olxro" requires COUNTY and
     * does not override hiddenFields, so it uses whatever FormConfiguration itself provides.
     */
    val countryFormConfigurations = mapOf(
        "olxpl" to object : FormConfiguration {
            override val requiredFields: List<BusinessDeclarationField> =
                defaultRequiredFields + BusinessDeclarationField.ZIP_CODE

            override val hiddenFields: List<BusinessDeclarationField> =
                listOf(BusinessDeclarationField.COUNTY)
        },
        "olxro" to object : FormConfiguration {
            override val requiredFields: List<BusinessDeclarationField> =
                defaultRequiredFields + BusinessDeclarationField.COUNTY
        }
    )
}
