/*
 * Keeps the current search's parameter fields in a key-ordered map that ParameterHelper builds
 * when the controller is constructed. Getters look up fixed keys, and most of them assume the
 * field is present. Fields can be replaced whole, merged one by one, or saved to and restored from
 * a Bundle as a serializable map.
 */
package pl.velvolin.data

import android.os.Bundle
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ValueApiParameterField
import pl.velvolin.data.fields.openapi.CategoryApiParameterField
import pl.velvolin.data.fields.openapi.CurrencyApiParameterField
import pl.velvolin.logic.ParameterHelper

open class ParamFieldsController(private val parameterHelper: ParameterHelper) {

    /**
     * Assigned by fetchFields during init; the setter is internal.
     */
    open lateinit var fields: LinkedHashMap<String, ApiParameterField>
        internal set

    init {
        fetchFields()
    }

    /**
     * Currency fields and the "distance" field never count towards hasSearchParams.
     */
    private fun isParameterNotExcluded(parameterField: ApiParameterField): Boolean =
        parameterField !is CurrencyApiParameterField && parameterField.key != "distance"

    private fun isQueryParameter(parameterField: ApiParameterField): Boolean =
        parameterField is ValueApiParameterField && !parameterField.value.isNullOrEmpty()

    open fun fetchFields() {
        fields = parameterHelper.buildParameterFields()
    }

    open operator fun get(key: String): ApiParameterField? = fields[key]

    /**
     * Throws when the "category_id" entry is missing or is not a category field.
     */
    open val category: CategoryApiParameterField
        get() = ((fields["category_id"]) as CategoryApiParameterField)

    /**
     * The !! lookups here and below throw when the helper did not build that key.
     */
    open val city: ApiParameterField
        get() = fields["city_id"]!!

    open val distance: ApiParameterField
        get() = fields["distance"]!!

    open val district: ApiParameterField
        get() = fields["district_id"]!!

    open val filtersCount: Int
        get() = parameterHelper.countActiveFilters(fields)

    open fun hasSearchParams()  = fields.any { isQueryParameter(it.value) && isParameterNotExcluded(it.value) }

    open val price: ApiParameterField?
        get() {
            val priceFloat = fields["filter_float_price"]
            // The float price wins when it has a value. Otherwise the enum price is used if it has
            // one, else the float field itself: float "" and enum "5" give the enum field, while
            // both empty give the float field, which may be null.
            return if (priceFloat?.value.isNullOrEmpty()) {
                fields["filter_enum_price"]?.takeIf { !it.value.isNullOrEmpty() } ?: priceFloat
            } else {
                priceFloat
            }
        }

    open val query: ApiParameterField
        get() = fields["query"]!!

    open val region: ApiParameterField
        get() = fields["region_id"]!!

    open fun restoreParamFields(savedInstanceState: Bundle) {
        // An absent entry leaves the current fields untouched.
        val serializable = savedInstanceState.getSerializable(STATE_KEY_SEARCH_FIELDS) as HashMap<String, ApiParameterField>?
        if (serializable != null) {
            this.fields = LinkedHashMap(serializable)
        }
    }

    open fun saveParamFields(outBundle: Bundle) {
        outBundle.putSerializable(STATE_KEY_SEARCH_FIELDS, fields)
    }

    /**
     * LinkedHashMap keeps an existing key in its place and appends a new key at the end.
     */
    open fun setField(field: ApiParameterField) {
        this.fields[field.key] = field
    }

    open fun setSearchFields(fields: LinkedHashMap<String, ApiParameterField>) {
        this.fields = fields
    }

    open fun setSingleFields(fields: ArrayList<ApiParameterField>) {
        fields.forEach { this.fields[it.key] = it }
    }

    open var sort: ApiParameterField?
        get() = fields["sort_by"]
        set(value) {
            // A null value is ignored, so sort cannot be cleared here.
            value?.let { value -> fields["sort_by"] = value }
        }

    companion object {
        private const val STATE_KEY_SEARCH_FIELDS = "apiSearchFields"
    }
}
