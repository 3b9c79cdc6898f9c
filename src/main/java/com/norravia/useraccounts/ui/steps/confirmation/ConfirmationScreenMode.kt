/*
 * Lists the three modes a confirmation screen can take.
 */
package com.norravia.useraccounts.ui.steps.confirmation

enum class ConfirmationScreenMode {
    SUBMIT_TAX,
    ACKNOWLEDGE,
    REFRESH
}
