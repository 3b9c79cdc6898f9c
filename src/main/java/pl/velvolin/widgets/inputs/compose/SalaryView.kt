/*
 * Hosts a Compose salary range input inside a classic Android view and ties it to a posting
 * parameter field held by the delegated owner. setParameterField unpacks the field's stored map
 * into Compose state: range, period, currency and the arranged flag. The composable reads and
 * updates that state through callbacks, and getValue packs the state back into the field before
 * returning its value. When the tooltip flag is on, a minimal-salary tooltip appears for each
 * period until the user confirms it.
 */
package pl.velvolin.widgets.inputs.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.norravia.design.core.compose.OlxTheme
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.ParameterFieldOwner
import com.syletia.olx.posting.widgets.ParameterFieldOwnerImpl
import com.syletia.olx.posting.widgets.PostingInput
import com.syletia.posting.ui.models.MinimalSalaryMessage
import com.syletia.posting.ui.widgets.MinSalaryTooltip
import com.syletia.posting.ui.widgets.SalaryInput
import pl.velvolin.data.fields.AddingSalaryParameterField
import pl.velvolin.data.fields.SalaryParameterField
import pl.velvolin.helpers.PostingUtils
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

/**
 * ParameterFieldOwner calls are delegated to parameterFieldOwner, so fieldVisible, label,
 * errorMessage and the listeners come from it; postingUtils has no default and must always be
 * passed.
 */
class SalaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val parameterFieldOwner: ParameterFieldOwner = ParameterFieldOwnerImpl(),
    private val isMinSalaryTooltipActive: Boolean = false,
    private val postingUtils: PostingUtils
) : AbstractComposeView(context, attrs, defStyleAttr),
    PostingInput,
    ParameterFieldOwner by parameterFieldOwner {

    /**
     * Only these keys survive the period filter in setParameterField, so other value keys such as
     * "arranged" never appear as periods.
     */
    private val salaryPeriodKeys = listOf(MONTHLY, HOURLY)

    private var title: String? by mutableStateOf(null)
    /**
     * A plain field rather than Compose state, so it is set only in setParameterField, before the
     * title and other state change.
     */
    private var currencies: Map<String, String> = emptyMap()
    internal var rangeItem: Pair<String?, String?>? by mutableStateOf(null)
    private var periods: Map<String, String> by mutableStateOf(emptyMap())
    /**
     * Holds one entry once setParameterField has run; that entry is null when the stored field has
     * no "type", and Content filters it out.
     */
    internal var selectedPeriod: List<String?> by mutableStateOf(emptyList())
    internal var selectedCurrencyKey: String? by mutableStateOf(null)
    private var arrangedAvailable: Boolean by mutableStateOf(false)
    private var arrangedLabel: String? by mutableStateOf(null)
    internal var arrangedChecked: Boolean by mutableStateOf(false)

    /**
     * Once set, these flags stay true for the view's lifetime, so each period's tooltip shows only
     * until its first confirmation.
     */
    private var hourlySalaryTooltipSeen : Boolean by mutableStateOf(false)
    private var monthlySalaryTooltipSeen : Boolean by mutableStateOf(false)
    /**
     * Kept as a raw MutableState so the state object itself can be handed to MinSalaryTooltip.
     */
    private val minSalaryTooltipVisible = mutableStateOf(false)
    private var minimalSalaryMessage: MinimalSalaryMessage? by mutableStateOf(null)

    /**
     * An empty or null selection counts as monthly here.
     */
    internal fun onTooltipConfirmClick() {
        if (selectedPeriod.firstOrNull() == HOURLY) {
            hourlySalaryTooltipSeen = true
        } else {
            monthlySalaryTooltipSeen = true
        }
    }

    private fun prepareArranged(field: SalaryParameterField) {
        arrangedLabel = field.getValues().vals["arranged"]
        arrangedChecked = field.hashMapValue["arranged"] == "1"
        arrangedAvailable = field.getValues().keys.contains("arranged")
    }

    /**
     * Writes only when the owner holds a SalaryParameterField. For example, range ("3000", null),
     * monthly and arranged unchecked give from=3000, to="", type=monthly, arranged="". Currency is
     * left out when no key is selected.
     */
    private fun prepareValue() {
        val values = mutableMapOf<String, String>()
        (parameterFieldOwner.parameterField as? SalaryParameterField)?.let {
            values["from"] = rangeItem?.first.orEmpty()
            values["to"] = rangeItem?.second.orEmpty()
            values["type"] = selectedPeriod.firstOrNull().orEmpty()
            selectedCurrencyKey?.let { key -> values["currency"] = key }
            values["arranged"] = if (arrangedChecked) "1" else ""

            it.setValue(values)
        }
    }

    internal fun validateMinSalaryValue() {
        // The lower bound wins; the upper bound is used only when the lower is absent or not
        // numeric, so ("abc", "5000") gives 5000.0.
        val minSalary = rangeItem?.first?.toDoubleOrNull() ?: rangeItem?.second?.toDoubleOrNull()
        val isMonthly = (selectedPeriod.firstOrNull() == HOURLY)

        // true while the tooltip for the selected period has not been confirmed yet
        val seenTooltip = if (isMonthly) !hourlySalaryTooltipSeen else !monthlySalaryTooltipSeen

        // With the flag off or no parseable amount, the message and visibility keep their previous
        // values.
        if (isMinSalaryTooltipActive && minSalary != null) {
            minimalSalaryMessage = postingUtils.getMinSalaryMessage(isMonthly, minSalary)
            minSalaryTooltipVisible.value = minimalSalaryMessage != null && seenTooltip
        }
    }

    @Composable
    override fun Content() {
        if (fieldVisible) {
            OlxTheme {
                Box {
                    minimalSalaryMessage?.let { MinSalaryTooltip(
                        visibilityState = minSalaryTooltipVisible,
                        message = it,
                        onConfirmClick = { onTooltipConfirmClick() }
                    ) }
                    // The currency is shown by its display value looked up from the key, and null
                    // range parts are passed as empty strings.
                    SalaryInput(
                        label = title,
                        value = rangeItem?.let { Pair(it.first.orEmpty(), it.second.orEmpty()) },
                        periods = periods,
                        selectedPeriod = selectedPeriod.filterNotNull(),
                        selectedCurrency = selectedCurrencyKey?.let { currencies[it] },
                        readOnly = fieldReadOnly,
                        errorMessage = errorMessage,
                        arrangedLabel = arrangedLabel,
                        arrangedChecked = arrangedChecked,
                        currencies = currencies,
                        onRangeChanged = { rangeItem = it },
                        onCurrencyChanged = { selectedCurrencyKey = it },
                        onArrangedChanged = { arrangedChecked = it },
                        onRangeInputClicked = { onStatusChangeListener?.invoke(true) },
                        onPeriodSelected = {
                            selectedPeriod = it
                            validateMinSalaryValue()
                        },
                        onValidation = { validate(it) },
                        onMinRangeValueValidation = { validateMinSalaryValue() },
                    )
                }
            }
        }
    }

    /**
     * Each call first syncs the current Compose state into the field, so the returned value
     * reflects what the user entered.
     */
    override fun getValue(): String? {
        prepareValue()
        return parameterFieldOwner.parameterField?.value
    }

    override fun setParameterField(field: ParameterField) {
        parameterFieldOwner.setParameterField(field)

        title = label

        (field as? AddingSalaryParameterField)?.let {
            currencies = it.getCurrencies().orEmpty()

            // A stored currency key wins; otherwise the first key of the currencies map is used.
            selectedCurrencyKey = it.hashMapValue["currency"] ?: currencies.keys.first()

            periods = it.getValues().vals.filterKeys { key -> key in salaryPeriodKeys }

            selectedPeriod = listOf(it.hashMapValue["type"])

            rangeItem = Pair(it.hashMapValue["from"], it.hashMapValue["to"])

            prepareArranged(it)
        }

    }

    /**
     * Compose state is not updated here, and the next getValue rebuilds the field value from state
     * through prepareValue.
     */
    override fun setValue(value: String?) {
        parameterFieldOwner.parameterField?.value = value
    }

    /**
     * The lower bound is checked first and its error wins; the upper bound's error shows only when
     * the lower passes. The listener is notified only for user-called validation.
     */
    override fun validate(userCalled: Boolean): Boolean {
        val fromError = ValidatorHelper.validate(context, rangeItem?.first, validator)

        errorMessage = fromError ?: ValidatorHelper.validate(context, rangeItem?.second, validator)
        isError = !errorMessage.isNullOrEmpty()
        if (userCalled) onValidationListener?.invoke(isError == false)
        return isError == false
    }

    /**
     * Used by the composable for per-input checks; true when the validator returns no message.
     */
    private fun validate(value: String): Boolean {
        return ValidatorHelper.validate(context, value, validator).isNullOrEmpty()
    }

    companion object {
        private const val HOURLY = "hourly"
        private const val MONTHLY = "monthly"
    }
}
