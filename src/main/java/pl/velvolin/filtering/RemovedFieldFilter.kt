/*
 * Predicate over parameter entries that keeps only fields whose global flag is false, ignoring the
 * key.
 */
package pl.velvolin.filtering

import com.norravia.common.parameter.ApiParameterField

internal object RemovedFieldFilter: (Map.Entry<String, ApiParameterField>) -> Boolean {
    override fun invoke(fieldEntry: Map.Entry<String, ApiParameterField>): Boolean {
        return !fieldEntry.value.global
    }
}
