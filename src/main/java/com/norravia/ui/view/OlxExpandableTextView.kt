package com.norravia.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.TextViewCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.norravia.ui.R
import com.norravia.ui.databinding.OlxExpandableTextviewBinding
import kotlin.math.abs

/**
 * OlxExpandableTextView provides a read more/less expandable text view component
 * which can be initiated simply by passing a text which needs to be read and making some configurations
 * via ExpandableTextViewStyle.
 *
 * Usage:
 * In layout xml
 * <com.norravia.ui.view.OlxExpandableTextView
 *         android:id="@+id/extv"
 *         android:layout_width="match_parent"
 *         android:layout_height="wrap_content"
 *         app:isCollapsible="true"
 *         app:expandText="@string/template.expandableText"
 *         app:collapseText="@string/template.expandableCollapseText"
 *         app:collapsedLinesCount="@integer/template.linesCount"
 *         app:collapseTextLineSpacing="@dimen/template.textSpacing"/>
 *
 * In code behind :
 * val extv = binding.extv as OlxExpandableTextView
 * extv.setText("Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book")
 **/
@StabilityInferred(parameters = 0)
class OlxExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Binding used to manage inflated UI components on xml
     */
    private val binding: OlxExpandableTextviewBinding = OlxExpandableTextviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets if the text view could be collapsed or not, if the text is expandable
     */
    internal var isCollapsible = true

    /**
     * Sets the defined text expander element is visible or not depending on the lines count
     */
    private var collapsedLinesCount = COLLAPSED_LINES_COUNT

    /**
     *  Full text value
     */
    private var text: String? = null

    private var previousHeight: Int = 0

    private var initialTextViewHeight = 0

    private var isAnimating = false

    private var isExpanded = false

    private var isTextSwitched = false

    private var listener: OnExpandedListener? = null

    private val defaultClickListener = OnClickListener {
        if (isExpanded) {
            collapse()
        } else {
            expand()
        }
    }

    private var initialText: String? = null
    private var expandText: String? = null
    private var collapseText: String? = null

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewStyle, 0, 0)
        initialText = array.getText(R.styleable.ExpandableTextViewStyle_android_text)?.toString()
        isCollapsible = array.getBoolean(R.styleable.ExpandableTextViewStyle_isCollapsible, true)
        collapsedLinesCount = array.getInt(R.styleable.ExpandableTextViewStyle_collapsedLinesCount, COLLAPSED_LINES_COUNT)
        TextViewCompat.setTextAppearance(
            binding.tvContent,
            array.getResourceId(
                R.styleable.ExpandableTextViewStyle_contentTextAppearance,
                R.style.TextAppearance_Olx_ParagraphP4_Strong
            )
        )
        binding.tvContent.setLineSpacing(
            array.getDimension(R.styleable.ExpandableTextViewStyle_collapseTextLineSpacing, 0f),
            1f
        )
        TextViewCompat.setTextAppearance(
            binding.textExpanderMsg,
            array.getResourceId(
                R.styleable.ExpandableTextViewStyle_expandTextAppearance,
                R.style.TextAppearance_Olx_ParagraphP5_Strong
            )
        )
        expandText = array.getText(R.styleable.ExpandableTextViewStyle_expandText)?.toString()
            ?: context.getString(R.string.expandable_read_more)
        collapseText = array.getText(R.styleable.ExpandableTextViewStyle_collapseText)?.toString()
            ?: context.getString(R.string.expandable_read_less)
        array.recycle()
    }

    /**
     * Uses to detect if there are any additional lines created on the TextView because
     * if so, we need to make the TextExpander visible which is different from the default
     * configurations on resources.
     */
    private val tvContentListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val lineCount = binding.tvContent.layout?.lineCount ?: 0
            if (lineCount > 1) {
                // Lifting the cap is needed because lineCount is limited by maxLines; without it a
                // longer text would look like it fits and the expander would stay hidden.
                binding.tvContent.maxLines = Int.MAX_VALUE // This allows us to get the lineCount of all the lines of the text view.
                // Text that fits within collapsedLinesCount becomes a plain selectable text view
                // with no expander.
                setSimpleTextViewMode(binding.tvContent.lineCount <= collapsedLinesCount)
                binding.tvContent.maxLines = collapsedLinesCount // Set the appropriate maxlines based on state (expanded/collapsed).
                // The listener runs once, after the first layout with more than one line; a
                // single-line text keeps it attached until the delayed removal in onFinishInflate.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    private fun animateExpander(interpolatedTime: Float) {
        // Alpha drops from 1 to 0 at the midpoint and rises back to 1, e.g. interpolatedTime 0.25
        // gives 0.5 and 0.5 gives 0, so the label fades out and back in.
        binding.textExpanderMsg.alpha = abs((2 * interpolatedTime) - 1)

        // isTextSwitched only records that the midpoint, where the label is fully transparent, has
        // been passed.
        if (!isTextSwitched && interpolatedTime > SHOW_HIDE_THRESHOLD) {
            isTextSwitched = true
        }
    }

    private fun animateLayout(initialHeight: Int, distance: Int, interpolatedTime: Float) {
        // The root goes linearly from initialHeight to initialHeight + distance; for a collapse
        // the caller passes a negative distance.
        binding.root.layoutParams.height = (initialHeight + distance * interpolatedTime).toInt()

        binding.contentContainer.run {
            requestLayout()
            // The content container gets the same height minus the expander row, so the text area
            // stays above the expander.
            layoutParams.height = (initialHeight - binding.textExpanderLayout.height + distance * interpolatedTime).toInt()
        }
    }

    /**
     * Animates updating the appropriate views when de-/expanding.
     * @param animationType Type of animation being performed.
     * @param distance Total distance the view will be expanded (positive) or collapsed (negative)
     * @param initialHeight Initial height of the view
     * @param animDuration Duration of the animation
     */
    private fun animateViews(initialHeight: Int, distance: Int, animationType: AnimationType, animDuration: Long) {
        // Reset for each run so the midpoint is tracked from zero again.
        isTextSwitched = false

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                when (animationType) {
                    AnimationType.EXPAND -> {
                        // A non-collapsible view drops its expander once expansion starts, so it
                        // cannot be collapsed again.
                        if (!isCollapsible) {
                            setSimpleTextViewMode(true)
                        }
                        animateLayout(initialHeight, distance, interpolatedTime)
                        animateExpander(interpolatedTime)
                    }
                    AnimationType.COLLAPSE -> {
                        // collapse() passes a positive difference (taller minus shorter), so it is
                        // negated here to shrink.
                        animateLayout(initialHeight, -distance, interpolatedTime)
                        animateExpander(interpolatedTime)
                    }
                }
            }

            // true because this animation changes the view's size through layout params, not just
            // how it is drawn.
            override fun willChangeBounds() = true
        }.apply {
            // fillAfter keeps the last frame once the animation ends instead of snapping back.
            fillAfter = true
            duration = animDuration
            interpolator = LinearOutSlowInInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) = onAnimationFinished(animationType)
            })
        }

        // The arrow turns 0 to 180 degrees on expand and back from 180 to 0 on collapse.
        val (fromDeg, toDeg) = if (animationType == AnimationType.COLLAPSE) {
            ANIM_ARROW_ROTATION_ANGLE to 0f
        } else {
            0f to ANIM_ARROW_ROTATION_ANGLE
        }

        RotateAnimation(
            fromDeg,
            toDeg,
            RotateAnimation.RELATIVE_TO_SELF,
            ANIM_PIVOT,
            RotateAnimation.RELATIVE_TO_SELF,
            ANIM_PIVOT
        ).apply {
            fillAfter = true
            duration = animDuration
        }.also {
            // isAnimating stops expand() from overwriting previousHeight with an in-between
            // height; it is cleared in onAnimationFinished.
            isAnimating = true
            startAnimation(animation)
            binding.arrow.startAnimation(it)
            // The state and label flip as soon as the animation starts, so a tap during the
            // animation reverses it.
            setExpanded(animationType == AnimationType.EXPAND)
        }
    }

    /**
     * Un-does expansion / show less.
     */
    private fun collapse() {
        val wasHeight = binding.root.measuredHeight
        // Collapsing goes back to the root height recorded by expand() before it grew.
        val finalHeight = previousHeight
        val difference = wasHeight - finalHeight
        // A zero difference starts no animation, so the listener is not called and isExpanded
        // stays the same.
        if (difference != 0) {
            animateViews(wasHeight, difference, AnimationType.COLLAPSE, ANIM_DURATION)
        }
    }

    /**
     * Expands the text view to show the full text.
     */
    private fun expand(
        duration: Long = ANIM_DURATION,
        animationType: AnimationType = AnimationType.EXPAND
    ) {
        // The first collapsed measured height is cached so later expansions start from the same
        // container height.
        if (initialTextViewHeight == 0) {
            initialTextViewHeight = binding.tvContent.measuredHeight
        }
        binding.contentContainer.layoutParams = binding.contentContainer.layoutParams.apply {
            height = initialTextViewHeight
        }
        // The line cap must be lifted before measuring, or the target height would still be the
        // collapsed one.
        binding.tvContent.maxLines = Int.MAX_VALUE
        val wasHeight: Int = binding.root.height
        if (!isAnimating) previousHeight = wasHeight
        // The root is measured at its current width with unbounded height to get its full expanded
        // height.
        val heightSpec = MeasureSpec.makeMeasureSpec(binding.root.width, MeasureSpec.EXACTLY)
        // WRAP_CONTENT (-2) is passed straight in as the height MeasureSpec.
        binding.root.measure(heightSpec, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Example: 120 px collapsed and 300 px measured gives a difference of 180 px to animate.
        val difference = binding.root.measuredHeight - wasHeight
        if (difference != 0) {
            animateViews(wasHeight, difference, animationType, duration)
        }
    }

    /**
     * Sets the default state UI for textviews after the animations has been finished
     */
    private fun onAnimationFinished(animationType: AnimationType) {
        isAnimating = false
        when (animationType) {
            AnimationType.EXPAND -> {
                listener?.onExpandChanged(binding.contentContainer, true)
            }
            AnimationType.COLLAPSE -> {
                // maxLines is only capped again once the collapse animation ends, so the text is
                // not cut off while the view is still shrinking.
                binding.tvContent.maxLines = collapsedLinesCount
                listener?.onExpandChanged(binding.contentContainer, false)
            }
        }
    }

    private fun setExpanded(value: Boolean) {
        this.isExpanded = value
        binding.textExpanderMsg.text = if (value) collapseText else expandText
    }

    /**
     * Sets the text view to simple TextView layout. Which means the contained text will not be
     * expandable and will not have any other margins added to the textview.
     * @param simpleMode Whether the view behaves as a plain text view.
     */
    internal fun setSimpleTextViewMode(simpleMode: Boolean) {
        binding.root.isClickable = !simpleMode
        binding.root.isFocusable = !simpleMode
        binding.textExpanderLayout.visibility = if (simpleMode) GONE else VISIBLE
        binding.tvContent.setTextIsSelectable(simpleMode)
    }

    fun getText(): String? {
        return text
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setText(initialText)
        binding.textExpanderMsg.text = expandText
        binding.root.setOnClickListener(defaultClickListener)
        binding.tvContent.viewTreeObserver.addOnGlobalLayoutListener(tvContentListener)

        // If no layout with more than one line happens within INFLATED_DELAY ms, the layout
        // listener is removed anyway.
        binding.tvContent.postDelayed({
            // A dead ViewTreeObserver throws on use, so it is checked before removing the
            // listener.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(tvContentListener)
            }
        }, INFLATED_DELAY)
    }

    fun setOnExpandedListener(method: (View?, Boolean) -> Unit) {
        this.listener = object : OnExpandedListener {
            override fun onExpandChanged(v: View?, isExpanded: Boolean) {
                method(v, isExpanded)
            }
        }
    }

    /**
     * null is ignored and keeps the current text.
     */
    fun setText(value: String?) {
        value?.let {
            text = it
            binding.tvContent.text = it
        }
    }

    interface OnExpandedListener {
        fun onExpandChanged(v: View?, isExpanded: Boolean)
    }

    enum class AnimationType {
        EXPAND,
        COLLAPSE
    }

    companion object {
        private const val ANIM_DURATION = 400L // milliseconds
        private const val ANIM_ARROW_ROTATION_ANGLE = 180f // degrees
        private const val ANIM_PIVOT = 0.5f
        private const val COLLAPSED_LINES_COUNT = 3 // lines
        private const val SHOW_HIDE_THRESHOLD = 0.5

        /**
         * Milliseconds to wait before removing the layout listener in onFinishInflate.
         */
        private const val INFLATED_DELAY = 700L
    }
}
