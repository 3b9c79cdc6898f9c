/*
 * Builds PostAdDependantParametersController on a Robolectric FragmentActivity themed with
 * AppCompat. Its ExperimentHelper mock stubs only the search flag. form attaches the given
 * fragment with commitNow and wraps a container carrying the dependant_parameters_container id.
 * The test then checks which view class each choice field gets and drives a multiple choice's
 * dialog until the checked option reaches the fragment.
 */
package pl.velvolin.logic.post

import android.content.DialogInterface
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norravia.common.core.helpers.ExperimentHelper
import com.syletia.olx.posting.models.ParameterField
import io.mockk.every
import io.mockk.mockk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.norravia.cee.R
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.data.parameters.ValueValues
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.widgets.inputs.compose.ChipChooserView
import pl.velvolin.widgets.inputs.compose.DropDownMenuView
import pl.velvolin.widgets.inputs.compose.DropDownSearchMenuView
import pl.velvolin.widgets.inputs.compose.SelectionChooserView

/**
 * The posting form's category parameters as their inputs: a choice of two as chips, of more as a drop-down (a
 * searchable one with the search flag on), a multiple choice of more as a chooser whose dialog hands the checked
 * choices back to the form.
 */
@RunWith(RobolectricTestRunner::class)
class PostAdDependantParametersControllerTest {

    /** The form's fragment, which takes back a field that a choice dialog has set. */
    class FormFragment : Fragment(), ParameterFieldInterface {
        val returned = mutableListOf<ParameterField>()
        override fun setParameterField(field: ParameterField) {
            returned += field
        }
    }

    /**
     * The AppCompat theme is set before setup, as AppCompat widgets and AlertDialog need one.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)
        .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()

    private fun choice(key: String, type: String, vararg options: String) = ValueParameterField(key, key, key, null).apply {
        this.type = type
        isGlobal = false
        // Multiselect is on only for the multichoice type.
        isMultiselect = type == ParameterField.TYPE_MULTICHOICE
        // Option labels are the codes in upper case, kept in the given order, so "gps" shows as
        // "GPS".
        setValues(ValueValues(vals = linkedMapOf(*options.map { it to it.uppercase() }.toTypedArray()), keys = options.toList()))
    }

    private fun form(searchFlag: Boolean, fragment: Fragment = FormFragment()): PostAdDependantParametersController {
        // commitNow attaches the fragment at once, before the controller is built with it.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val layout = FrameLayout(activity).apply { addView(FrameLayout(activity).apply { id = R.id.dependant_parameters_container }) }
        // This is the only stubbed call, so any other call on the mock throws.
        val experiments = mockk<ExperimentHelper> { every { isFeatureFlagEnabled("CARS-49657") } returns searchFlag }
        return PostAdDependantParametersController(
            layout, fragment, activity, mockk(relaxed = true), false, "p-1", experiments, mockk(relaxed = true), "pl", mockk(relaxed = true),
        )
    }

    @Test
    fun `few choices are chips, more a drop-down or a searchable one, and a multiple choice's dialog sets the checked ones`() {
        val fragment = FormFragment()
        val plain = form(searchFlag = false, fragment)
        plain.showDependantFields(listOf(
            choice("state", ParameterField.TYPE_SELECT, "new", "used"),
            choice("make", ParameterField.TYPE_SELECT, "audi", "bmw", "fiat"),
            choice("features", ParameterField.TYPE_MULTICHOICE, "abs", "esp", "gps"),
        ))
        // Two options give chips, and three give a drop-down.
        assertTrue(plain.getFormField("state") is ChipChooserView)
        assertTrue(plain.getFormField("make") is DropDownMenuView)
        // With the flag on, the same three-option select becomes a searchable drop-down.
        val searching = form(searchFlag = true)
        searching.showDependantFields(listOf(choice("make", ParameterField.TYPE_SELECT, "audi", "bmw", "fiat")))
        assertTrue(searching.getFormField("make") is DropDownSearchMenuView)

        (plain.getFormField("features") as SelectionChooserView).clickListener!!.invoke()
        // Idles the main looper so work posted by the click, such as showing the dialog, runs
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Clicks the third row, "gps", checking it.
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        // Confirming with the positive button sends the resulting field to the fragment through
        // ParameterFieldInterface.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no field or more than one came back.
        val chosen = fragment.returned.single() as ValueParameterField
        assertEquals("features", chosen.key)
        assertEquals("gps", chosen.value)
        assertEquals("GPS", chosen.displayValue)
    }
}
