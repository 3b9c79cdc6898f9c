/*
 * Turns search parameter fields into filter inputs and keeps the currency selector consistent with
 * the price fields. buildFormFields empties the inputs, places currency just before the first
 * price or salary field, sorts a copy of the fields and adds one widget per field.
 * afterBuildFormFields then ties the price option radio to the price range and the currency
 * spinner. The currency methods look the spinner up among the built inputs, so they have no
 * visible effect until buildFormFields has run. Listeners on chips, ranges, spinners and choosers
 * send tracking events.
 */
package pl.velvolin.logic.search

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment

import com.norravia.common.legacy.widgets.inputs.api.InputCheckbox
import com.norravia.common.legacy.widgets.inputs.api.InputChip
import com.norravia.common.legacy.widgets.inputs.api.InputChooser
import com.norravia.common.legacy.widgets.inputs.api.InputRadio
import com.norravia.common.legacy.widgets.inputs.api.InputRange
import com.norravia.common.legacy.widgets.inputs.api.InputSpinner
import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.ValueApiParameterField

import shared.kit.common.legacy.widgets.inputs.base.listeners.InputChangeListener
import shared.kit.common.legacy.widgets.inputs.base.listeners.InputClearListener
import shared.kit.common.tracking.Tracker

import platform.app.forms.controllers.FormFieldsController
import platform.app.forms.currency.CurrencyInputHandler
import platform.app.listing.tracking.putFilterValue
import platform.app.search.SearchKtx

import pl.tablica.R
import pl.velvolin.data.ParametersController
import pl.velvolin.data.fields.openapi.ApiParameterFieldSortComparator
import pl.velvolin.data.fields.openapi.CurrencyApiParameterField
import pl.velvolin.filtering.MultiParamChooserActivity
import pl.velvolin.logic.ParameterHelper
import pl.velvolin.tracker2.extensions.putFilterPairs

/**
 * Relies on the inherited fields and inputs maps, both looked up by parameter key strings such as
 * "currency" and "filter_float_price".
 */
class SearchDependantParametersController(
    layout: View,
    fragment: Fragment,
    context: Context,
    private val onClearListener: InputClearListener,
    private val onChangeListeners: List<InputChangeListener>,
    private val parametersController: ParametersController,
    private val tracker: Tracker,
    private val parameterHelper: ParameterHelper
) : FormFieldsController(
    layout,
    fragment,
    context
),
    CurrencyInputHandler {

    /**
     * Runs before sorting in buildFormFields so the currency field takes its order from the price
     * field. For example, a price field with order 10 gives currency order 9. With no price or
     * salary field it gets 100.
     */
    private fun resetCurrencyOrder() {
        fields["currency"]?.order = priceOrder
    }

    /**
     * True when there is no currency field, when the field is not a CurrencyApiParameterField, or
     * when the user has not picked a currency. Only then may a default overwrite the value.
     */
    private val isCurrencyNotSetByUser: Boolean
        get() {
            val field = fields["currency"]
            return field !is CurrencyApiParameterField || !field.isSetByUser
        }

    /**
     * Does nothing when no currency spinner was built. A currency with fewer than six allowed
     * values becomes a chip, not a spinner, so it is not found here.
     */
    override fun updateCurrencySpinner(category: String?) {
        findCurrencySpinner()?.let { currencySpinner ->
            currencySpinner.clear()
            fields["currency"]?.let { field ->
                if (parametersController.currencies.size > 1 && hasPriceField()) {
                    currencySpinner.visibility = View.VISIBLE
                    field.isVisible = true
                    // Assumes the currency field is a ValueApiParameterField.
                    val valueField = field as ValueApiParameterField
                    // An empty allowed-values list is replaced by a fresh currency field. The new
                    // field is stored in fields and bound to the spinner.
                    if (valueField.allowedValues.isEmpty()) {
                        val newField = parameterHelper.createCurrencyField()
                        fields["currency"] = newField
                        newField.isVisible = true
                        currencySpinner.parameterField = newField
                    }
                    // Otherwise an existing binding on the spinner is kept.
                    if (!currencySpinner.hasParameterField()) {
                        currencySpinner.parameterField = field
                    }
                    // A default is applied only for a non-empty category and only if the user has
                    // not chosen a currency.
                    if (!category.isNullOrEmpty() && isCurrencyNotSetByUser) {
                        setDefaultCurrency()
                    }
                } else {
                    // With one currency, no currency or no price field, both the spinner view and
                    // the field are hidden.
                    currencySpinner.visibility = View.GONE
                    field.isVisible = false

                }
            }
            // Applies after both branches, so the currency spinner can never be cleared by the
            // user.
            currencySpinner.setIsClearable(false)
        }
    }

    /**
     * Does nothing unless more than one currency exists.
     */
    override fun setDefaultCurrency() {
        val currencies = parametersController.currencies
        if (currencies.size > 1) {
            var field: ApiParameterField? = fields["currency"]
            if (field != null) {
                if (field !is CurrencyApiParameterField || !field.isSetByUser) {
                    // Takes the first currency flagged isDefault. If none is flagged, the field
                    // value is left as it was.
                    val currency = currencies.firstOrNull { it.isDefault }
                    if (currency != null) {
                        field.value = currency.code
                    }
                }
            } else {
                // This new field is bound only to the spinner. It is not stored in fields.
                field = parameterHelper.createCurrencyField()
            }

            findCurrencySpinner()?.parameterField = field
        }
    }

    /**
     * Clears only the currency spinner. Other inputs keep their values.
     */
    override fun clearInput() {
        findCurrencySpinner()?.clear()
    }

    override fun afterBuildFormFields() {
        val priceRangeInput = this.findInput("filter_float_price") as? InputRange
        val priceRangabilityInput = this.findInput("filter_enum_price") as? InputRadio
        val currencySpinner = this.findInput("currency")
        val currencyField = currencySpinner?.parameterField as? ValueApiParameterField
        priceRangabilityInput?.let { radioInput ->
            if (inputs.containsKey("filter_float_price")) {
                // Adds an option with an empty value, labelled with the price string, but only
                // when a price range input exists. The empty value is what makes the range
                // editable again.
                radioInput.addOption(
                    "",
                    radioInput.getContext().getString(R.string.price),
                    0
                )
            }
            // Choosing any price option other than the empty one locks the price range and the currency
            radioInput.setOnValueChanged(fun(option: String?) {
                // A null or empty option means a free price range. For example, picking a fixed
                // option such as a non-empty value locks the range, empties it and disables
                // currency.
                val isRangable = option.isNullOrEmpty()
                priceRangeInput?.setReadOnly(!isRangable)
                if (isRangable) {
                    // Currency is re-enabled only when it offers more than one allowed value.
                    if ((currencyField?.allowedValues?.size ?: 0) > 1) {
                        currencySpinner?.enable()
                    }
                } else {
                    currencySpinner?.disable()
                    priceRangeInput?.value = ""
                }
            })
            // Calls the listener once with the current value so the initial lock state matches the
            // preselected option.
            radioInput.onValueChanged?.invoke(radioInput.value)
        }
    }

    override fun buildFormFields() {
        // Emptying the inputs first means a rebuild does not keep widgets from an earlier build.
        inputs.clear()
        resetCurrencyOrder()
        // Sorts a copy, so the order of the fields map itself is untouched.
        val list = ArrayList(fields.values)
        list.sortWith(ApiParameterFieldSortComparator())
        for (field in list) {
            // Branches are checked in order and the first match wins, so price fields never reach
            // the generic range branch. A value field with 4 allowed values becomes a chip. With 8
            // values it becomes a spinner if single-select, or a chooser if multiselect.
            when {
                ParameterType.PRICE == field.type -> {
                    // Only one price range input and one price radio are built. A later price
                    // field of the same kind is skipped.
                    if (field is RangeApiParameterField && findInput("filter_float_price") == null) {
                        val inputPrice = InputRange(inputContext)
                        inputPrice.setSliderEnabled(false)
                        addInput(field, inputPrice)
                    } else if (field is ValueApiParameterField && findInput("filter_enum_price") == null) addInput(
                        field,
                        InputRadio(inputContext)
                    )
                }
                field is RangeApiParameterField -> {
                    val rangeInput = InputRange(inputContext)
                    // The slider is enabled only for the mileage and year keys listed in the
                    // companion.
                    rangeInput.setSliderEnabled(field.key in sliderFilterKeys)
                    rangeInput.setParameterField(field)
                    if (field.key in productionYearFilterKeys) addProdYearTracking(
                        field,
                        rangeInput
                    )
                    addInput(field, rangeInput)
                }
                ParameterType.INPUT == field.type -> {
                    val inputTextEdit = InputTextEdit(inputContext)
                    inputTextEdit.setTextGravity(Gravity.CENTER_VERTICAL or Gravity.START)
                    inputTextEdit.setParameterField(field)
                    inputTextEdit.onClearListener = onClearListener
                    addInput(field, inputTextEdit)
                }
                ParameterType.CHECKBOX == field.type -> {
                    val checkbox = InputCheckbox(inputContext)
                    for (listener in onChangeListeners) {
                        checkbox.addOnChangeListener(listener)
                    }
                    addInput(field, checkbox)
                }
                // Any value field with 0 to 5 allowed values becomes a chip, including multiselect
                // ones, which get multiple selection.
                field is ValueApiParameterField && field.allowedValues.size < 6 -> {
                    val chip = InputChip(inputContext)
                    chip.setSingleSelection(!field.isMultiselect)
                    if ("sort_by" == field.key) {
                        // An empty sort value is filled from the field default before the chip is
                        // built.
                        if (field.value.isNullOrEmpty()) {
                            field.value = field.defaultValue
                        }
                        chip.setValueChangeListener { newValue: String? ->
                            tracker.event("sort_change_valid") {
                                putFilterValue(
                                    field.key,
                                    newValue
                                )
                            }
                        }
                    } else if ("currency" == field.key) {
                        // Marks the currency as chosen by the user so later setDefaultCurrency
                        // calls keep the user's choice.
                        chip.setValueChangeListener { (field as? CurrencyApiParameterField)?.isSetByUser = true }
                    }
                    addInput(field, chip)
                }
                field is ValueApiParameterField && !field.isMultiselect -> {
                    val spinner = InputSpinner(inputContext)
                    for (listener in onChangeListeners) {
                        spinner.addOnChangeListener(listener)
                    }
                    // Each click on a single-select spinner is reported through
                    // SearchKtx.trackFilterClick.
                    spinner.setClickListener { trackSpinnerClick(field, it) }
                    spinner.parameterField = field
                    spinner.onClearListener = onClearListener
                    addInput(field, spinner)
                }
                field is ValueApiParameterField && field.isMultiselect -> {
                    val inputChooser = InputChooser(inputContext)
                    inputChooser.parameterField = field
                    inputChooser.setClickListener { onChooserClick(inputChooser, field, it) }
                    inputChooser.onClearListener = onClearListener
                    addInput(field, inputChooser)
                }
            }
        }
    }

    private fun trackSpinnerClick(field: ApiParameterField, view: View) {
        SearchKtx.trackFilterClick(tracker, field)
    }

    override fun onFieldValueChanged(field: ApiParameterField) {
        super.onFieldValueChanged(field)
        // Only a non-empty price range value links the field to the "filter_enum_price" input.
        if ("filter_float_price" == field.key) {
            val value = field.value
            if (value?.isNotEmpty() == true) {
                linkField(field, "filter_enum_price")
            }
        }
    }

    private fun addProdYearTracking(
        field: RangeApiParameterField,
        rangeInput: InputRange
    ) {
        // Each change sends one event with two pairs, such as "filter_float_year:from" and
        // "filter_float_year:to", plus listing and search parameters.
        rangeInput.setOnValuesChanged { min, max ->
            tracker.event("production_year_change_valid") {
                putFilterPairs(
                    Pair(field.key + ":from", min),
                    Pair(field.key + ":to", max)
                )
                addListingParams()
                addSearchParams()
            }
        }
    }

    private fun onChooserClick(
        chooser: InputChooser,
        field: ApiParameterField,
        view: View
    ) {
        // Tracks the click, then opens the multi-value chooser for the field with request code
        // 1204.
        SearchKtx.trackFilterClick(tracker, chooser.parameterField)
        MultiParamChooserActivity.launch(
            fragment,
            field as ValueApiParameterField,
            1204
        )
        // The car body filter also sends its own dialog event.
        if ("filter_enum_car_body" == field.key) {
            tracker.trackEvent("body_type_dialog_show")
        }
    }

    /**
     * Counts salary fields as price fields too, for showing the currency selector.
     */
    private fun hasPriceField(): Boolean {
        for (field in fields.values) {
            if (ParameterType.PRICE == field.type || ParameterType.SALARY == field.type) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the first spinner whose field key is "currency". It returns null before the form is
     * built or when currency was rendered as a chip.
     */
    private fun findCurrencySpinner(): InputSpinner? {
        for (base in inputs.values) {
            if (base is InputSpinner) {
                val parameterField = base.parameterField
                if (parameterField != null) {
                    if ("currency" == parameterField.key) {
                        return base
                    }
                }
            }
        }
        return null
    }

    /**
     * Takes the first price or salary field found in map iteration order. Its order minus one
     * gives currency a slot just before it.
     */
    private val priceOrder: Int
        get() {
            for (field in fields.values) {
                if (ParameterType.PRICE == field.type || ParameterType.SALARY == field.type) {
                    return field.order - 1
                }
            }
            return 100
        }

    companion object {
        /**
         * Range fields with these keys get a slider. All other range fields use text bounds.
         */
        private val sliderFilterKeys = arrayOf(
            "filter_float_milage",
            "filter_float_year",
            "filter_float_motor_year"
        )
        /**
         * Range fields with these keys also send a production year tracking event.
         */
        private val productionYearFilterKeys =
            arrayOf("filter_float_motor_year", "filter_float_year")
    }
}
