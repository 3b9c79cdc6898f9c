/*
 * A badge view inflates one of four layouts picked by a styled attribute, shows a verified title,
 * and on tap opens an info dialog through the hosting activity's fragment manager. The constructor
 * reads the attributes and may bind the badge at once. Callers can rebind it later through
 * setContent, which also picks the background drawable. setContent may slide and scale the badge
 * in, but only for the listing layout and only while a shared-preferences counter, shared by every
 * instance, is below 2. Before layout the animation waits for a global layout pass, and the view
 * tag serves as the pending flag.
 */
package pl.velvolin.sellerreputation.realization.qualitymark

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import pl.norravia.android.util.ViewUtils
import pl.norravia.cee.Styleable
import pl.tablica.R

class QualityMarkExperimentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Any value other than DETAILS, DETAILS_USER or USER falls back to the listing layout, and
     * only LISTING allows the animation.
     */
    var layoutType = 0

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, Styleable.QualityMarkExperimentView, 0, 0)
        // Indices are positions in the Styleable.QualityMarkExperimentView array, and an absent
        // attribute leaves 0, which the code below treats as not set.
        if (typedArray.hasValue(2)) {
            layoutType = typedArray.getInt(2, 0)
        }
        val imageResId: Int =
            if (typedArray.hasValue(0)) typedArray.getResourceId(
                0,
                0
            ) else 0
        val titleResId: Int =
            if (typedArray.hasValue(1)) typedArray.getResourceId(
                1,
                0
            ) else 0
        val view = View.inflate(
            context,
            when (layoutType) {
                QualityMarkExperimentScreenType.DETAILS.value -> R.layout.quality_mark_experiment_view_details
                QualityMarkExperimentScreenType.DETAILS_USER.value -> R.layout.quality_mark_experiment_view_details_user
                QualityMarkExperimentScreenType.USER.value -> R.layout.quality_mark_experiment_view_user
                else -> R.layout.quality_mark_experiment_view_listing
            },
            null
        )
        // A zero id is skipped because Resources.getString throws for an id that does not exist.
        if (titleResId != 0) view.findViewById<TextView>(R.id.verifiedText)?.text = context.getString(titleResId)
        if (imageResId != 0) bindBadge(
            backgroundRes = null,
            dialogTitleRes = titleResId,
            dialogContentRes = imageResId
        )
        typedArray.recycle()
        addView(view)
    }

    /**
     * When the view is not laid out, a tag of true means a listener is already registered, so
     * repeated calls before layout add only one; the listener resets the tag to false.
     */
    private fun animateIn() {
        if (!ViewUtils.isLaidOut(this)) {
            if (tag == true) return
            viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(view = this, host = this))
            tag = true
            return
        }

        // For a width of 300 px, translationX runs from -300 to 0 while both scales run from 0 to
        // 1.
        val animatorList: List<ObjectAnimator> = listOf(
            ObjectAnimator.ofFloat(
                this,
                TRANSLATION_X,
                -width.toFloat(),
                0.0f
            ),
            ObjectAnimator.ofFloat(this, SCALE_X, 0.0f, 1.0f),
            ObjectAnimator.ofFloat(this, SCALE_Y, 0.0f, 1.0f)
        )

        // Each animator is started on its own with the same 700 ms, so the three run together.
        animatorList.forEach { animator ->
            animator.duration = 700L
            animator.start()
        }
    }

    /**
     * Has a side effect: a true result increments the stored counter, so stored counts 0 and 1
     * give true and 2 onward false; non-listing layouts never touch it.
     */
    private fun shouldAnimate(): Boolean {
        if (layoutType != QualityMarkExperimentScreenType.LISTING.value) return false
        val preferences = AppPreferences.getPreferences(context)
        val animationNum = preferences.getInt("qualityMarkAnimationCount", 0)
        if (animationNum < 2) {
            preferences.edit()
                .putInt("qualityMarkAnimationCount", animationNum + 1)
                .apply()
            return true
        }
        return false
    }

    /**
     * A null backgroundRes leaves the current background and is passed to the dialog as null; each
     * call replaces the earlier click listener.
     */
    private fun bindBadge(
        @DrawableRes backgroundRes: Int?,
        @StringRes dialogTitleRes: Int,
        @StringRes dialogContentRes: Int,
    ) {
        backgroundRes?.let {
            findViewById<ViewGroup>(R.id.trustedBadgeImage)?.setBackgroundResource(
                backgroundRes
            )
        }
        setTitle(dialogTitleRes)
        // The activity is found either directly or as the base context of one ContextThemeWrapper
        // layer; with any other context the click does nothing.
        setOnClickListener {
            when (context) {
                is AppCompatActivity -> showInfoDialog(
                    fm = (context as AppCompatActivity).supportFragmentManager,
                    backgroundRes = backgroundRes,
                    dialogTitleRes = dialogTitleRes,
                    dialogContentRes = dialogContentRes
                )
                is ContextThemeWrapper -> (context as ContextThemeWrapper).baseContext.let { context ->
                    if (context is AppCompatActivity) {
                        showInfoDialog(
                            fm = context.supportFragmentManager,
                            backgroundRes = backgroundRes,
                            dialogTitleRes = dialogTitleRes,
                            dialogContentRes = dialogContentRes
                        )
                    }
                }
            }
        }
    }

    private fun setTitle(dialogTitleRes: Int) {
        findViewById<TextView>(R.id.verifiedText)?.text = context?.getString(dialogTitleRes)
    }

    /**
     * Because shouldAnimate counts calls, each setContent on a listing badge uses up one of the
     * two allowed animations.
     */
    fun setContent(badgeType: BadgeType, color: BadgeColor) {
        val bgRes = when (color) {
            BadgeColor.Blue -> R.drawable.ic_trusted_blue_background
            BadgeColor.Green -> R.drawable.ic_trusted_green_background
        }
        when (badgeType) {
            BadgeType.Jobs -> bindBadge(
                bgRes,
                R.string.quality_mark_experiment_jobs_olx_verified,
                R.string.quality_mark_experiment_jobs_info
            )
            BadgeType.RealEstate -> bindBadge(
                bgRes,
                R.string.quality_mark_experiment_real_state_olx_verified,
                R.string.quality_mark_experiment_real_state_info
            )
        }
        if (shouldAnimate()) {
            animateIn()
        }
    }

    enum class BadgeType {
        Jobs,
        RealEstate
    }

    enum class BadgeColor {
        Blue,
        Green
    }

    /**
     * view is animated and re-tagged, and host is the view whose layout is awaited; animateIn
     * passes itself for both.
     */
    class GlobalLayoutListener(private val view: View, private val host: View) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Global layout fires on every pass, so the listener waits until host is laid out,
            // then clears the tag and unregisters itself before animating, so the animation runs
            // once.
            if (ViewUtils.isLaidOut(host)) {
                this.view.tag = false
                this.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val animatorList: List<ObjectAnimator> = listOf(
                    ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_X,
                        (-view.width).toFloat(),
                        0.0f
                    ),
                    ObjectAnimator.ofFloat(view, View.SCALE_X, 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.0f, 1.0f)
                )

                animatorList.forEach { animator ->
                    animator.duration = 700L
                    animator.start()
                }
            }
        }
    }

    companion object

    /**
     * Any dialog already shown under the same tag is removed in the same transaction as the new
     * one is shown; with a null manager nothing happens.
     */
    private fun showInfoDialog(
        fm: FragmentManager?,
        @DrawableRes backgroundRes: Int?,
        @StringRes dialogTitleRes: Int,
        @StringRes dialogContentRes: Int,
    ) {
        val ft: FragmentTransaction? = fm?.beginTransaction()
        val prev: Fragment? = fm?.findFragmentByTag("QualityMarkInfoFragment")
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        if (ft != null) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            ft.addToBackStack(null)
            QualityMarkInfoFragment.newInstance(backgroundRes, dialogTitleRes, dialogContentRes)
                .show(ft, "QualityMarkInfoFragment")
        }
    }
}
