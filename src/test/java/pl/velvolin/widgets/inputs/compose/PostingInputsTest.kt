/*
 * Tests the posting form's input views one at a time, each placed in a plain ComponentActivity
 * under AppStartRunner with the real application. A test binds a view to a parameter field, then
 * checks validate, the error text shown, and the value that the view returns and writes back to
 * the field. The compose rule finds the view's Compose content once the view is the activity's
 * content view, and waitForIdle follows each typing or click before values are read. Price and
 * salary values are semicolon-separated strings, checked here only part by part.
 */
package pl.velvolin.widgets.inputs.compose

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.syletia.olx.posting.domain.i2.ParameterDefinition
import com.syletia.olx.posting.models.ParameterField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import pl.velvolin.data.fields.AddingPriceParameterField
import pl.velvolin.data.fields.AddingSalaryParameterField
import pl.velvolin.helpers.PostingUtils
import com.norravia.time.TimeProvider
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.data.parameters.ValueValues

/** The posting form's text, price and chip inputs: their required checks, what is typed or chosen, and the price's types. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class PostingInputsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The activity is built when JUnit creates the test instance, and since a new instance is
     * created for each test, each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun `the title asks for its required text and writes what is typed to its field`() {
        // The required validator is what puts the asterisk on the label that is checked below.
        val title = ParameterField("title", "title", "Title", null).apply { validators = mapOf("required" to "1") }
        val input = TextInputView(activity)
        activity.setContentView(input)
        input.setParameterField(title)
        compose.onNodeWithText("Title*").assertExists()

        // validate(true) returns false and also shows the field's error text, which the next line
        // finds.
        assertFalse(input.validate(true))
        compose.onNodeWithText("This field is required").assertExists()

        compose.onNode(hasSetTextAction()).performTextInput("City bike")
        compose.waitForIdle()
        assertEquals("City bike", input.getValue())
        // Typing updates both the view's value and the bound field's value.
        assertEquals("City bike", title.value)
        compose.onNodeWithText("This field is required").assertDoesNotExist()
        assertTrue(input.validate(true))
    }

    private fun priceField(value: String) =
        AddingPriceParameterField(ParameterDefinition(key = "price", postKey = "price", label = "Price", validators = mapOf("required" to "1"))).apply {
            // The type keys come from vals and the currency from extraValues' units, and the
            // value's first and last parts use these keys, as in "price;250;;PLN".
            setValues(ValueValues(vals = mapOf("price" to "Price", "free" to "Free", "arranged" to "Negotiable"), extraValues = mapOf("units" to mapOf("PLN" to "zł"))))
            this.value = value
        }

    @Test
    fun `a price of zero is free, an empty price is required, and a typed amount is coded with its currency`() {
        // An amount of zero is turned into the free type with no amount. This view is never made
        // content, so only its value and validate(false) are checked.
        val zero = PriceView(activity).apply { setParameterField(priceField("price;0;;PLN")) }
        assertEquals("free;;;PLN", zero.getValue())
        assertTrue("a free price needs no amount", zero.validate(false))

        val price = priceField("price;;;PLN")
        val input = PriceView(activity)
        activity.setContentView(input)
        input.setParameterField(price)
        assertFalse(input.validate(true))
        compose.onNodeWithText("This field is required").assertExists()

        // The typed amount fills the second part, while the price type and currency given in the
        // value stay as they were.
        compose.onNode(hasSetTextAction()).performTextInput("250")
        compose.waitForIdle()
        assertTrue(input.validate(true))
        assertEquals("price;250;;PLN", input.getValue())
    }

    @Test
    fun `a select of few values is chosen by its chips and is required until one is`() {
        // This two-value field is shown as chips, and a chip is chosen by its label, while the
        // value written back is its key.
        val state = ValueParameterField("state", "state", "State", null).apply {
            validators = mapOf("required" to "1")
            setValues(ValueValues(vals = mapOf("used" to "Used", "new" to "New"), keys = listOf("used", "new")))
        }
        val input = ChipChooserView(activity)
        activity.setContentView(input)
        input.setParameterField(state)
        assertFalse(input.validate(true))
        compose.onNodeWithText("This field is required").assertExists()

        compose.onNodeWithText("New").performClick()
        compose.waitForIdle()
        assertEquals("new", input.getValue())
        assertEquals("new", state.value)
        compose.onNodeWithText("This field is required").assertDoesNotExist()
    }

    @Test
    fun `a select of many values is chosen from its menu and a yes or no parameter by its box`() {
        val colour = ValueParameterField("colour", "colour", "Colour", null).apply {
            validators = mapOf("required" to "1")
            setValues(ValueValues(vals = mapOf("red" to "Red", "blue" to "Blue", "green" to "Green"), keys = listOf("red", "blue", "green")))
        }
        val menu = DropDownMenuView(activity)
        activity.setContentView(menu)
        menu.setParameterField(colour)
        assertFalse(menu.validate(true))
        compose.onNodeWithText("This field is required").assertExists()
        // setValue takes the key, and the menu then shows the matching label, "Blue".
        menu.setValue("blue")
        compose.waitForIdle()
        compose.onNodeWithText("Blue").assertExists()
        assertTrue(menu.validate(true))

        val invoice = ParameterField("invoice", "invoice", "Invoice", null)
        val box = CheckboxView(activity)
        activity.setContentView(box)
        box.setParameterField(invoice)
        // isToggleable finds the checkbox; one click writes "1" to both the view and the field.
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        assertEquals("1", box.getValue())
        assertEquals("1", invoice.value)
    }

    @Test
    fun `a salary asks for both bounds and is coded with its period and currency`() {
        val salary = AddingSalaryParameterField(ParameterDefinition(key = "salary", postKey = "salary", label = "Salary", validators = mapOf("required" to "1"))).apply {
            setValues(ValueValues(vals = mapOf("monthly" to "Monthly", "hourly" to "Hourly", "arranged" to "Negotiable"), keys = listOf("monthly", "hourly", "arranged"), extraValues = mapOf("units" to mapOf("PLN" to "zł"))))
            // The parts are the lower bound, the upper bound, the period key, the currency and an
            // empty fifth part; only the period and currency are filled at first.
            value = ";;monthly;PLN;"
        }
        // A TimeProvider that always returns zero gives PostingUtils a fixed clock.
        val input = SalaryView(activity, postingUtils = PostingUtils(object : TimeProvider { override fun now() = 0L }))
        activity.setContentView(input)
        input.setParameterField(salary)
        assertFalse(input.validate(true))
        compose.onNodeWithText("This field is required").assertExists()

        // The salary view has two text fields: index 0 holds the lower bound and index 1 the
        // upper.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("5000")
        compose.waitForIdle()
        assertFalse("the upper bound is required too", input.validate(true))
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("7000")
        compose.waitForIdle()
        assertTrue(input.validate(true))
        // Both bounds are filled into the first two parts, while the period, the currency and the
        // empty fifth part stay as given.
        assertEquals("5000;7000;monthly;PLN;", input.getValue())
    }
}
