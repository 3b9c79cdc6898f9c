package com.norravia.delivery.kyc.impl.api

import androidx.annotation.StringRes
import com.norravia.ui.R
import kotlinx.serialization.Serializable

/**
 * Decoding goes through KycErrorTypeSerializer, which is given OTHER as the default, so the
 * server's error codes are mapped onto these entries there rather than by plain enum lookup.
 */
@Serializable(with = KycErrorTypeSerializer::class)
internal enum class KycErrorType(@StringRes val stringResource: Int) {
    DOCUMENT_UNREADABLE(R.string.kyc_err_doc_unreadable), // Document is unreadable
    INVALID_COMPANY_TYPE(R.string.kyc_err_invalid_company_type), // The document does not have a valid company type
    UNABLE_TO_VERIFY(R.string.kyc_err_unable_to_verify), // We were unable to verify the submitted documents
    /**
     * FRAUD and BLACKLISTED share one string, so editing that text changes the message for both.
     */
    FRAUD(R.string.kyc_err_fraud),
    BLACKLISTED(R.string.kyc_err_fraud), // User is blacklisted
    NO_PENNY_TRANSFER(R.string.kyc_err_no_penny_transfer),
    COMPLETE_NOT_RECEIVED(R.string.kyc_err_complete_not_received),
    VERIFICATION_CANCELLED(R.string.kyc_err_verification_cancelled),
    DOCUMENT_EXPIRED(R.string.kyc_err_doc_expired), // The document has expired, upload a new one.
    DOCUMENT_DATA_MISMATCH(R.string.kyc_err_doc_data_mismatch), // Please make sure the data provided in business details match the documents submitted.
    WRONG_DOCUMENT(R.string.kyc_err_wrong_doc),
    DOCUMENT_NOT_SIGNED(R.string.kyc_err_doc_not_signed), // Document not signed
    DOCUMENT_NOT_TRANSLATED(R.string.kyc_err_not_translated), // Document not translated
    INCOMPLETE_DOCUMENT(R.string.kyc_err_incomplete_doc), // Incomplete document
    COMPANY_INACTIVE(R.string.kyc_err_company_inactive), // Company is not active
    PENNY_TRANSFER_BANK_NOT_MATCH(R.string.kyc_err_penny_bank_no_match), // Penny transfer bank names do not match
    PENNY_TRANSFER_NAME_NOT_MATCH(R.string.kyc_err_penny_name_no_match), // Penny transfer legal name do not match
    PENNY_TRANSFER_ADDRESS_NOT_MATCH(R.string.kyc_err_penny_addr_no_match), // Penny transfer address do not match
    BANK_COUNTRY_CODE_NOT_MATCH(R.string.kyc_err_bank_country_no_match), // Bank country code do not match
    REQUIRED(R.string.kyc_err_required),
    /**
     * Shares its string with UNABLE_TO_VERIFY, so any value that decodes to OTHER shows the same
     * message as a failed verification.
     */
    OTHER(R.string.kyc_err_unable_to_verify), // Fallback for unknown values.
    NO_DOCUMENTS(R.string.kyc_err_no_doc),
    DATA_MISMATCH_WRONG_ADDRESS(R.string.kyc_err_wrong_address), // User data doesn't match documents, wrong address
    DATA_MISMATCH_WRONG_TAX_ID(R.string.kyc_err_wrong_tax_id),
    DATA_MISMATCH_WRONG_COMPANY_NAME(R.string.kyc_err_wrong_company_name),
    MISSING_ORIGINAL_ID(R.string.kyc_err_missing_original_id),
    MISSING_SECOND_ID(R.string.kyc_err_missing_second_id),
    VERIFICATION_TRANSFER_FAILED(R.string.kyc_err_transfer_failed),
    INVALID_IBAN(R.string.kyc_err_invalid_iban),
    REJECTED_BY_PAYU(R.string.kyc_err_rejected_by_payu),
    BLACKLISTED_COUNTRY(R.string.kyc_err_blacklisted_country), // Account cannot be verified as the user resides from an blacklisted country.
    TAX_ID_MISMATCH(R.string.kyc_err_tax_id_mismatch), // Tax ID number provided in your business details does not match the documents.
}
