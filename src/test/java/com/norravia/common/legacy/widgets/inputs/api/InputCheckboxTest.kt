/*
 * Drives InputCheckbox through required validation, a click, and binding to a mocked
 * ApiParameterField. JUnit creates a new test instance for each method, so each test gets a fresh
 * checkbox built on the Robolectric application.
 */
package com.norravia.common.legacy.widgets.inputs.api

import android.view.View
import com.norravia.common.parameter.ApiParameterField
import io.mockk.every
import io.mockk.mockk
import io.mockk.verify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.norravia.validators.multi.MultiValidatorHelper

@RunWith(RobolectricTestRunner::class)
class InputCheckboxTest {

    private val input = InputCheckbox(RuntimeEnvironment.getApplication())

    @Test
    fun `a required checkbox is refused until ticked, then answers 1`() {
        val results = mutableListOf<Boolean>()
        input.validationResultInterface = object : GenericInputBase.ValidationResultInterface {
            override fun onValid() { results += true }
            override fun onNotValid() { results += false }
        }
        // A required rule refuses the empty value that the unticked box reports.
        input.setValidator(MultiValidatorHelper.Builder().withRequired(true).build())

        assertFalse(input.validate(true))
        assertEquals("", input.value)
        assertTrue(input.isError())
        assertEquals(View.VISIBLE, input.errorMessageView?.visibility)

        input.checkBox.performClick()
        assertEquals("1", input.value)
        assertFalse(input.isError())
        assertTrue(input.validate(true))
        // The middle true comes from the click itself, which revalidates. The first false comes
        // from the failed validate, and the last true from the second validate.
        assertEquals(listOf(false, true, true), results)
    }

    @Test
    fun `a check the user did not ask for shows no error, and the field sets label, value and visibility`() {
        input.setValidator(MultiValidatorHelper.Builder().withRequired(true).build())
        // With false the check still fails, but no error is shown.
        assertFalse(input.validate(false))
        assertFalse(input.isError())

        val field = mockk<ApiParameterField>(relaxed = true)
        every { field.label } returns "Accept the terms"
        every { field.unit } returns null
        every { field.value } returns "0"
        every { field.visible } returns true
        input.value = "1"
        // The field's value "0" reads as unticked, so the earlier "1" is replaced by an empty
        // value.
        input.setParameterField(field)
        assertEquals("", input.value)
        assertEquals("Accept the terms", input.checkBox.text.toString())

        input.hide()
        assertEquals(View.GONE, input.visibility)
        // The relaxed mock records the setter, so hiding the input also marks the field invisible.
        verify { field.visible = false }
    }
}
