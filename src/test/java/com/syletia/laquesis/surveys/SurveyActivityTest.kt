/*
 * Robolectric tests that drive the survey screen end to end. Each test builds SurveyActivity, or a
 * bare SurveyFragment, from a SurveyData and idles the main looper so the RecyclerView lays out.
 * It then clicks views and checks what was shown and tracked. setUp installs a Laquesis instance
 * whose tracker appends every survey event name to tracked and every answer_survey parameter map
 * to answers. tearDown clears that instance, so events from one test never reach another.
 */
package com.syletia.laquesis.surveys

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.syletia.laquesis.R
import com.syletia.laquesis.data.eventTracking.EventTracker
import com.syletia.laquesis.domain.entities.AbTest
import com.syletia.laquesis.domain.entities.Config
import com.syletia.laquesis.domain.entities.Flag
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.domain.entities.Options
import com.syletia.laquesis.domain.entities.Pages
import com.syletia.laquesis.domain.entities.Questions
import com.syletia.laquesis.domain.entities.SurveyData
import com.syletia.laquesis.main.Laquesis
import com.syletia.laquesis.main.LaquesisTestAccess
import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity
import com.syletia.laquesis.surveys.fragments.SurveyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SurveyActivityTest {

    /**
     * The Robolectric application, used as the Context for Laquesis and for every Intent built
     * here.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Names of trackSurvey calls in call order; JUnit builds a new test instance per method, so
     * each test starts empty.
     */
    private val tracked = mutableListOf<String>()
    /**
     * Only answer_survey parameters are kept, so the first test can expect exactly one entry with
     * single().
     */
    private val answers = mutableListOf<Map<String, Any>>()

    @Before
    fun setUp() {
        // Every callback but trackSurvey is a no-op, so only survey events are observed.
        val tracker = object : EventTracker {
            override fun trackError(code: String, errorMessage: String, action: String) {}
            override fun trackEvent(name: String, params: MutableMap<String, Any>) {}
            override fun trackFlagAssignment(discoveredFlags: MutableList<Flag>) {}
            override fun trackFlagBanned(flag: Flag) {}
            override fun trackSurvey(name: String, params: MutableMap<String, Any>) {
                tracked += name
                if (name == "answer_survey") answers += params
            }
            override fun trackTestAssignment(discoveredTests: MutableList<AbTest>) {}
            override fun trackTestImpression(test: AbTest) {}
        }
        // Installed before any activity is built, so this instance and its recording tracker are
        // in place when the survey screen starts.
        Laquesis.instance = LaquesisTestAccess.create(app, LaquesisConfig("pl", "tablica", "1.0"), tracker)
    }

    @After
    fun tearDown() {
        // Cleared after each test so the next one starts from its own instance.
        Laquesis.instance = null
    }

    @Test
    fun `a survey opens on its question, and closing it sends the answer given and a dismissal`() {
        // Two options in the order Yes (o1, position 0) and No (o2, position 1); the title is
        // expected with " *" appended, alongside the true flag that the second test's required
        // question also carries.
        val question = Questions(
            mutableListOf(Options("o1", 0, "Yes"), Options("o2", 1, "No")),
            "q1", "radio", "Did you find what you were looking for?", true, 0, mutableMapOf(),
        )
        val survey = SurveyData(
            mutableListOf(Pages("default", mutableListOf(question), "p1", 1, "7", mutableListOf())),
            7, mutableListOf(), Config(0, 0),
        )
        // The survey travels as an extra keyed by SurveyData's simple name.
        val intent = Intent(app, SurveyActivity::class.java).putExtra(SurveyData::class.java.simpleName, survey)
        val activity = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        // Drains posted work so the RecyclerView has bound its rows;
        // findViewHolderForAdapterPosition returns null for a row not yet laid out.
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_surveys)!!
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(
            "Did you find what you were looking for? *",
            row.findViewById<TextView>(R.id.textview_surveys_question)!!.text.toString(),
        )

        val options = row.findViewById<RadioGroup>(R.id.radiogroup)!!
        // Radio buttons appear in the given option order.
        assertEquals(listOf("Yes", "No"), (0 until options.childCount).map { (options.getChildAt(it) as RadioButton).text.toString() })
        (options.getChildAt(1) as RadioButton).performClick()
        // Close is pressed after choosing No, with no Next or Done in between.
        activity.findViewById<android.view.View>(R.id.survey_close_btn)!!.performClick()

        // the answer given so far is sent before the dismissal
        assertTrue(activity.isFinishing)
        assertEquals(listOf("show_survey", "answer_survey", "dismiss_survey"), tracked)
        // The answer carries the chosen option's id, o2, not its label.
        assertEquals("o2", answers.single()["survey_question_value"])
    }

    @Test
    fun `a required question left unanswered keeps the survey on its page`() {
        // Builds a one-question page with the given id and order.
        val page = { id: String, order: Int, question: Questions ->
            Pages("default", mutableListOf(question), id, order, "7", mutableListOf())
        }
        val required = Questions(
            mutableListOf(Options("o1", 0, "Yes"), Options("o2", 1, "No")),
            "q1", "radio", "Did you find what you were looking for?", true, 0, mutableMapOf(),
        )
        // Four pages ordered 0 to 3; p1, holding the required question, is the page the test stops
        // on.
        val survey = SurveyData(
            mutableListOf(
                page("p0", 0, Questions(mutableListOf(), "q0", "statictext", "A short survey", false, 0, mutableMapOf())),
                page("p1", 1, required),
                page("p2", 2, Questions(mutableListOf(), "q2", "statictext", "One more thing", false, 0, mutableMapOf())),
                page("p3", 3, Questions(mutableListOf(), "q3", "statictext", "Thank you", false, 0, mutableMapOf())),
            ),
            7, mutableListOf(), Config(0, 0),
        )
        val intent = Intent(app, SurveyActivity::class.java).putExtra(SurveyData::class.java.simpleName, survey)
        val activity = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_surveys)!!
        // The intro page's finish button moves on to page index 1, the required question.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.survey_finish_btn)!!.performClick()
        assertEquals(1, SurveyActivity.getViewModel(activity).currentPage)

        // the arrow beside the dimmed Next button asks for the answer instead of moving on
        activity.findViewById<View>(R.id.image_view_right_icon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A toast with the required-fields text answers the tap, and the page index stays at 1.
        assertEquals(activity.getString(R.string.laquesis_required_fields_text), ShadowToast.getTextOfLatestToast())
        assertEquals(1, SurveyActivity.getViewModel(activity).currentPage)
    }

    @Test
    fun `a survey page shown as a fragment lists the page's questions`() {
        // One static-text question on one page, shown by a fragment hosted outside SurveyActivity.
        val question = Questions(mutableListOf(), "q1", "statictext", "One more thing", false, 0, mutableMapOf())
        val page = Pages("default", mutableListOf(question), "p1", 1, "7", mutableListOf())
        val survey = SurveyData(mutableListOf(page), 7, mutableListOf(), Config(0, 0))
        val navigation = object : NavigationListener {
            override fun onBackPress() {}
            override fun onNextPress(answers: MutableMap<String, SurveyAnswerEntity>, fromPage: Int) {}
            override fun onDonePress(answers: MutableMap<String, SurveyAnswerEntity>) {}
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SurveyFragment(survey, page, navigation, 3)
        // commitNow adds the fragment synchronously, so requireView works once the looper is
        // idled.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview_surveys)!!
        // One adapter item for the page's single question.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
