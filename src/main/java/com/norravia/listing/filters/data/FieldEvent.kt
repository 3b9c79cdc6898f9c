/*
 * Lists, as a sealed hierarchy, the interactions a filter form can report, so a `when` over them
 * can cover every case.
 */
package com.norravia.listing.filters.data

sealed class FieldEvent {
    class OnCategorySuggestionClick(val categoryId: String, val index: Int) : FieldEvent()

    class OnFieldUpdate(val key: String) : FieldEvent()

    class OnFieldFocused(val key: String) : FieldEvent()

    class OnMultiSelectClick(val key: String) : FieldEvent()

    /**
     * Events without data are singletons, so they are compared by identity.
     */
    object OnCategorySuggestionPicker : FieldEvent()

    object OnDistanceSuggestionExtend : FieldEvent()

    object OnCourierCheck : FieldEvent()

    object OnCourierUncheck : FieldEvent()
}
