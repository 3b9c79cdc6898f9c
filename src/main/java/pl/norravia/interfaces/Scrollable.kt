package pl.norravia.interfaces

/** A screen whose content the main screen can scroll back to its start (its tab tapped again). */
interface Scrollable {
    fun scrollToTop()
}
