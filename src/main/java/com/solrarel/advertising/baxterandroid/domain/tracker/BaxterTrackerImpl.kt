package com.solrarel.advertising.baxterandroid.domain.tracker

/**
 * Reports each shown advert once, by position and container, until [reset]; the listener gets
 * the container's name.
 */
class BaxterTrackerImpl : BaxterTracker {

    private var onAdvertShow: ((String) -> Unit)? = null
    private val shown = hashSetOf<String>()

    override fun setOnAdvertShow(onAdvertShow: ((String) -> Unit)?) {
        this.onAdvertShow = onAdvertShow
    }

    fun trackAdvertShow(position: Int, container: String) {
        if (shown.add("$container-$position")) {
            onAdvertShow?.invoke(container)
        }
    }

    override fun reset() {
        shown.clear()
    }
}
