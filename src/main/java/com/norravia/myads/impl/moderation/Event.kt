/*
 * Sealed set of two events: edit the ad with a given id, or dismiss.
 */
package com.norravia.myads.impl.moderation

sealed class Event {
    class NavigateEdit(val adId: Int) : Event()
    object Dismiss: Event()
}
