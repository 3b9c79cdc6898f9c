/*
 * Exercises the legacy parameter inputs (chip, chooser, radio, range, spinner, switcher, text,
 * autocomplete and distance), each bound to a real ValueApiParameterField or
 * RangeApiParameterField. The tests check both directions: what the widget shows after
 * setParameterField, and what a user action or a value assignment writes back to the field and to
 * value. Multi-value inputs read as semicolon-joined strings.
 */
package com.norravia.common.legacy.widgets.inputs.api

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.CheckedTextView
import android.widget.EditText
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.RangeSlider
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.norravia.validators.misc.RequiredStringValidator
import pl.norravia.validators.multi.MultiValidatorHelper
import pl.tablica.R

@RunWith(RobolectricTestRunner::class)
class LegacyInputsTest {

    /**
     * Material widgets such as Chip and RangeSlider need a Material theme to inflate, so the
     * application context is wrapped in the app theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Olx)

    /**
     * Builds a field with three choices, Red r, Green g and Blue b; a null selection gives an
     * empty selectedValues list.
     */
    private fun colours(selected: String? = null) = ValueApiParameterField(
        "colour",
        label = "Colour",
        allowedValues = listOf(ValueModel("Red", "r"), ValueModel("Green", "g"), ValueModel("Blue", "b")),
        selectedValues = listOfNotNull(selected),
    )

    @Test
    fun `chips show the field's choices, checked as stored, and write what the user checks back`() {
        val field = colours("g")
        val input = InputChip(context)
        input.setParameterField(field)
        val chips = input.findViewById<ChipGroup>(R.id.chipGroup)
        // Finds a chip by its visible text among the group's children; first throws if no chip has
        // that label.
        val chip = { label: String -> (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == label } }

        assertTrue(chip("Green").isChecked)
        assertEquals("Colour", input.fieldTitle)
        chip("Blue").performClick()

        assertEquals(setOf("g", "b"), field.values.toSet())
        // The order of the joined value is not asserted, so both sides are compared as sets.
        assertEquals(setOf("g", "b"), input.value!!.split(";").toSet())
    }

    @Test
    fun `the chooser shows the field's display value and its clear empties field and text`() {
        val field = colours("b")
        val input = InputChooser(context)
        input.setParameterField(field)
        val text = input.findViewById<EditText>(R.id.chooserBtn)
        assertEquals("Blue", text.text.toString())
        assertEquals("b", input.value)

        input.clearInput()
        // Clearing empties the bound field as well as the shown text.
        assertEquals("", field.value)
        assertEquals("", text.text.toString())
        assertEquals("", input.value)

        input.isReadOnly = true
        assertFalse(text.isEnabled)
    }

    @Test
    fun `radio options select one value, and a click on the chosen one reports nothing`() {
        val input = InputRadio(context)
        val reported = mutableListOf<String?>()
        input.onValueChanged = { reported += it }
        input.setParameterField(colours("r"))
        // The option rows sit in the last LinearLayout child of contentsContainer.
        val options = (0 until input.contentsContainer.childCount).map { input.contentsContainer.getChildAt(it) }
            .filterIsInstance<android.widget.LinearLayout>().last()
        val option = { i: Int -> options.getChildAt(i) as CheckedTextView }

        assertEquals("r", input.value)
        assertTrue(option(0).isChecked)
        option(2).performClick()
        // The second click lands on the option that is already chosen, so only one report, "b", is
        // recorded, and the selection moves from index 0 to index 2.
        option(2).performClick()

        assertEquals(listOf<String?>("b"), reported)
        assertFalse(option(0).isChecked)
        assertTrue(option(2).isChecked)
    }

    @Test
    fun `the range puts reversed bounds in order, takes the field ends and reads as from and to`() {
        val input = InputRange(context)
        // The ranges arrive reversed as 500 then 100. The slider orders them to 100..500, the from
        // thumb takes 200, and the unset to thumb sits at the upper end, 500.
        input.setParameterField(RangeApiParameterField("price", ranges = listOf("500", "100"), fromValue = "200"))
        val slider = input.findViewById<RangeSlider>(R.id.rangeSlider)

        assertEquals(100f, slider.valueFrom)
        assertEquals(500f, slider.valueTo)
        assertEquals(listOf(200f, 500f), slider.values)
        // The to part stays empty because no toValue was given, even though the slider shows 500.
        assertEquals("200;", input.value)

        // Assigning "from;to" fills the from text field with the part before the semicolon.
        input.value = "10;50"
        assertEquals("10", input.findViewById<EditText>(R.id.fromField).text.toString())
        assertEquals("10;50", input.value)
        input.isReadOnly = true
        assertFalse(slider.isEnabled)
    }

    @Test
    fun `the spinner asks for a value while empty, and the user's pick goes to the field as its value`() {
        val field = colours()
        val input = InputSpinner(context)
        // The spinner is attached to a real activity's content view, and the main looper is idled
        // so that posted work runs before the asserts.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(input)
        input.setParameterField(field)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", input.value)
        assertEquals("Colour", input.spinner.hint)
        input.setRequiredErrorIfEmpty()
        assertTrue(input.isError())
        assertFalse(input.validate(RequiredStringValidator()))

        // Position 1 maps to Green, so no placeholder item comes before the allowed values, and
        // the pick writes g to the field.
        input.spinner.setSelection(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("g", input.value)
        assertEquals("g", field.value)
        assertFalse(input.isError())
        assertTrue(input.validate(RequiredStringValidator()))
    }

    @Test
    fun `the switcher reads 1 when on and tells the change listeners`() {
        val input = InputSwitcher(context)
        var changes = 0
        // The listener is registered before binding; the final count of 1 shows that binding a
        // field with an empty value fires no change.
        input.addOnChangeListener { changes++ }
        input.setParameterField(ValueApiParameterField("private", label = "Private only"))
        assertEquals("Private only", input.switch.text)
        assertEquals("", input.value)

        input.value = "yes"
        // Assigning "yes" switches it on, and the value then reads back as "1".
        assertEquals("1", input.value)
        assertTrue(input.getBooleanValue())
        assertEquals(1, changes)
    }

    @Test
    fun `text typed goes to the field, the required check refuses it empty, and the clear button empties it`() {
        val field = ValueApiParameterField("name", label = "Name")
        val input = InputTextEdit(context)
        input.setParameterField(field)
        input.setValidator(MultiValidatorHelper.Builder().withRequired(true).build())
        assertFalse(input.validate(true))
        assertTrue(input.isError())

        input.editText.setText("Ann")
        // Setting the EditText text writes straight through to the field and clears the error.
        assertEquals("Ann", field.value)
        assertFalse(input.isError())
        assertTrue(input.validate(true))

        var cleared = false
        input.setOnClearListener { cleared = true }
        input.clearButtonView!!.performClick()
        assertEquals("", input.value)
        assertEquals("", field.value)
        assertTrue(cleared)
    }

    @Test
    fun `focus changes of a text input reach its focus listener, and the autocomplete drops focus on clear`() {
        val input = AutocompleteInputTextEdit(context)
        val focus = mutableListOf<Boolean>()
        input.setOnFocusListener(object : InputTextEdit.OnInputFocus {
            override fun onFocus(hasFocus: Boolean) { focus += hasFocus }
        })
        // The focus listener is called by hand, not through real focus, so the list records
        // exactly that one call.
        input.editText.onFocusChangeListener.onFocusChange(input.editText, true)
        input.value = "Warsaw"
        input.clearInput()

        assertEquals(listOf(true), focus)
        assertEquals("", input.value)
        // clearInput empties the value and leaves the edit text without focus; no false value
        // reaches the focus listener.
        assertFalse(input.editText.hasFocus())
    }

    @Test
    fun `distance steps through the allowed values and stops at both ends`() {
        val input = InputDistance(context, Robolectric.buildAttributeSet().build())
        val field = ValueApiParameterField(
            "distance",
            allowedValues = listOf(ValueModel("0 km", "0"), ValueModel("5 km", "5"), ValueModel("10 km", "10")),
            selectedValues = listOf("5"),
        )
        input.setParameterField(field)
        assertEquals("5", input.value)

        input.shiftValue(1)
        // From 5, one step gives 10, and the next step stays at 10 because 10 is the last allowed
        // value.
        input.shiftValue(1)
        assertEquals("10", input.value)
        assertEquals("10", field.value)
        // A step of -5 from index 2 stops at the first value, 0, instead of failing.
        input.shiftValue(-5)
        assertEquals("0", input.value)

        // Distance accepts only a value field; a range field throws.
        assertThrows(IllegalArgumentException::class.java) {
            input.setParameterField(RangeApiParameterField("distance"))
        }
    }
}
