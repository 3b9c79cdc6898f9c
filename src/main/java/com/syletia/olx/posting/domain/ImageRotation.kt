package com.syletia.olx.posting.domain

/**
 * A posting photo's turn, clockwise, in quarter turns.
 */
enum class ImageRotation(val degrees: Int) {
    DEGREES_0(0),
    DEGREES_90(90),
    DEGREES_180(180),
    DEGREES_270(270);

    /** A quarter turn more, clockwise; 270 turns back to 0. */
    fun rotateRightBy90Degrees(): ImageRotation = entries[(ordinal + 1) % entries.size]

    companion object {
        /** The turn of the given degrees; one that is no quarter turn is none. */
        fun fromDegrees(degrees: Int): ImageRotation = entries.firstOrNull { it.degrees == degrees } ?: DEGREES_0
    }
}
