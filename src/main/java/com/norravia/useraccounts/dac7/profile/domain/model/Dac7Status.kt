/*
 * Fixed set of six status values: UNKNOWN plus five tax-obligation states.
 */
package com.norravia.useraccounts.dac7.profile.domain.model

enum class Dac7Status {
    UNKNOWN,
    TAX_OBLIGATION_IS_NOT_NEEDED,
    TAX_OBLIGATION_IS_REQUIRED,
    TAX_OBLIGATION_IS_OPTIONAL,
    TAX_OBLIGATION_WAS_SUBMITTED,
    TAX_OBLIGATION_WAS_NOT_SUBMITTED;
}
