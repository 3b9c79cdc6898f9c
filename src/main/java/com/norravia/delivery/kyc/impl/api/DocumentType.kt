/*
 * Lists the accepted document kinds, each tied to a localized label, and encodes them by constant
 * name so unrecognized names decode to UNKNOWN.
 */
package com.norravia.delivery.kyc.impl.api

import androidx.annotation.StringRes
import com.norravia.ui.R
import kotlinx.serialization.Serializable

@Serializable(with = DocumentTypeSerializer::class)
enum class DocumentType(
    @StringRes val stringResource: Int,
) {
    ID_CARD(R.string.kyc_doc_id_card),
    PASSPORT(R.string.kyc_doc_passport),
    COMPANY_DEED(R.string.kyc_doc_company_deed),
    NOTARY_DEED_OF_APPOINTMENT(R.string.kyc_doc_notary_deed),
    COPY_OR_EXCERPT_FROM_THE_RELEVANT_REGISTER(R.string.kyc_doc_copy_or_excerpt),
    CERTIFICATE_OF_PERFORMANCE(R.string.kyc_doc_cert_of_performance),

    /**
     * Fallback for unmatched names; 0 is not a valid string resource id, so this entry has no
     * label.
     */
    UNKNOWN(0),
}
