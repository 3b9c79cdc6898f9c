/*
 * A ViewPager whose swipe handling can be switched off and whose page-change animations can be
 * stretched or shortened. The constructor uses reflection to replace the pager's private scroller
 * with a ScrollerCustomDuration built on the pager's own interpolator. That scroller multiplies
 * each requested scroll duration by a factor. setPagingEnabled gates both touch interception and
 * touch handling, so with paging off, pages change only through calls such as setCurrentItem,
 * which still animate. If reflection fails, the exception is swallowed and the default scroller
 * stays in place.
 */
package com.syletia.laquesis.surveys.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class UnswipeableViewPager extends ViewPager {

    /**
     * Set only when initScroller manages to install it in the pager.
     */
    private ScrollerCustomDuration scroller = null;
    private boolean pagingEnabled = true;

    public UnswipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    private void initScroller() {
        try  {
            // These names refer to ViewPager's private fields; the interpolator field is static,
            // which is why it is read with a null receiver below.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            scroller = new ScrollerCustomDuration(getContext(),
                    (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch(Exception ignored) {
        }
    }

    /**
     * Returning false here and in onTouchEvent means a drag never starts, so swipes do not turn
     * pages while paging is disabled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    /**
     * Example: a factor of 2.0 turns a 250 ms page scroll into 500 ms, and 0.5 turns it into 125
     * ms.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setScrollDurationFactor(scrollFactor);
    }

    public class ScrollerCustomDuration extends Scroller {

        /**
         * A factor of 1 leaves durations unchanged until setScrollDurationFactor is called.
         */
        private double scrollDurationFactor = 1;

        public ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public ScrollerCustomDuration(Context context) {
            super(context);
        }

        public ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        public void setScrollDurationFactor(double scrollFactor) {
            scrollDurationFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The cast truncates the result: a duration of 333 with a factor of 0.5 gives 166 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
        }
    }
}
