/*
 * A salary value-change handler that ignores both its arguments.
 */
package com.syletia.jobs.candidateprofile.impl.utils.compose

internal object PriceTextFieldValueChangeLambda : (String, Boolean) -> Unit {
    override fun invoke(salary: String, isValid: Boolean) = Unit
}
