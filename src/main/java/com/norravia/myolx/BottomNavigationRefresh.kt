package com.norravia.myolx

/**
 * Implemented by the screen that hosts the bottom bar, so content screens can ask it to load its
 * badges' counters again.
 */
interface BottomNavigationRefresh {
    fun refresh()
}
