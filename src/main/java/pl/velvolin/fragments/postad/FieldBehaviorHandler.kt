/*
 * Base for per-field behavior: handleBehaviorForSet walks the attribute map and hands each entry
 * whose key names a form field, together with that field, to the subclass hook.
 */
package pl.velvolin.fragments.postad

import com.syletia.olx.posting.models.ParameterField

abstract class FieldBehaviorHandler() {

    abstract fun handleBehaviorForField(
        field: ParameterField,
        entryKey: String?,
        entryValue: String?
    )

    fun handleBehaviorForSet(
        postFormParameterFields: LinkedHashMap<String, ParameterField>,
        attributes: Map<String, String>?
    ) {
        // A null map does nothing, and keys with no matching field are skipped.
        attributes?.forEach { (entryKey, entryValue) ->
            if (postFormParameterFields.containsKey(entryKey)) {
                val field = postFormParameterFields[entryKey] ?: return@forEach
                handleBehaviorForField(field, entryKey, entryValue)
            }
        }
    }

}
