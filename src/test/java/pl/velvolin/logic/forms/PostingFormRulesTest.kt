/*
 * Runs under Robolectric with the application context, which ValidatorHelper uses to resolve its
 * messages. The first test wraps fields carrying a validators map in ParameterFieldOwnerImpl. It
 * then reads back the required suffix, the label and the message from ValidatorHelper.validate,
 * where null means the value passed. The second test drives a concrete
 * DependantParametersController over a layout holding the container: it shows fields, routes
 * server errors to them and collects values back.
 */
package pl.velvolin.logic.forms

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.ParameterFieldOwner
import com.syletia.olx.posting.widgets.ParameterFieldOwnerImpl
import com.syletia.olx.posting.widgets.PostingInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.norravia.cee.R
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.data.parameters.ValueValues
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

/** The posting form's rules: a parameter's validators map as the input's checks, and the category's parameters in the form. */
@RunWith(RobolectricTestRunner::class)
class PostingFormRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Non-global by default, so the controller treats the field as a category parameter.
     */
    private fun field(key: String, type: String = ParameterField.TYPE_INPUT, validators: Map<String, String>? = null) =
        ParameterField(key, key, key, null).apply {
            this.type = type
            this.validators = validators
            isGlobal = false
        }

    private fun ownerOf(field: ParameterField) = ParameterFieldOwnerImpl().apply { setParameterField(field) }

    /**
     * Returns the error text, or null when the value passes the owner's validator.
     */
    private fun message(owner: ParameterFieldOwner, value: String?) = ValidatorHelper.validate(context, value, owner.validator)

    @Test
    fun `a parameter's validators map gives the input its checks and messages`() {
        // Required adds the "*" suffix to the label. "max" set to "false" sets no upper limit,
        // since 2001 passes.
        val year = ownerOf(field("year", validators = mapOf("required" to "true", "min" to "1900", "max" to "false")))
        assertEquals("*", year.getParamRequiredSuffix(year.parameterField!!))
        assertEquals("year*", year.label)
        // A null value on a required field gives the required message.
        assertEquals("This field is required", message(year, null))
        assertEquals("Minimum value is 1900", message(year, "1850"))
        assertNull(message(year, "2001"))

        val doors = ownerOf(field("doors", validators = mapOf("digits" to "1")))
        // digits set to "1" rejects a decimal.
        assertEquals("Please enter a number", message(doors, "4.5"))
        assertNull(message(doors, "4"))

        // There is no required key, so the suffix is empty and an empty value passes. digits and
        // number are both "false", so a decimal passes, while max still applies.
        val optional = ownerOf(field("mileage", validators = mapOf("digits" to "false", "number" to "false", "max" to "500000")))
        assertEquals("", optional.getParamRequiredSuffix(optional.parameterField!!))
        assertNull("an optional field may stay empty", message(optional, ""))
        assertNull("digits off: a decimal passes", message(optional, "12.5"))
        assertEquals("Maximum value is 500000", message(optional, "600000"))

        // For a select field only "required" takes effect: min 5 is not applied, so "2" passes.
        val select = ownerOf(field("state", type = ParameterField.TYPE_SELECT, validators = mapOf("required" to "1", "min" to "5")))
        assertNull("a select field is only required", message(select, "2"))
        assertEquals("This field is required", message(select, ""))
    }

    /** An input of the form that keeps the value it is given. */
    private class ValueInput(private val owner: ParameterFieldOwner = ParameterFieldOwnerImpl()) :
        PostingInput, ParameterFieldOwner by owner {
        private var value: String? = null
        override fun getValue() = value
        override fun setValue(value: String?) { this.value = value }
        /**
         * Copies the field's value into the input, so a field shown with a value, such as make's
         * "audi", reads it back.
         */
        override fun setParameterField(field: ParameterField) {
            owner.setParameterField(field)
            value = field.value
        }
    }

    /**
     * Makes the controller concrete: isAdding is true, and buildFormFields gives each entry of
     * postadFields a ValueInput.
     */
    private class Controller(layout: View) : DependantParametersController(layout, Fragment(), layout.context) {
        override val isAdding = true
        override fun buildFormFields() {
            // Cleared first so that a rebuild keeps none of the previous inputs.
            mFormFields.clear()
            postadFields.values.forEach { addField(it, ValueInput()) }
        }
    }

    @Test
    fun `the category's parameters fill the form, a child waits for its parent, errors and values reach their fields`() {
        val layout = FrameLayout(context)
        val container = FrameLayout(context).apply { id = R.id.dependant_parameters_container }
        layout.addView(container)
        val controller = Controller(layout)
        val changed = mutableListOf<String?>()
        // Records the key of each field the controller hands back on a change.
        controller.parameterFieldInterface = object : pl.velvolin.interfaces.ParameterFieldInterface {
            override fun setParameterField(field: ParameterField) { changed += field.key }
        }

        // make carries id "10" and a value. model lists options only under parent id "10" and has
        // no value of its own.
        val make = ValueParameterField("make", "make", "Make", null).apply { id = "10"; isGlobal = false; value = "audi" }
        val model = ValueParameterField("model", "model", "Model", null).apply {
            id = "11"; isGlobal = false
            setValues(ValueValues(forParents = mapOf("10" to listOf("a4"))))
        }
        val title = field("title").apply { isGlobal = true }
        controller.showDependantFields(listOf(make, model, title, field("size")))

        assertEquals(View.VISIBLE, container.visibility)
        // The global title is left out and the others keep their order.
        assertEquals(listOf("make", "model", "size"), controller.mFormFields.keys.toList())
        assertFalse("the global title is the form's own", controller.postadFields.containsKey("title"))
        assertTrue(controller.getFormField("make")!!.fieldVisible)
        // model stays hidden because it is empty while its parent is in the form.
        assertFalse("an empty child of a parent in the form is hidden", controller.getFormField("model")!!.fieldVisible)

        // The server key "size[from]" is collected under the bare key "size".
        controller.setErrors(mapOf("size[from]" to "Too small"))
        val errors = mutableMapOf<String, String>()
        controller.collectErrors(errors)
        assertEquals(mapOf("size" to "Too small"), errors)

        // Setting size's value does not report a change; calling make's onChange does, so only
        // "make" is recorded.
        controller.getFormField("size")!!.setValue("42")
        controller.getFormField("make")!!.callOnChange()
        assertEquals(listOf<String?>("make"), changed)
        // collectValues reads each input back into its field in postadFields.
        controller.collectValues(controller.postadFields)
        assertEquals("42", controller.postadFields["size"]!!.value)
        assertEquals("audi", controller.postadFields["make"]!!.value)

        // A list with only global fields hides the container and empties postadFields.
        controller.showDependantFields(listOf(title))
        assertEquals(View.GONE, container.visibility)
        assertTrue(controller.postadFields.isEmpty())
    }
}
