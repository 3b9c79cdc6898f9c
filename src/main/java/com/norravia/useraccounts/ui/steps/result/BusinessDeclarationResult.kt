/*
 * Outcomes of a business declaration, each mapped to result-screen actions.
 */
package com.norravia.useraccounts.ui.steps.result

enum class BusinessDeclarationResult {
    SUCCESS,
    TIMEOUT,
    TIN_DOES_NOT_EXIST,
    VAT_DOES_NOT_EXIST,
}
