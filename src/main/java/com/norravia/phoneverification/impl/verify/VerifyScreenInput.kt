/*
 * Models the user actions the verify screen accepts; only CodeInput carries data, the code text.
 */
package com.norravia.phoneverification.impl.verify

internal sealed interface VerifyScreenInput {
    data class CodeInput(val value: String) : VerifyScreenInput
    data object Submit : VerifyScreenInput
    data object ResendCode : VerifyScreenInput
    data object DifferentPhone : VerifyScreenInput
}
