package com.solrarel.advertising.baxterandroid.data.providers.google.adformats

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** Turns off the scroll bars of the web views that draw the banner. */
internal fun View.hideWebViewScrollbars() {
    if (this is WebView) {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).hideWebViewScrollbars()
    }
}
