/*
 * Holds the current search parameters as an ordered map keyed by parameter key, seeded from the
 * default factory, with typed getters by fixed key. Every path that stores a distance value field
 * runs the helper's allowed-value check, and resetting rebuilds the defaults but keeps location
 * entries.
 */
package com.norravia.common.parameter

import javax.inject.Inject

class ParamFieldsController @Inject constructor(
    private val parameterHelper: ParameterHelper,
    private val defaultParameterFactory: DefaultParameterFactory,
) {

    var fields: LinkedHashMap<String, ApiParameterField> =
        defaultParameterFactory.createDefaultParameterFields()
        /**
         * Each distance value field is checked before assignment, so if a check throws, the
         * previous map stays.
         */
        private set(value) {
            val mappedDistanceParamsFields = value.values.filterIsInstance<ValueApiParameterField>()
                .filter { it.key == "distance" }
            mappedDistanceParamsFields.forEach {
                parameterHelper.assertSelectedValueInAllowedValues(it)
            }
            field = value
        }

    operator fun get(key: String?): ApiParameterField? = fields[key]

    fun getCategory(): CategoryApiParameterField {
        // Unchecked cast: throws if the key is missing or holds another field type, unlike the
        // currency getter's safe cast.
        return fields["category_id"] as CategoryApiParameterField
    }

    fun getCity(): StringApiParameterField {
        return fields["city_id"] as StringApiParameterField
    }

    fun getCourier(): StringApiParameterField {
        return fields["courier"] as StringApiParameterField
    }

    fun getCurrency(): ValueApiParameterField? {
        return fields["currency"] as? ValueApiParameterField?
    }

    fun getDistance(): ValueApiParameterField {
        return fields["distance"] as ValueApiParameterField
    }

    fun getDistrict(): StringApiParameterField {
        return fields["district_id"] as StringApiParameterField
    }

    fun getPrice(): ApiParameterField? {
        val param = fields["filter_float_price"]
        val paramValue = param?.value
        val paramEnum = fields["filter_enum_price"]
        val paramEnumValue = paramEnum?.value
        // Prefers the float price field when its value is non-empty, then the enum field, else the
        // float field, which may be null.
        return if (paramValue.isNullOrEmpty().not()) {
            param
        } else if (paramEnumValue.isNullOrEmpty().not()) {
            paramEnum
        } else {
            param
        }
    }

    fun getQuery(): StringApiParameterField {
        return fields["query"] as StringApiParameterField
    }

    fun getRegion(): StringApiParameterField {
        return fields["region_id"] as StringApiParameterField
    }

    fun getSort(): ApiParameterField? {
        return fields["sort_by"]
    }

    fun resetToDefaultPreserveLocation() {
        val locationParameters = fields.filterValues { ParamFieldUtils.isLocationParameter(it) }
        // Location entries replace same-key defaults in place; others are appended after the
        // defaults.
        val defaultParams = defaultParameterFactory.createDefaultParameterFields().plus(
            locationParameters
        )
        setSearchFields(LinkedHashMap(defaultParams))
    }

    fun setField(field: ApiParameterField) {
        // Writes into the map directly, bypassing the private setter, so the distance check is
        // repeated here.
        fields[field.key] = field
        if (field is ValueApiParameterField && field.key == "distance")
            parameterHelper.assertSelectedValueInAllowedValues(field)
    }

    fun setSearchFields(fields: LinkedHashMap<String, ApiParameterField>) {
        this.fields = fields
    }

    fun setSort(value: ApiParameterField?) {
        // A null sort is ignored and leaves any existing entry.
        if (value != null) {
            fields["sort_by"] = value
        }
    }
}
