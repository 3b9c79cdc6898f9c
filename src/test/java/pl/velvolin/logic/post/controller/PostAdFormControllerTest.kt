/*
 * Boots TablicaApplication under AppStartRunner and inflates fragment_post_ad into a
 * ComponentActivity. It then wires PostAdFormController to that layout by calling bindViews,
 * setValidators and bindFieldsToViews in that order. The controller reads the fields map through
 * GetFormFieldsInterface, and collectValues writes back into the same map. JUnit builds a new
 * instance per test, so each test starts from fresh values.
 */
package pl.velvolin.logic.post.controller

import android.view.View
import androidx.activity.ComponentActivity
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.util.Tracker
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpanListMapper
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpansListController
import com.syletia.olx.posting.models.ParameterField
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.norravia.cee.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.start.AppStartRunner

/** The posting form's fixed fields on its layout: their rules, the errors that they collect or are shown, and their values read back. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class PostAdFormControllerTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * In the starting values, title "Bike" and email "jan@" are meant to fail validation and the
     * rest to pass, with phone left null.
     */
    private val fields = linkedMapOf(
        "title" to field("title", "Bike"),
        "description" to field("description", "A city bike with new tyres, lights and a basket, ridden for one summer."),
        "person" to field("person", "Jan Kowalski"),
        "email" to field("email", "jan@"),
        "phone" to field("phone", null),
        "category_id" to field("category_id", "1307"),
        "city_id" to field("city_id", "17871"),
    )

    /**
     * A Tracker whose every call does nothing.
     */
    private val tracker = object : Tracker {
        override fun event(name: String, dataBuilder: (suspend TrackerData.() -> Unit)?) = Unit
        override fun pageview(name: String, afterTrackCallback: (() -> Unit)?, dataBuilder: (suspend TrackerData.() -> Unit)?) = Unit
        override fun registerListener(listener: (TrackerEvent) -> Unit) = Unit
        override fun unregisterListener(listener: (TrackerEvent) -> Unit) = Unit
        override fun trackEvent(name: String, data: Map<String, Any?>?, touchPointPage: String?, touchPointButton: String?) = Unit
        override fun trackPage(name: String, touchPointPage: String?, data: Map<String, Any?>?) = Unit
        override fun trackPage(name: String, data: Map<String, Any?>?) = Unit
    }

    private fun field(key: String, value: String?) = ParameterField(key, key, key, null).apply { this.value = value }

    private fun formController(): PostAdFormController {
        // Inflated without a parent, then set as the activity's content.
        val layout = activity.layoutInflater.inflate(R.layout.fragment_post_ad, null)
        activity.setContentView(layout)
        val formFields = object : GetFormFieldsInterface {
            override fun getFormFields(): Map<String, ParameterField> = fields
            override fun getPostFields(): LinkedHashMap<String, ParameterField> = fields
        }
        return PostAdFormController(
            formFields, tracker, false, Provider { true }, "posting-1", TextSpanListMapper(), TextSpansListController()
        ).apply {
            // Views are bound first, then the validators are set, and then the fields' values are
            // put into the views.
            bindViews(layout)
            setValidators(activity, false, null, null, "posting-1")
            bindFieldsToViews(fields, false)
        }
    }

    @Test
    fun `a short title and a malformed email fail the form and are collected as its errors until mended`() {
        val controller = formController()

        // validate runs the checks on the bound views, and here the title and email fail.
        assertFalse(controller.validate())
        val errors = mutableMapOf<String, String>()
        controller.collectErrors(errors)
        // The collected errors are keyed by field key, and only the two failing fields appear.
        assertEquals(setOf("title", "email"), errors.keys)

        controller.titleView.setValue("Classic city bike, 28 inch wheels")
        // The email view is found through the generic lookup and cast to PostingInput to set its
        // text.
        controller.getBaseInputView("email")!!.let { (it as com.syletia.olx.posting.widgets.PostingInput).setValue("jan@example.com") }
        // Once both are mended, the remaining starting values pass.
        assertTrue(controller.validate())
    }

    @Test
    fun `the server's field errors show on their views and the typed values go back to the fields`() {
        val controller = formController()

        // The server error for "phone" is shown on that field's view with its message.
        controller.setErrors(mapOf("phone" to "Wrong number"), -1)
        val phone = controller.getBaseInputView("phone")!!
        assertEquals(true, phone.isError)
        assertEquals("Wrong number", phone.errorMessage)

        controller.titleView.setValue("Classic city bike, 28 inch wheels")
        // Writes the views' current values into the shared map: title now holds the typed text and
        // person keeps its bound value.
        controller.collectValues(fields)
        assertEquals("Classic city bike, 28 inch wheels", fields.getValue("title").value)
        assertEquals("Jan Kowalski", fields.getValue("person").value)
    }

    @Test
    fun `in the fashion experiment the omnibus banner and the private or business chooser follow the location chooser`() {
        val controller = formController()

        // Turning the experiment on reorders views inside postAdContainer.
        controller.handleFashionExperiment(true)

        val container = controller.postAdContainer
        // Positions are checked as offsets from the location view: the omnibus banner comes right
        // after it and the private or business chooser one place later.
        val locationIndex = container.indexOfChild(controller.locationView)
        assertEquals(locationIndex + 1, container.indexOfChild(container.findViewById<View>(R.id.omnibusInfo)))
        assertEquals(locationIndex + 2, container.indexOfChild(controller.privateBusinessView))
    }
}
