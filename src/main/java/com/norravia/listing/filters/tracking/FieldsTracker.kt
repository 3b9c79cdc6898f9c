/*
 * Turns filter-screen field events into analytics events sent through Tracker. trackEvent is the
 * only public entry point. It dispatches on the FieldEvent subtype: focus, update and multi-select
 * events go to private handlers that match on the field key, while courier, category-suggestion
 * and distance-extend events are emitted directly. Field state is read through the fields lambda
 * on every call, so each event reports the values current at that moment. Keys without a matching
 * branch send nothing.
 */
package com.norravia.listing.filters.tracking

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.common.parameter.immutable.toParamField
import com.norravia.common.category.chooser.tracking.categoryPosition
import com.norravia.common.parameter.tracker.filterValue
import com.norravia.common.parameter.tracker.paramFields
import com.norravia.common.util.Tracker
import com.norravia.listing.filters.data.FieldEvent
import com.norravia.listing.tracker.listFilters
import com.norravia.listing.tracker.mapFilters

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * fields is a supplier rather than a map, so one instance keeps reading live field state; it is
 * passed per instance through Factory, while tracker comes from injection.
 */
class FieldsTracker @AssistedInject constructor(
    private val tracker: Tracker,
    @Assisted private val fields: () -> Map<String, ImmutableParameterField>
) {


    @AssistedFactory
    interface Factory {
        fun create(fields: () -> Map<String, ImmutableParameterField>): FieldsTracker
    }

    /**
     * Rebuilt from fields() on every read, so each event that attaches the whole parameter set
     * gets a fresh conversion.
     */
    private val params: Map<String, ApiParameterField>
        get() {
            return fields().toParamField()
        }

    /**
     * Only the price field sends an event on focus; every other key is ignored.
     */
    private fun onFieldFocused(key: String) {
        when (key) {
            "filter_float_price" -> tracker.event(name = EVENT_PRICE_BOX_CLICK) {
                touchPointPage(PAGE_FILTER)
            }
        }
    }

    private fun onFieldUpdate(key: String) {
        // An update for a key missing from the current map sends nothing.
        val field = fields()[key] ?: return
        when (key) {
            "sort_by" -> tracker.event(name = EVENT_SORT_CHANGE_VALID) {
                // With no selection this sends "", whereas the distance branch passes
                // firstOrNull() unchanged, which may be null.
                filterValue(field.key, field.selectedValues.firstOrNull().orEmpty())
            }
            "filter_float_motor_year", "filter_float_year" -> tracker.event(
                name = EVENT_FILTER_PROD_YEAR_VALID
            ) {
                // Range fields report both bounds under suffixed keys; for example,
                // filter_float_year with from 2010 and no upper bound gives
                // "filter_float_year:from" to "2010" and "filter_float_year:to" to "".
                mapFilters(
                    "$key:from" to field.fromValue.orEmpty(),
                    "$key:to" to field.toValue.orEmpty()
                )
                keyword()
                category()
            }
            "filter_enum_fuel_type" -> tracker.event(name = EVENT_FILTER_FUEL_TYPE_CHANGE) {
                // The whole selected list is sent, not just the first value.
                listFilters(field.selectedValues)
            }
            "filter_enum_car_body" -> tracker.event(name = EVENT_FILTER_BODY_TYPE_DIALOG_CONFIRM) {
                listFilters(field.selectedValues)
            }
            "distance" -> tracker.event(name = EVENT_DISTANCE_CHANGE_VALID) {
                filterValue(field.key, field.selectedValues.firstOrNull())
            }
        }
    }

    private fun onMultiSelectClick(key: String) {
        when (key) {
            "filter_enum_car_body" -> tracker.event(name = EVENT_FILTER_BODY_TYPE_DIALOG_SHOW)
        }
    }

    fun trackEvent(events: FieldEvent) {
        // Object cases such as OnCourierCheck are matched by equality without `is`, while the
        // data-carrying cases use `is` so their key, categoryId or index can be read.
        when (events) {
            is FieldEvent.OnFieldFocused -> onFieldFocused(events.key)
            is FieldEvent.OnFieldUpdate -> onFieldUpdate(events.key)
            is FieldEvent.OnMultiSelectClick -> onMultiSelectClick(events.key)
            FieldEvent.OnCourierCheck -> tracker.event(name = EVENT_DELIVERY_FILTER_CHECK) {
                paramFields(params)
                touchPointPage(PAGE_FILTER)
            }
            FieldEvent.OnCourierUncheck -> tracker.event(name = EVENT_DELIVERY_FILTER_UNCHECK) {
                paramFields(params)
                touchPointPage(PAGE_FILTER)
            }
            is FieldEvent.OnCategorySuggestionClick -> tracker.event(name = EVENT_FILTER_CATEGORY_SUGGESTED_CLICK) {
                paramFields(params)
                categoryId(events.categoryId)
                categoryPosition(events.index, true)
            }
            FieldEvent.OnCategorySuggestionPicker -> tracker.event(name = EVENT_FILTER_ANOTHER_CATEGORY_CLICK) {
                paramFields(params)
            }
            FieldEvent.OnDistanceSuggestionExtend -> tracker.event(name = EVENT_FILTER_EXTEND_DISTANCE) {
                paramFields(params)
            }
        }
    }

    companion object {
        private const val EVENT_PRICE_BOX_CLICK = "price_box_click"
        private const val EVENT_DISTANCE_CHANGE_VALID = "distance_change_valid"
        private const val EVENT_SORT_CHANGE_VALID = "sort_change_valid"
        private const val EVENT_FILTER_BODY_TYPE_DIALOG_SHOW = "body_type_dialog_show"
        private const val EVENT_FILTER_BODY_TYPE_DIALOG_CONFIRM = "body_type_dialog_confirm"
        private const val EVENT_FILTER_FUEL_TYPE_CHANGE = "fuel_type_change"
        private const val EVENT_FILTER_PROD_YEAR_VALID = "production_year_change_valid"
        private const val EVENT_FILTER_CATEGORY_SUGGESTED_CLICK = "filter_category_suggested_click"
        private const val EVENT_FILTER_ANOTHER_CATEGORY_CLICK = "filter_another_category_click"
        private const val EVENT_FILTER_EXTEND_DISTANCE = "filtersextended_distance"
        private const val EVENT_DELIVERY_FILTER_CHECK = "delivery_filter_check"
        /**
         * Unlike the other constants, these two are public and so can be referenced outside the
         * class.
         */
        const val EVENT_DELIVERY_FILTER_UNCHECK = "delivery_filter_uncheck"
        const val PAGE_FILTER = "filter_page"
    }

}
