/*
 * Shows a full-screen prompt asking the user to update the app, either in an optional mode with a
 * dismiss button or in a forced mode without one. Callers use startActivity, which puts the mode
 * and an optional title into intent extras. onCreate then reads them in init, wires the buttons
 * and runs a staggered fade-in animation. Page views and button taps are reported to the injected
 * tracker.
 */
package pl.velvolin.app.appupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.norravia.common.util.GoogleMarketConsts
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import pl.norravia.cee.R
import pl.velvolin.app.startup.helper.ConfigurationPreference

@AndroidEntryPoint
class AppUpdateActivity : Hilt_AppUpdateActivity() {

  @Inject
  lateinit var tracker: Tracker

  /**
   * Injected under the app_version_code name, and stored by init as the next update version.
   */
  @Inject
  @Named("app_version_code")
  @JvmField
  var appVersionCode: Int = 0

  @Inject
  lateinit var configurationPreference: ConfigurationPreference

  private val logo by lazy { findViewById<View>(R.id.logo) }
  private val illustration by lazy { findViewById<View>(R.id.illustration) }
  private val headerText by lazy { findViewById<TextView>(R.id.headerText) }
  private val updateButton by lazy { findViewById<View>(R.id.updateButton) }
  private val dismissButton by lazy { findViewById<View>(R.id.dismissButton) }

  /**
   * Set from the intent extra in init. It decides the header text, whether the dismiss button
   * shows and whether tapping update closes the screen.
   */
  private var forceUpdate = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_app_update)
    window.setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    init(savedInstanceState)
    setListeners()
    setAnimation()
  }

  private fun init(savedInstanceState: Bundle?) {
    forceUpdate = intent.getBooleanExtra(KEY_FORCE, false)
    // A null bundle means first creation, so the version write and the page view happen once and
    // are not repeated after a recreation such as a rotation.
    if (savedInstanceState == null) {
      configurationPreference.nextUpdateVersion = appVersionCode
      if (forceUpdate) {
        tracker.pageview(PAGE_UPDATE_BLOCKED)
      } else {
        tracker.pageview(PAGE_UPDATE)
      }
    }
    // The forced header is set before the title check, so a non-zero title from the caller
    // replaces it.
    if (forceUpdate) {
      dismissButton?.visibility = View.GONE
      headerText?.setText(com.norravia.ui.R.string.app_update_new_version_force)
    }
    // Zero is the default when no title was passed, and it keeps the current header text.
    val titleRes = intent.getIntExtra(KEY_TITLE, 0)
    if (titleRes != 0) {
      headerText?.setText(titleRes)
    }
  }

  private fun setListeners() {
    updateButton?.setOnClickListener {
      openMarket()
      // In forced mode the activity is not finished after opening the market, so it is still on
      // screen when the user comes back. The optional mode finishes itself.
      if (forceUpdate) {
        tracker.event(EVENT_UPDATE_BLOCKED_YES)
      } else {
        tracker.event(EVENT_UPDATE_YES)
        finish()
      }
    }
    dismissButton?.setOnClickListener {
      tracker.event(EVENT_UPDATE_NO)
      finish()
    }
  }

  private fun openMarket() {
    GoogleMarketConsts.openMarketForThisAppOrToastIfNotAvailable(this)
  }

  private fun setAnimation() {
    val views = arrayOf(logo, illustration, headerText, updateButton, dismissButton)
    for (i in views.indices) {
      val view = views[i]
      // Views earlier in the list start further down. For i=0 (logo) the offset is 120+5*60=420px,
      // and for i=4 (dismiss button) it is 120+1*60=180px. Each view slides up by exactly its
      // offset, back to its layout position.
      val translationY = TRANSLATION_Y + (5 - i) * TRANSLATION_Y_OFFSET
      view.alpha = 0f
      view.translationY = translationY

      view
        .animate()
        .setDuration(ENTER_DURATION)
        .setInterpolator(INTERPOLATOR)
        .setStartDelay(START_DELAY)
        .translationYBy(-translationY)
        .alpha(1f)
    }
  }

  companion object {
    private const val KEY_FORCE = "AppUpdateActivity.force"
    private const val KEY_TITLE = "AppUpdateActivity.title"

    private const val PAGE_UPDATE_BLOCKED = "update_blocked_screen"
    private const val PAGE_UPDATE = "update_screen"
    private const val EVENT_UPDATE_BLOCKED_YES = "update_blocked_screen_yes"
    private const val EVENT_UPDATE_YES = "update_screen_yes"
    private const val EVENT_UPDATE_NO = "update_screen_no"

    private const val ENTER_DURATION = 500L
    private const val START_DELAY = 500L
    private val INTERPOLATOR = FastOutSlowInInterpolator()

    private const val TRANSLATION_Y = 120f
    private const val TRANSLATION_Y_OFFSET = 60f

    fun startActivity(context: Context, forceUpdate: Boolean, @StringRes titleId: Int = 0) {
      val intent = Intent(context, AppUpdateActivity::class.java)
      intent.putExtra(KEY_FORCE, forceUpdate)
      intent.putExtra(KEY_TITLE, titleId)
      // Forced mode clears the existing task, leaving this screen as its only activity. The
      // new-task flag set in both branches lets a non-activity context start it.
      if (forceUpdate) {
        intent.addFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        )
      } else {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      context.startActivity(intent)
    }
  }
}
