/*
 * Holds the category-dependent parameter inputs of a form inside one container view.
 * showDependantFields stores the non-global fields in postadFields, then lets the subclass's
 * buildFormFields create inputs through addField into mFormFields. After that it hides child
 * inputs that have no value and re-adds every input view to the container in map order.
 * Validation, error lookup and display, and value collection then all run over mFormFields by
 * field key. isAdding chooses which key a field reports.
 */
package pl.velvolin.logic.forms

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.PostingInput
import com.syletia.posting.utils.moveToEnd

import pl.norravia.cee.R
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.interfaces.ParameterFieldInterface

abstract class DependantParametersController(
    layout: View,
    val fragment: Fragment,
    val context: Context
) {

    val mFormFields: LinkedHashMap<String, PostingInput> = linkedMapOf()
    /**
     * Typed as HashMap but built with linkedMapOf, so insertion order is kept; keyed by
     * getKeyOrPostKey, whereas mFormFields uses getKey.
     */
    val postadFields: HashMap<String, ParameterField> = linkedMapOf()

    private val parametersContainerView: ViewGroup =
        layout.findViewById(R.id.dependant_parameters_container)

    var categoryId: String? = null

    var parameterFieldInterface: ParameterFieldInterface? = null

    abstract val isAdding: Boolean

    /**
     * Removes all views first so a repeated call never adds the same input twice; inputs that are
     * not Views stay in mFormFields but never appear.
     */
    private fun addValueChoosers(isInFashionExperiment: Boolean) {
        parametersContainerView.removeAllViews()
        if (isInFashionExperiment) {
            // making sure that price field is always last
            mFormFields.moveToEnd("price")
        }
        mFormFields.values.forEach { mFieldView ->
            if (mFieldView is View) {
                parametersContainerView.addView(mFieldView)
            }
        }
    }

    abstract fun buildFormFields()

    /**
     * Add the field into the form, automatically adds on-changed listener to notify listener about changes
     */
    open fun addField(field: ParameterField, input: PostingInput) {
        val view = input as? View
        view?.visibility = if (field.isVisible) View.VISIBLE else View.GONE
        input.setParameterField(field)
        input.addOnChangeListener {
            parameterFieldInterface?.setParameterField(field)
        }
        // A field whose key is null is not stored, so it is never validated, never collected and
        // never gets errors.
        field.getKey(isAdding)?.let {
            mFormFields.put(it, input)
        }
    }

    fun clearFocus() {
        parametersContainerView.requestFocus()
    }

    /**
     * @return true if all form fields are ok, else false
     */
    fun validateAllFormFields(): Boolean {
        var isValid = true
        // Uses the non-short-circuit and, so every input runs validate(false) even after one has
        // failed.
        mFormFields.entries.forEach { (_, postingInput) ->
            isValid = isValid and postingInput.validate(false)
        }
        return isValid
    }

    fun collectErrors(errors: MutableMap<String, String>) {
        for ((key, value) in mFormFields) {
            // isError is nullable, and null counts as no error.
            if (value.isError == true) {
                errors[key] = value.error.toString()
            }
        }
    }

    fun collectValues(fields: Map<String, ParameterField>) {
        for (field in fields.values) {
            val value = mFormFields[field.getKey(isAdding)]
            if (value != null) {
                field.value = value.getValue()
            }
        }
    }

    /**
     * @return the topmost position of an input with an error, or [offset] if it lies higher
     * (-1 means no position yet); [offset] if no input has an error
     */
    fun getErrorOffset(offset: Int): Int {
        // Example: offset 500, container top 100 and an errored input at top 250 give 350, which
        // is lower than 500, so 350 is returned; the input's position is measured inside the
        // container, so the container top is added.
        var currentY = offset
        val viewGroupTop = parametersContainerView.top
        mFormFields.values.forEach { mFieldView ->
            if(mFieldView.isError == true) {
                val viewTop = when(mFieldView) {
                    is View -> mFieldView.top
                    else -> 0
                }
                if (currentY == -1 || currentY > viewTop + viewGroupTop) {
                    currentY = viewGroupTop + viewTop
                }
            }
            // Every input loses focus, not only those with errors.
            mFieldView.clearFocus()
        }
        return currentY
    }

    fun getFormField(key: String?): PostingInput? = mFormFields[key]

    fun setErrors(errors: Map<String, String>) {
        errors.entries.forEach { entry ->
            var key = entry.key
            // Keys with an index suffix, such as size[0], are cut to size so the error shows on
            // that input.
            if (key.contains("[")) {
                key = key.substring(0, key.indexOf("["))
            }
            mFormFields[key]?.showError(entry.value)
        }

    }

    fun setField(field: ParameterField) {
        field.getKeyOrPostKey(isAdding)?.let {
            postadFields.put(it, field)
        }
        // The input is looked up by getKey even though the field is stored under getKeyOrPostKey.
        mFormFields[field.getKey(isAdding)]?.setParameterField(field)
    }

    fun showDependantFields(fields: List<ParameterField>, isInFashionExperiment: Boolean = false) {
        parametersContainerView.removeAllViews()

        postadFields.clear()

        for (parameterField in fields.filter { !it.isGlobal }) {
            val key = parameterField.getKeyOrPostKey(isAdding)

            key?.let { notNullKey ->
                if (isInFashionExperiment) {
                    // A copy of the validators with required set to 1 replaces the field's map; if
                    // the field has no validators it stays null.
                    parameterField.validators = parameterField.validators?.toMutableMap()?.apply {
                        put("required", "1")
                    }
                }

                postadFields[notNullKey] = parameterField
            }
        }

        parametersContainerView.visibility = if (postadFields.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The order matters: buildFormFields reads postadFields, attachDependentFields needs the
        // inputs it creates, and addValueChoosers shows them last.
        buildFormFields()

        attachDependentFields()

        addValueChoosers(isInFashionExperiment)
    }

    private fun attachDependentFields() {

        for (parameterField in postadFields.values) {
            if (parameterField is ValueParameterField) {
                val parentsMap = parameterField.getValues().forParents
                // The child is hidden when at least one of its parent ids matches the id of a
                // stored field.
                parentsMap.keys.forEach {
                    findFieldById(it)?.let { masterField ->
                        hideFieldIfEmpty(parameterField)
                    }
                }
            }
        }
    }

    private fun findFieldById(id: String) = postadFields.values.find {
        it.id == id
    }

    private fun hideFieldIfEmpty(childField: ParameterField) {
        val value = childField.value

        // Only a null or empty value hides the input; a value that is all blanks keeps it visible.
        if (value == null || value.isEmpty()) {
            val parameterFieldOwner = mFormFields[childField.getKey(isAdding)]
            parameterFieldOwner?.fieldVisible = false
        }
    }

}
