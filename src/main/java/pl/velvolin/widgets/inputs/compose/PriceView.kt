/*
 * Backs a price editor for a posting parameter with a Compose UI. It covers the price type (price,
 * exchange, free or budget), the amount, the currency and a negotiable flag. setParameterField
 * reads the field's stored map and its offered options into Compose state. Each UI callback then
 * updates that state, and prepareValue writes the state back into the field as a map before
 * callOnChange and validate run. setParameterField must run before the view is shown, because the
 * radio items, the currencies and the default type are all filled in there.
 */
package pl.velvolin.widgets.inputs.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.norravia.design.core.compose.OlxTheme
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.ParameterFieldOwner
import com.syletia.olx.posting.widgets.ParameterFieldOwnerImpl
import com.syletia.olx.posting.widgets.PostingInput
import com.syletia.posting.ui.widgets.PriceInput
import com.syletia.posting.ui.widgets.SellerTakeRateData
import com.syletia.posting.ui.widgets.SellerTakeRateSummary
import pl.velvolin.data.fields.AddingPriceParameterField
import pl.velvolin.data.fields.PriceParameterField
import pl.velvolin.data.parameters.DisplayValues
import pl.velvolin.widgets.inputs.helpers.normalizeDecimalValue
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

/**
 * Members such as fieldVisible, fieldReadOnly, isError, errorMessage and validator are not
 * declared in this class; they come from the implemented interfaces, and ParameterFieldOwner calls
 * are forwarded to parameterFieldOwner.
 */
class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val parameterFieldOwner: ParameterFieldOwner = ParameterFieldOwnerImpl()
) : AbstractComposeView(context, attrs, defStyleAttr), PostingInput,
    ParameterFieldOwner by parameterFieldOwner {

    private var title: String? by mutableStateOf(null)
    /**
     * Maps currency keys to their display text. This is not Compose state, so the UI only sees a
     * change to it when some other state triggers recomposition.
     */
    private var currencies: Map<String, String> = mapOf()
    private var priceValue: String by mutableStateOf("")
    private var isArranged: Boolean by mutableStateOf(false)
    private var arrangedChecked: Boolean by mutableStateOf(false)

    /**
     * Holds key and label pairs in the fixed order price, exchange, free, budget. The first pair
     * becomes the default selected type.
     */
    private val radioItems = arrayListOf<Pair<String, String>>()
    /**
     * Lets handleZeroPrice switch a zero amount to the free type only when the field offers that
     * type.
     */
    private var isFreeAvailable = false
    private var selectedCurrencyKey: String by mutableStateOf("")
    private var selectedType: String by mutableStateOf("")

    var takeRateData: SellerTakeRateData? by mutableStateOf(null)

    var onPriceTypeClicked: ((String) -> Unit)? = null
    var onSTRInfoClick: (() -> Unit)? = null

    @Composable
    override fun Content() {
        // Survives recreation through rememberSaveable. It ensures that losing focus only triggers
        // zero handling and validation after the input has been focused at least once.
        val isPriceTypeChanged = rememberSaveable { mutableStateOf(false) }
        if (fieldVisible) {
            OlxTheme {
                Column {
                    PriceInput(
                        label = title,
                        value = priceValue,
                        selectedCurrency = currencies[selectedCurrencyKey],
                        items = radioItems,
                        selectedType = selectedType,
                        readOnly = fieldReadOnly,
                        isError = isError,
                        errorMessage = errorMessage,
                        isArranged = isArranged,
                        arrangedChecked = arrangedChecked,
                        currencies = currencies,
                        onCurrencyChanged = {
                            selectedCurrencyKey = it
                            prepareValue()
                            callOnChange()
                        },
                        onArrangedChanged = {
                            arrangedChecked = it
                            if (it) {
                                // Only checking the box is reported, and the callback does not
                                // call prepareValue. The new flag reaches the field on the next
                                // prepareValue, for example from getValue.
                                onPriceTypeClicked?.invoke("arranged")
                            }
                        },
                        typeChanged = {
                            selectedType = it; prepareValue(); callOnChange(); onPriceTypeClicked?.invoke(
                            it
                        ); validate()
                        },
                        valueChanged = { priceValue = it; prepareValue(); callOnChange(); validate() },
                        onFocusChanged = {
                            if (it.isFocused) {
                                // Focusing the amount input reports an empty type string to the
                                // listener.
                                onPriceTypeClicked?.invoke("")
                                isPriceTypeChanged.value = true
                            } else if (!it.isFocused && isPriceTypeChanged.value) {
                                // The zero conversion runs before validation. With free offered,
                                // an amount of 0 becomes the free type, which skips the amount
                                // check in validate.
                                handleZeroPrice()
                                validate(true)
                            }
                        }
                    )
                    takeRateData?.let {
                        SellerTakeRateSummary(takeRateData = it) {
                            onSTRInfoClick?.invoke()
                        }
                    }
                }
            }
        }
    }

    // A zero price is turned into the "free" type when that type is offered; unparsable input is ignored.
    private fun handleZeroPrice() {
        runCatching {
            val numeric = priceValue.replace(",", ".").toDouble()
            // For example, "0,0" with free offered gives an empty priceValue and the free type.
            // The field itself is only updated on the next prepareValue.
            if (numeric == 0.0 && isFreeAvailable) {
                priceValue = ""
                selectedType = "free"
            }
        }
    }

    private fun prepareArranged(parameterField: AddingPriceParameterField) {
        val vals = parameterField.getValues().vals
        isArranged = vals.containsKey("arranged")
    }

    private fun prepareSegmentedRadioGroup(parameterField: AddingPriceParameterField) {
        val vals = parameterField.getValues().vals
        vals.run {
            if (containsKey("price")) {
                radioItems.add("price" to context.getString(pl.norravia.cee.R.string.price))
            }
            if (containsKey("exchange")) {
                radioItems.add("exchange" to context.getString(pl.norravia.cee.R.string.exchange))
            }
            isFreeAvailable = containsKey("free")
            if (isFreeAvailable) {
                radioItems.add("free" to context.getString(pl.norravia.cee.R.string.free))
            }
            if (containsKey("budget")) {
                radioItems.add("budget" to context.getString(pl.norravia.cee.R.string.budget))
            }
        }
        // Requires the field to offer at least one of the four types; otherwise first() throws
        // NoSuchElementException.
        selectedType = radioItems.first().first
    }

    private fun prepareValue() {
        // Insertion order gives type, amount, arranged flag and then currency.
        val data = LinkedHashMap<String, String>()
        data[KEY_PRICE_TYPE] = selectedType
        data[KEY_PRICE_VALUE] = priceValue
        // The negotiable flag is stored as "arranged" or as an empty string.
        data[KEY_PRICE_ARRANGED] = if (arrangedChecked) "arranged" else ""
        data["currency"] = selectedCurrencyKey
        (parameterFieldOwner.parameterField as? PriceParameterField)?.setValue(data)
    }

    override fun getValue(): String? {
        // Writes the current state first, so the returned value reflects the latest edits.
        prepareValue()
        return parameterField?.value
    }

    override fun setParameterField(field: ParameterField) {
        parameterFieldOwner.setParameterField(field)
        title =
            this.parameterField?.label + getParamRequiredSuffix(field)
        (field as? AddingPriceParameterField)?.run {
            this@PriceView.currencies = getCurrencies() ?: mapOf()
            val valuesMap = hashMapValue
            // A stored currency takes priority; otherwise the first offered key is used. If no
            // currency is stored and none is offered, keys.first() throws.
            selectedCurrencyKey = valuesMap["currency"] ?: this@PriceView.currencies.keys.first()
            displayValue = DisplayValues.decodePrice(context, valuesMap)
            // The order matters. The radio group sets a default type before restorePriceType
            // overrides it with the stored one. restorePriceValue comes after restorePriceType
            // because it only restores an amount when the type is "price".
            prepareSegmentedRadioGroup(this)
            prepareArranged(this)
            restorePriceType(valuesMap)
            restorePriceValue(valuesMap, field)
            restoreArranged(valuesMap)

            // Applies the zero-to-free rule to the restored amount as well, so a stored 0 opens as
            // free when free is offered.
            handleZeroPrice()
        }
    }

    override fun setValue(value: String?) {
        // Writes straight to the field without touching the Compose state, so the UI keeps showing
        // its previous values.
        parameterField?.value = value
    }

    // Any non-empty value other than "0" means the price is negotiable.
    private fun restoreArranged(valuesMap: Map<String, String>) {
        // A missing key leaves arrangedChecked unchanged. For example, "0" and "" give false,
        // while "arranged" gives true.
        valuesMap[KEY_PRICE_ARRANGED]?.run {
            arrangedChecked = (this.isNotEmpty() && "0" != this)
        }
    }

    private fun restorePriceType(valuesMap: Map<String, String>) {
        valuesMap[KEY_PRICE_TYPE]?.run {
            selectedType = this
        }
    }

    private fun restorePriceValue(
        valuesMap: Map<String, String>,
        parameterField: ParameterField
    ) {
        // Amounts are only restored for the price type, so for exchange, free or budget priceValue
        // stays as it was.
        if (selectedType == "price") {
            valuesMap[KEY_PRICE_VALUE]?.run {
                priceValue = normalizeDecimalValue(this, parameterField)
            }
        }
    }

    override fun validate(userCalled: Boolean): Boolean {
        // The error is cleared first, and only the price type gets its amount checked. Every other
        // type passes validation.
        errorMessage = null

        if (selectedType == "price") {
            errorMessage = ValidatorHelper.validate(context, priceValue, validator)
        }

        val error = !this.errorMessage.isNullOrEmpty()
        this.isError = error

        // The listener hears the result only for validations marked as user-called, such as the
        // one on focus loss.
        if (userCalled) {
            onValidationListener?.invoke(isError == false)
        }
        return isError == false
    }

    companion object {
        /**
         * The type, amount and flag entries use these string keys, while the currency is stored
         * under "currency".
         */
        private const val KEY_PRICE_TYPE = "0"
        private const val KEY_PRICE_VALUE = "1"
        private const val KEY_PRICE_ARRANGED = "2"
    }
}
