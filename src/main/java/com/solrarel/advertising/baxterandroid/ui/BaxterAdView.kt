/*
 * A FrameLayout that, while a listener is set, samples its on-screen rectangle every 100 ms and
 * calls the listener on each sample whose top or bottom lies within the screen height. Padding
 * from the afterLoad attributes is read once at construction and applied whenever a child is added
 * through the single-argument addView. Attaching records the time and starts the sampling loop, as
 * does setting a non-null listener. Each start first cancels the running loop, so the new loop
 * replaces it. Detaching logs the attached time and cancels the loop.
 */
package com.solrarel.advertising.baxterandroid.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.solrarel.advertising.baxterandroid.R
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.di.InfrastructureProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class BaxterAdView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Shared buffer that getGlobalVisibleRect fills on each tick; the filter reads this field
     * rather than the emitted value.
     */
    internal var rect = Rect()
    private val paddingAfterLoad = Rect()
    /**
     * Parent of every sampling coroutine; cancelChildren stops a loop while leaving the scope able
     * to launch again.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)
    private val _impressionListener
            = AtomicReference<OnImpressionListener?>(null)

    /**
     * Full display height in pixels from system resources, used as the upper bound of the
     * visibility test.
     */
    internal val screenHeight
            = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Interface definition for a callback to be invoked when a view impression is counted.
     */
    interface OnImpressionListener {
        fun onImpressionCount(
                baxterAdView: BaxterAdView
        )
    }

    var onImpressionListener: OnImpressionListener?
        get() = _impressionListener.get()
        set(value) {
            // A null value is not acted on here; the running loop sees it at its next check and
            // breaks.
            _impressionListener.set(value)
            if(value != null) {
                launchImpressionLoop()
            }
        }

    private var hasAfterLoadPadding = false

    init {
        // The all-sides value is applied first and per-side values then override it:
        // padding_afterLoad 8px plus paddingTop_afterLoad 16px gives top 16 and 8 elsewhere.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BaxterAdView, defStyleAttr, 0)
        if (attributes.hasValue(R.styleable.BaxterAdView_padding_afterLoad)) {
            val paddingSize = attributes.getDimensionPixelSize(
                    R.styleable.BaxterAdView_padding_afterLoad,
                    0
            )
            paddingAfterLoad.set(
                    paddingSize,
                    paddingSize,
                    paddingSize,
                    paddingSize
            )
            hasAfterLoadPadding = true
        }
        if (attributes.hasValue(R.styleable.BaxterAdView_paddingTop_afterLoad)) {
            paddingAfterLoad.top = attributes.getDimensionPixelOffset(
                    R.styleable.BaxterAdView_paddingTop_afterLoad,
                    0
            )
            hasAfterLoadPadding = true
        }
        if (attributes.hasValue(R.styleable.BaxterAdView_paddingBottom_afterLoad)) {
            paddingAfterLoad.bottom = attributes.getDimensionPixelOffset(
                    R.styleable.BaxterAdView_paddingBottom_afterLoad,
                    0
            )
            hasAfterLoadPadding = true
        }
        if (attributes.hasValue(R.styleable.BaxterAdView_paddingStart_afterLoad)) {
            // left and right hold start and end, because addView applies them through
            // setPaddingRelative.
            paddingAfterLoad.left = attributes.getDimensionPixelOffset(
                    R.styleable.BaxterAdView_paddingStart_afterLoad,
                    0
            )
            hasAfterLoadPadding = true
        }
        if (attributes.hasValue(R.styleable.BaxterAdView_paddingEnd_afterLoad)) {
            paddingAfterLoad.right = attributes.getDimensionPixelOffset(
                    R.styleable.BaxterAdView_paddingEnd_afterLoad,
                    0
            )
            hasAfterLoadPadding = true
        }

        attributes.recycle()
    }

    private fun launchImpressionLoop() {
        // Without a listener there is nothing to report, so no loop is started.
        if(_impressionListener.get() == null) return
        job.cancelChildren()
        // Example with screenHeight 2000: top -300 and bottom 150 passes because bottom is in
        // range, while top 2100 and bottom 2400 is dropped.
        scope.launch(Dispatchers.Main) {
            flow {
                while (true) {

                    // Apart from cancellation, this is the only way the loop ends.
                    if (_impressionListener.get() == null) break
                    getGlobalVisibleRect(rect)
                    emit(rect)
                    delay(100)
                }
            }.flowOn(InfrastructureProvider.dispatcher)
                    .filter {
                        (rect.top in 0..screenHeight || rect.bottom in 0..screenHeight)
                    }
                    .onEach {
                        // Runs on Main because flowOn moves only the upstream producer; it fires
                        // on every passing tick, not once per view.
                        _impressionListener.get()
                                ?.onImpressionCount(this@BaxterAdView)
                    }
                    .catch {
                        // An exception from the producer or the listener is printed here and the
                        // flow completes, so sampling stops until the next launch.
                        it.printStackTrace()
                    }
                    .collect()
        }
    }



    private var attachTime = 0L

    override fun addView(child: View?) {
        super.addView(child)
        if (hasAfterLoadPadding) {
            paddingAfterLoad.let {
                setPaddingRelative(it.left,
                        it.top,
                        it.right,
                        it.bottom)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachTime = System.currentTimeMillis()
        launchImpressionLoop()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Whole seconds, truncated: 2500 ms is logged as 2.
        val duration = System.currentTimeMillis() - attachTime
        Logger.v("ScreenTime: ${TimeUnit.MILLISECONDS.toSeconds(duration)} seconds")
        job.cancelChildren()
    }
}
