/*
 * Checks field values against rule lists looked up by field name. One overload returns the first
 * failing rule's localized message. The other only reports whether all rules pass. Fields without
 * rules always pass.
 */
package com.norravia.delivery.pl.validation

import android.content.Context

class Validator(private val validationRules: Map<String, List<Rule>>) {

    fun validate(context: Context, fieldName: String, value: String?): String? {
        // A null value skips all rules and yields null; every failing rule's message is built
        // before the first is taken.
        value?.let { existingValue ->
          return  validationRules[fieldName]?.mapNotNull { rule ->
                if (!(rule.passes(existingValue))) {
                    rule.getErrorMessage(context)
                } else {
                    null
                }
            }?.firstOrNull()
        }
        return null
    }

    fun validate(fieldName: String, value: String): Boolean {
        return !(validationRules[fieldName]?.any { rule ->
            !rule.passes(value)
        } ?: false)
    }

}
