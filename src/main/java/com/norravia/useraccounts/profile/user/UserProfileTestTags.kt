/*
 * Collects the Compose test tag strings for the profile screens, so that UI tests can find nodes
 * by a shared name.
 */
package com.norravia.useraccounts.profile.user

object UserProfileTestTags {
    /**
     * Tags for the profile header's Facebook icon and tooltip.
     */
    const val HEADER_FACEBOOK_ICON = "HeaderFacebookIcon"
    const val HEADER_TOOLTIP = "HeaderTooltip"

    /**
     * Tags for a section header's edit button and tooltip.
     */
    const val SECTION_HEADER_EDIT_BUTTON = "SectionHeaderEditButton"
    const val SECTION_HEADER_TOOLTIP = "SectionHeaderTooltip"

    /**
     * Tags for the basic data section, its empty form and each of its fields.
     */
    const val BASIC_DATA_EMPTY = "BasicDataEmpty"
    const val BASIC_DATA_SECTION = "BasicDataSection"
    const val BASIC_DATA_NAME = "BasicDataName"
    const val BASIC_DATA_PHONE = "BasicDataPhone"
    const val BASIC_DATA_LOCATION = "BasicDataLocation"

    /**
     * Tags for the company details section, one per field and one per address part.
     */
    const val COMPANY_DETAILS_SECTION = "CompanyDetailsSection"
    const val COMPANY_DETAILS_NAME = "CompanyDetailsName"
    const val COMPANY_DETAILS_VERIFICATION_STATE = "CompanyDetailsVerificationState"
    const val COMPANY_DETAILS_TAX_ID = "CompanyDetailsTaxId"
    const val COMPANY_DETAILS_CONTACT_EMAIL = "CompanyDetailsEmail"
    const val COMPANY_DETAILS_CONTACT_NUMBER = "CompanyDetailsContactNumber"
    const val COMPANY_DETAILS_ADDRESS = "CompanyDetailsAddress"
    const val COMPANY_DETAILS_ADDRESS_COUNTY = "CompanyDetailsAddressCounty"
    const val COMPANY_DETAILS_ADDRESS_CITY = "CompanyDetailsAddressCity"
    const val COMPANY_DETAILS_ADDRESS_ZIP_CODE = "CompanyDetailsAddressZipCode"
    const val COMPANY_DETAILS_ADDRESS_STREET = "CompanyDetailsAddressStreet"
    const val COMPANY_DETAILS_ADDRESS_STREET_NUMBER = "CompanyDetailsAddressStreetNumber"
    const val COMPANY_DETAILS_ADDRESS_APARTMENT_NUMBER = "CompanyDetailsAddressApartmentNumber"
    const val COMPANY_DETAILS_ADDRESS_COUNTRY = "CompanyDetailsAddressCountry"

    /**
     * Tags for the company contact section. Their values differ from the similarly named
     * COMPANY_DETAILS_CONTACT_ entries above, so the two sets never collide.
     */
    const val COMPANY_CONTACT_DETAILS_SECTION = "CompanyContactDetailsSection"
    const val COMPANY_CONTACT_DETAILS_EMAIL = "CompanyContactDetailsEmail"
    const val COMPANY_CONTACT_DETAILS_CONTACT_NUMBER = "CompanyContactDetailsContactNumber"

    /**
     * Tags for the loading and error states.
     */
    const val FULL_SCREEN_PROGRESS_INDICATOR = "FullScreenProgressIndicator"
    const val ERROR = "Error"
}
