/*
 * Holds the fixed test tag strings that the business declaration screens attach to their UI, so
 * tests can find screens, headers, form fields and actions by tag. A lookup only matches when the
 * screen and the test use the same constant. createItemTag derives a separate tag for each row of
 * a repeated list.
 */
package com.norravia.useraccounts.ui.steps

internal object BusinessDeclarationTestTags {

    const val COUNTRY_LIST_SCREEN = "CountryListScreen"

    const val COUNTRY_SELECTION_SCREEN = "CountrySelectionScreen"

    const val DECLARATION_FORM_SCREEN = "DeclarationFormScreen"

    const val COMPANY_DETAIL_ITEM = "CompanyItem"

    const val CONTACT_DETAIL_ITEM = "ContactItem"

    const val CONFIRMATION_SCREEN = "ConfirmationScreen"

    const val CONFIRMATION_HEADER = "ConfirmationHeader"

    const val TAX_SCREEN = "TaxScreen"

    const val CONTACT_DETAILS_SCREEN = "ContactDetailsScreen"

    const val CONTACT_DETAILS_EMAIL = "ContactDetailsEmail"

    const val CONTACT_DETAILS_PHONE = "ContactDetailsPhone"

    const val RESULT_SCREEN = "ResultScreen"

    const val RESULT_HEADER = "ResultHeader"

    const val RESULT_DESCRIPTION = "ResultDescription"

    const val RESULT_PRIMARY_ACTION = "ResultPrimaryAction"

    const val RESULT_SECONDARY_ACTION = "ResultSecondaryAction"

    const val ADDRESS_SCREEN = "AddressScreen"

    const val LIST_VIEW = "ListView"

    const val DECLARATION_FORM_NAME = "DeclarationFormName"

    const val DECLARATION_FORM_STREET = "DeclarationFormStreet"

    const val DECLARATION_FORM_HOUSE_NUMBER = "DeclarationFormHouseNumber"

    const val DECLARATION_FORM_APARTMENT_NUMBER = "DeclarationFormApartmentNumber"

    const val DECLARATION_FORM_POSTAL_CODE = "DeclarationFormPostalCode"

    const val DECLARATION_FORM_CITY = "DeclarationFormCity"

    const val DECLARATION_FORM_COUNTY = "DeclarationFormCounty"

    const val DECLARATION_FORM_COUNTRY = "DeclarationFormCountry"

    const val DECLARATION_FORM_TIN = "DeclarationFormTIN"

    /**
     * Joins prefix and index with an underscore, so createItemTag(LIST_VIEW, 3) gives
     * "ListView_3". The index is used as given: zero or negative values still give a tag, and
     * equal inputs always give equal tags.
     */
    fun createItemTag(prefix: String, index: Int): String {
        return "${prefix}_${index}"
    }
}
