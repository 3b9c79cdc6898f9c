/*
 * Describes changes to filter form fields as a sealed hierarchy in which every variant names its
 * target field by key. Add variants build a string, range or value-list field with an optional
 * label and global flag. Update variants carry only the new value or values. SetVisible, Remove
 * and Clear need nothing beyond the key.
 */
package com.norravia.listing.filters.data

import com.norravia.common.parameter.ValueModel

sealed class FieldMutation(val key: String) {
    class SetVisible(key: String, val visible: Boolean) : FieldMutation(key)

    class Remove(key: String) : FieldMutation(key)

    class Clear(key: String) : FieldMutation(key)

    class AddString(
        key: String,
        val label: String = "",
        val value: String?,
        val displayValue: String? = null,
        val global: Boolean = false
    ) : FieldMutation(key)

    class UpdateString(key: String, val value: String?, val displayValue: String? = null) :
        FieldMutation(key)

    class AddRange(
        key: String,
        val label: String = "",
        val fromValue: String?,
        val toValue: String?,
        val global: Boolean = false
    ) : FieldMutation(key)

    class UpdateRange(key: String, val fromValue: String?, val toValue: String?) :
        FieldMutation(key)

    /**
     * allowedValues has no default and must be passed, while selectedValues defaults to an empty
     * list, so nothing is selected.
     */
    class AddValue(
        key: String,
        val label: String = "",
        val allowedValues: List<ValueModel>,
        val selectedValues: List<String> = emptyList(),
        val global: Boolean = false
    ) : FieldMutation(key)

    class UpdateValue(key: String, val selectedValues: List<String>) : FieldMutation(key)
}
