/*
 * Base for banners that publish content as state, take user inputs and send one-off events.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

abstract class Banner {

    abstract val state: StateFlow<BannerData?>

    val events: Channel<BannerEvent> = Channel()

    lateinit var scope: CoroutineScope

    /**
     * Must run before anything reads scope; scope is set before the subclass init runs, so that
     * init can launch work in it.
     */
    fun init(scope: CoroutineScope) {
        this.scope = scope
        init()
    }

    abstract fun init()

    abstract fun input(input: BannerInput)
}
