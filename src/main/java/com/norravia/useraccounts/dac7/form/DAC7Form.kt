/*
 * Maps each seller kind to the four section descriptors of the DAC7 form: user details, address,
 * tax details and residency. Each constant takes the matching variant from every section's info
 * type, so the form can read any section's setup from one chosen value.
 */
package com.norravia.useraccounts.dac7.form

import com.norravia.useraccounts.dac7.form.address.AddressSectionInfo
import com.norravia.useraccounts.dac7.form.residency.ResidencySectionInfo
import com.norravia.useraccounts.dac7.form.taxDetails.TaxDetailsSectionInfo
import com.norravia.useraccounts.dac7.form.userDetails.UserDetailsSectionInfo

/**
 * All four fields share the common SectionInfo type, so the compiler does not check that an
 * entry's variants match each other.
 */
enum class DAC7Form(
    val userDetailsSectionInfo: SectionInfo,
    val addressSectionInfo: SectionInfo,
    val taxDetailsSectionInfo: SectionInfo,
    val residencySectionInfo: SectionInfo,
) {
    /**
     * PrivateUser and BusinessUser take the Private and Business variants, so entry names differ
     * from variant names there.
     */
    PrivateUser(
        userDetailsSectionInfo = UserDetailsSectionInfo.Private,
        addressSectionInfo = AddressSectionInfo.Private,
        taxDetailsSectionInfo = TaxDetailsSectionInfo.Private,
        residencySectionInfo = ResidencySectionInfo.Private
    ),

    SoloEntrepreneur(
        userDetailsSectionInfo = UserDetailsSectionInfo.SoloEntrepreneur,
        addressSectionInfo = AddressSectionInfo.SoloEntrepreneur,
        taxDetailsSectionInfo = TaxDetailsSectionInfo.SoloEntrepreneur,
        residencySectionInfo = ResidencySectionInfo.SoloEntrepreneur
    ),

    BusinessUser(
        userDetailsSectionInfo = UserDetailsSectionInfo.Business,
        addressSectionInfo = AddressSectionInfo.Business,
        taxDetailsSectionInfo = TaxDetailsSectionInfo.Business,
        residencySectionInfo = ResidencySectionInfo.Business
    )
}
