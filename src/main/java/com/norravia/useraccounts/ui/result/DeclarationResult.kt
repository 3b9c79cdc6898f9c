/*
 * Lists the two declaration outcomes the result screen can show.
 */
package com.norravia.useraccounts.ui.result

enum class DeclarationResult {

    SUCCESS,
    ALREADY_DECLARED,
}
