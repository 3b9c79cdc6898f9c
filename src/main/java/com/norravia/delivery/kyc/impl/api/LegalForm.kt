/*
 * Lists the legal forms a business can have, each tied to a string resource that holds its display
 * label. Reading and writing go through LegalFormSerializer, which gets UNKNOWN as its default
 * entry.
 */
package com.norravia.delivery.kyc.impl.api

import androidx.annotation.StringRes
import com.norravia.ui.R
import kotlinx.serialization.Serializable

@Serializable(with = LegalFormSerializer::class)
enum class LegalForm(@StringRes val stringResource: Int) {
    LIMITED_LIABILITY_COMPANY(R.string.kyc_lgl_limited_liability_company),
    GENERAL_PARTNERSHIP(R.string.kyc_lgl_general_partnership),
    LIMITED_PARTNERSHIP(R.string.kyc_lgl_limited_partnership),
    LIMITED_LIABILITY_PARTNERSHIP(R.string.kyc_lgl_limited_liability_partnership),
    LIMITED_JOINT_STOCK_COMPANY(R.string.kyc_lgl_limited_joint_stock_company),
    COOPERATIVE(R.string.kyc_lgl_cooperative),
    RESEARCH_INSTITUTE(R.string.kyc_lgl_research_institute),
    AGENCY_OF_FOREIGN_COMPANY(R.string.kyc_lgl_agency_of_foreign_company),
    STATE_COMPANY(R.string.kyc_lgl_state_company),
    SOLE_TRADER(R.string.kyc_lgl_sole_trader),
    ASSOCIATION(R.string.kyc_lgl_association),
    FOUNDATION(R.string.kyc_lgl_foundation),
    JOINT_STOCK_COMPANY(R.string.kyc_lgl_joint_stock_company),
    PUBLIC_CULTURE_INSTITUTION(R.string.kyc_lgl_public_culture_institution),
    CHURCH_LEGAL_PERSON(R.string.kyc_lgl_church_legal_person),
    CIVIL_LAW_PARTNERSHIP(R.string.kyc_lgl_civil_law_partnership),
    EDUCATIONAL_INSTITUTION(R.string.kyc_lgl_educational_institution),
    LOCAL_GOVERNMENT_UNIT(R.string.kyc_lgl_local_government_unit),
    /**
     * UNKNOWN carries 0 instead of a real resource id, and 0 is never a valid Android resource id,
     * so code that shows stringResource has to handle this entry before looking up a label.
     */
    UNKNOWN(0)
}
