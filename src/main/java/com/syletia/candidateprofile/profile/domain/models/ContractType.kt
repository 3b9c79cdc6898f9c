/*
 * Maps contract kinds between a raw string shared with CandidateProfileContractType, a user-facing
 * string resource, and the enum entry. Lookups run from a raw value or a displayed label to an
 * entry, or from a label through the raw value to the generated type.
 */
package com.syletia.candidateprofile.profile.domain.models

import android.content.Context
import com.syletia.candidateprofile.type.CandidateProfileContractType
import app.resources.strings.StringResources

enum class ContractType(val rawValue: kotlin.String, val textValue: Int) {
  CONTRACT_OF_EMPLOYMENT("contractOfEmployment", StringResources.cp_contract_contractofemployment),
  CONTRACT_WORK("contractWork", StringResources.cp_contract_contractwork),
  CONTRACT_OF_MANDATE("contractOfMandate", StringResources.cp_contract_contractofmandate),
  SELF_EMPLOYMENT("selfEmployment", StringResources.cp_contract_selfemployment),
  OTHER("other", StringResources.cp_contract_other),
  // -1 marks an entry without a label resource
  UNKNOWN__("UNKNOWN__", -1),

  ;
  companion object {
    /**
     * Exact, case-sensitive match, so null or an unlisted string gives null.
     */
    fun findByRawValue(value: kotlin.String?): ContractType? = ContractType.values().find {
      it.rawValue == value
    }

    fun findByText(context: Context, textValue: String): ContractType? = ContractType.values()
        .filterNot { it.textValue == -1 }
        .find { context.getString(it.textValue) == textValue }

    /**
     * Falls back to UNKNOWN__ when no label matches or when the generated type has no entry for
     * the raw value. The -1 check runs before getString, so the placeholder id is never resolved.
     */
    fun toCandidateType(context: Context, value: String): CandidateProfileContractType {
        val contractType = ContractType.values().find {
          it.textValue != -1 && context.resources.getString(it.textValue) == value
        }
        return contractType?.run {
            CandidateProfileContractType.findByRawValue(this.rawValue)
        } ?: CandidateProfileContractType.UNKNOWN__
    }
  }
}
