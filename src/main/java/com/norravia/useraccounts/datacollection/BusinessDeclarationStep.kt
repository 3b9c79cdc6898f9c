/*
 * Names each step the business declaration steps screen can be opened at through
 * ShowBusinessDeclarationStepsContract.
 */
package com.norravia.useraccounts.datacollection

enum class BusinessDeclarationStep {
    CONTACT_DETAILS,
    COUNTRY_SELECTION,
    TAX_DECLARATION,
    DATA_CONFIRMATION,
    DATA_REFRESH,
    ADDRESS_DECLARATION,
    RESULT,
}
