/*
 * Builds the posting-form inputs for category-dependent parameter fields, picking a widget for
 * each field from its type string and wiring its listeners to analytics and to host callbacks.
 * buildFormFields sorts postadFields, creates one view per supported type and registers it through
 * addField into mFormFields, keyed by getKey(isAdding). Change listeners call
 * addCustomFieldChangeListener, which asks the host for the extra-parameter key list on every
 * change. onServicesSpecializationsListener is invoked during buildFormFields, so it must be
 * assigned before the build; the other callbacks are read only when an event fires.
 */
package pl.velvolin.logic.post

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.norravia.category.Categories
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.listing.tracker.mapFilters
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.PostingInput
import pl.velvolin.data.fields.ParameterFieldSortComparator
import pl.velvolin.data.fields.PriceParameterField
import pl.velvolin.data.fields.SalaryParameterField
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.features.safedeal.ui.view.showSellerTakeRateInfoTooltip
import pl.velvolin.fragments.dialogs.params.MultichooseDialogFragment
import pl.velvolin.helpers.PostingUtils
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.tracker2.extensions.postingEvent
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.widgets.inputs.compose.CheckboxView
import pl.velvolin.widgets.inputs.compose.ChipChooserView
import pl.velvolin.widgets.inputs.compose.DropDownMenuView
import pl.velvolin.widgets.inputs.compose.DropDownSearchMenuView
import pl.velvolin.widgets.inputs.compose.PriceView
import pl.velvolin.widgets.inputs.compose.SalaryView
import pl.velvolin.widgets.inputs.compose.SelectionChooserView
import pl.velvolin.widgets.inputs.compose.TextIconInputView
import pl.velvolin.widgets.inputs.compose.TextInputView

/**
 * @param onFormLoadedExtraParameterChangeListener - triggered on fields loaded and return list of extraParameterCallbacks IDs
 * @param onServicesSpecializationsListener - additional handling for service specializations selector
 */
class PostAdDependantParametersController(
    layout: View,
    fragment: Fragment,
    context: Context,
    val tracker: Tracker,
    val isEditing: Boolean,
    val postingId: String,
    val experimentHelper: ExperimentHelper,
    val categories: Categories,
    val countryCode:String,
    val postingUtils: PostingUtils): DependantParametersController(layout, fragment, context) {

    /**
     * Invoked after every price edit, right after the extra-parameter check for the price field.
     */
    var onPriceChangedListener: (() -> Unit)? = null
    /**
     * Receives the specializations field with true while the form is being built; this class
     * creates no input for that field.
     */
    var onServicesSpecializationsListener: ((ValueParameterField, Boolean) -> Unit)? = null
    /**
     * Fired only when the changed field's key appears in the list returned by
     * onFormLoadedExtraParameterChangeListener.
     */
    var onExtraParameterChangeListener: (() -> Unit)? = null
    /**
     * Queried again on each field change rather than cached; when it is null, no extra-parameter
     * notification is sent.
     */
    var onFormLoadedExtraParameterChangeListener: (() -> List<String>)? = null

    companion object {
        private const val TAG_MULTICHOOSE_DIALOG = "MultichooseDialogFragment"
        /**
         * Value fields with fewer than this many options (for example two) are shown as chips;
         * three or more use a dropdown or a selection dialog.
         */
        private const val CHIP_VALUE_COUNT_THRESHOLD = 3
    }

    /**
     * Adds no listener: it looks up the field's key in the host's list and forwards the change.
     * For example, if the list is ["a", "b"] and the key is "b", onExtraParameterChangeListener
     * runs; a null key or a null list does nothing.
     */
    private fun addCustomFieldChangeListener(field: ParameterField) {
        val id = field.getKey(isAdding)
        id?.also {
            if (onFormLoadedExtraParameterChangeListener?.invoke()?.contains(it) == true) {
                onExtraParameterChangeListener?.invoke()
            }
        }
    }

    /**
     * A null field key or null value is sent as an empty string, so the filter map always holds
     * exactly one pair.
     */
    private fun trackPostingFieldClick(field: ParameterField, value: String? = null) {
        tracker.postingEvent("posting_field_click", isEditing) {
            postingId(postingId)
            mapFilters((field.key ?: "") to (value ?: ""))
        }
    }

    /**
     * Any type outside the four known strings, for example "other", falls back to the generic
     * posting_price_click event.
     */
    private fun trackPriceEvents(type: String){
        val eventName = when (type) {
            "price" -> "posting_price_cash_click"
            "exchange" -> "posting_price_exchange_click"
            "free" -> "posting_price_free_click"
            "arranged" -> "posting_price_negotiation_click"
            else -> "posting_price_click"
        }

        tracker.postingEvent(eventName, isEditing) {
            userId()
            location()
            postingId(postingId)
        }
    }

    /**
     * Only successful validations are reported; a false result sends no event.
     */
    private fun trackPriceValidation(isValid: Boolean){
        if (isValid) {
            tracker.postingEvent("posting_price_valid", isEditing) {
                userId()
                location()
                postingId(postingId)
            }
        }
    }

    /**
     * A field starts hidden when it is marked invisible or has a non-empty parentId. An input
     * whose key is null is still configured but never stored in mFormFields, and a later field
     * with the same key replaces the earlier input.
     */
    override fun addField(field: ParameterField, input: PostingInput) {
        input.fieldVisible = field.isVisible && field.parentId.isNullOrEmpty()
        input.setParameterField(field)
        val id: String? = field.getKey(isAdding)
        if (id != null) {
            mFormFields[id] = input
        }
    }

    override fun buildFormFields() {
        // Cleared first so that a rebuild does not keep inputs from a previous set of fields.
        mFormFields.clear()

        val fields = ArrayList<ParameterField>(this.postadFields.values)
        // The comparator fixes the order in which inputs are created and registered.
        fields.sortWith(ParameterFieldSortComparator())
        for (f in fields) {
            // Field types not listed below get no input and are left out of mFormFields.
            when (f.type) {
                "input" -> {
                    // The match is case-sensitive, so only the exact key parts_warranty gets the
                    // icon variant.
                    val input = if (f.key.equals("parts_warranty", ignoreCase = false)) {
                        TextIconInputView(context)
                    } else {
                        TextInputView(context)
                    }

                    input.addOnChangeListener {
                        addCustomFieldChangeListener(f)
                    }
                    // Only a true status is tracked, and the value is sent as an empty string.
                    input.setStatusChangeListener {
                        if (it) trackPostingFieldClick(f, "")
                    }
                    addField(f, input)
                }
                "price" -> {
                    // A price-typed field that is not a PriceParameterField gets no input at all.
                    if (f is PriceParameterField) {
                        PriceView(context).apply {
                            addOnChangeListener {
                                addCustomFieldChangeListener(f)
                                onPriceChangedListener?.invoke()
                            }
                            onPriceTypeClicked = { trackPriceEvents(it) }
                            setValidationResultListener { trackPriceValidation(it) }
                            onSTRInfoClick = {
                                showSellerTakeRateInfoTooltip()
                                tracker.event("tooltip_take_rate")
                            }
                        }.run {
                            addField(f, this)
                        }
                    }
                }
                "salary" -> {
                    if (f is SalaryParameterField) {
                        // The minimum-salary tooltip is enabled only when countryCode is exactly
                        // "pl".
                        SalaryView(
                            context,
                            isMinSalaryTooltipActive = countryCode == "pl",
                            postingUtils = postingUtils
                        ).apply {
                            addOnChangeListener {
                                addCustomFieldChangeListener(f)
                            }
                            setStatusChangeListener {
                                trackPostingFieldClick(f, "")
                            }
                        }.run {
                            addField(f, this)
                        }
                    }
                }
                "dependent",
                "select",
                "year" -> {
                    val input: PostingInput
                    if (f is ValueParameterField) {
                        // Removes the empty-string option from the field's own values map before
                        // the count. For example, {"", "a", "b"} leaves two keys, which is below
                        // the threshold, so chips are used.
                        f.getValues().vals -= ""
                        if (f.getValues().vals.keys.size < CHIP_VALUE_COUNT_THRESHOLD) {
                            input = ChipChooserView(context).apply {
                                singleSelection = true
                                onClickListener = {
                                    trackPostingFieldClick(f, getValue())
                                    addCustomFieldChangeListener(f)
                                }
                            }
                        } else if (experimentHelper.isFeatureFlagEnabled("CARS-49657")){
                            // Reached only with three or more options and when the CARS-49657 flag
                            // is enabled.
                            input = DropDownSearchMenuView(context).apply {
                                trackerHelper = tracker
                                isEditMode = isEditing
                                // Reads getValue() while the view is being constructed, before
                                // addField passes it the parameter field.
                                selectedValue = getValue()
                                addOnChangeListener {
                                    addCustomFieldChangeListener(f)
                                    trackPostingFieldClick(f, getValue())
                                }
                            }
                        }
                        else {
                            input = DropDownMenuView(context).apply {
                                addOnChangeListener {
                                    addCustomFieldChangeListener(f)
                                    trackPostingFieldClick(f, getValue())
                                }
                            }
                        }

                    } else {
                        // Fields that are not ValueParameterField get a plain dropdown that sends
                        // no click tracking.
                        input = DropDownMenuView(context)
                        input.addOnChangeListener {
                            addCustomFieldChangeListener(f)
                        }
                    }
                    addField(f, input)

                }
                "checkboxes" -> {
                    val input: PostingInput
                    // Only a field whose key and name are both "specializations" goes to the host;
                    // continue skips addField, so mFormFields never holds it.
                    if (f.key == "specializations"
                        && f.name == "specializations" && f is ValueParameterField) { //Services/Specialization - to custom handling
                        onServicesSpecializationsListener?.invoke(f, true)
                        continue
                    } else {
                        // This branch counts the option keys as they are, without removing the
                        // empty string first.
                        if (f is ValueParameterField && f.getValues().keys.size < CHIP_VALUE_COUNT_THRESHOLD) {
                            input = ChipChooserView(context).apply {
                                singleSelection = false
                                onClickListener = {
                                    trackPostingFieldClick(f, getValue())
                                    addCustomFieldChangeListener(f)
                                }
                            }
                        } else {
                            input = SelectionChooserView(context).apply {
                                // Focus is cleared before the dialog opens. The dialog is shown
                                // only when a fragment manager exists and its state is not saved,
                                // because showing it after the state is saved would throw. The
                                // target fragment lets the dialog send its result back to the
                                // hosting fragment.
                                clickListener = {
                                    clearFocus()
                                    this@PostAdDependantParametersController.fragment.fragmentManager?.takeUnless { it.isStateSaved }?.let {
                                        if (f is ValueParameterField) {
                                            MultichooseDialogFragment.newInstance(f).apply {
                                                setTargetFragment(this@PostAdDependantParametersController.fragment, 0 )
                                                show(it, TAG_MULTICHOOSE_DIALOG)
                                            }
                                        }
                                    }
                                }

                                addOnChangeListener {
                                    addCustomFieldChangeListener(f)
                                }
                            }
                        }
                        addField(f, input)
                    }
                }
                "checkboxsingle", "checkbox" -> {
                    // Checkbox changes are tracked but never passed to
                    // addCustomFieldChangeListener, so they cannot trigger the extra-parameter
                    // callback.
                    CheckboxView(context).apply {
                        addOnChangeListener {
                            trackPostingFieldClick(f, getValue())
                        }
                    }.run {
                        addField(f, this)
                    }
                }
            }
        }
    }

    /**
     * Fixed to true, so getKey is always called with true in this controller.
     */
    override val isAdding: Boolean = true
}
