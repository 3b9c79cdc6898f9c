package com.norravia.listing.filters.data

import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.common.parameter.immutable.ImmutableParameterField.FilterType
import com.norravia.common.parameter.immutable.copyValues

/** A changed copy of the fields, in their order; [block] edits the copy. */
fun Map<String, ImmutableParameterField>.mutate(
    block: MutableMap<String, ImmutableParameterField>.() -> Unit
): Map<String, ImmutableParameterField> = LinkedHashMap(this).apply(block)

/** Replaces the field under [key] with [change] of it; an absent field stays absent. */
fun MutableMap<String, ImmutableParameterField>.update(
    key: String,
    change: ImmutableParameterField.() -> ImmutableParameterField
) {
    this[key]?.let { this[key] = it.change() }
}

/** The field under [key], or a new global one of [filterType] when there is none. */
private fun MutableMap<String, ImmutableParameterField>.fieldOf(key: String, filterType: FilterType) =
    this[key] ?: ImmutableParameterField(key = key, filterType = filterType)

/** Applies each mutation in turn; an update of an absent field adds it. */
fun MutableMap<String, ImmutableParameterField>.mutateFields(mutations: List<FieldMutation>) {
    mutations.forEach { mutation ->
        val key = mutation.key
        when (mutation) {
            is FieldMutation.SetVisible -> update(key) { copy(visible = mutation.visible) }
            is FieldMutation.Remove -> remove(key)
            is FieldMutation.Clear -> update(key) {
                copy(
                    value = null, displayValue = null, selectedValues = emptyList(),
                    fromValue = null, toValue = null, parentsList = emptyList()
                )
            }
            is FieldMutation.AddString -> this[key] = ImmutableParameterField(
                key = key, filterType = FilterType.String, label = mutation.label, global = mutation.global,
                value = mutation.value, displayValue = mutation.displayValue
            )
            is FieldMutation.UpdateString -> this[key] = fieldOf(key, FilterType.String)
                .copy(value = mutation.value, displayValue = mutation.displayValue)
            is FieldMutation.AddRange -> this[key] = ImmutableParameterField(
                key = key, filterType = FilterType.Range, label = mutation.label, global = mutation.global,
                fromValue = mutation.fromValue, toValue = mutation.toValue
            )
            is FieldMutation.UpdateRange -> this[key] = fieldOf(key, FilterType.Range)
                .copy(fromValue = mutation.fromValue, toValue = mutation.toValue)
            is FieldMutation.AddValue -> this[key] = ImmutableParameterField(
                key = key, filterType = FilterType.Value, label = mutation.label, global = mutation.global,
                allowedValues = mutation.allowedValues, selectedValues = mutation.selectedValues
            )
            is FieldMutation.UpdateValue -> this[key] = fieldOf(key, FilterType.Value)
                .copy(selectedValues = mutation.selectedValues)
        }
    }
}

/**
 * Puts a category's own fields in place of the current ones (the fields that are not global). A new field
 * takes over the chosen values of the one it replaces where [keepValues] says so and the two are alike; a
 * global field already there stays as it is.
 */
fun MutableMap<String, ImmutableParameterField>.replaceCategorySpecificFields(
    categoryFields: List<ImmutableParameterField>,
    keepValues: (previous: ImmutableParameterField) -> Boolean = { true }
) {
    val previous = filterValues { !it.global }
    previous.keys.forEach { remove(it) }
    categoryFields.forEach { field ->
        if (containsKey(field.key)) return@forEach
        val old = previous[field.key]
        this[field.key] = if (old != null && keepValues(old)) field.copyValues(old) else field
    }
}

/**
 * The fields as the search takes them: a hidden field carries no value, and neither does the distance
 * while no city is chosen.
 */
fun Map<String, ImmutableParameterField>.sanitize(): Map<String, ImmutableParameterField> = mutate {
    val noCity = this["city_id"]?.value.isNullOrBlank()
    val unused = filter { (key, field) -> !field.visible || (key == "distance" && noCity) }.keys
    mutateFields(unused.map { FieldMutation.Clear(it) })
}

/** The field screens' callbacks, each turned into the one mutation it stands for. */
val ((List<FieldMutation>) -> Unit).onValueFieldChange: (key: String, values: List<String>) -> Unit
    get() = { key, values -> this(listOf(FieldMutation.UpdateValue(key, values))) }

/** A range's bounds as typed; an empty one leaves that side open. */
val ((List<FieldMutation>) -> Unit).onRangeFieldChange: (key: String, values: Pair<String, String>) -> Unit
    get() = { key, (from, to) ->
        this(listOf(FieldMutation.UpdateRange(key, from.ifEmpty { null }, to.ifEmpty { null })))
    }

val ((List<FieldMutation>) -> Unit).onFieldClear: (key: String) -> Unit
    get() = { key -> this(listOf(FieldMutation.Clear(key))) }
