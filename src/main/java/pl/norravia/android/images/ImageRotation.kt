/*
 * Maps a quarter-turn angle to its entry; any other angle falls back to DEGREES_0.
 */
package pl.norravia.android.images

enum class ImageRotation(val degrees: Int) {
	DEGREES_0(0),
	DEGREES_90(90),
	DEGREES_180(180),
	DEGREES_270(270);

	companion object {
		fun fromDegrees(degrees: Int): ImageRotation {
			return entries.firstOrNull { it.degrees == degrees } ?: DEGREES_0
		}
	}
}
