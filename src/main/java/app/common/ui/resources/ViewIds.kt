package app.common.ui.resources

import pl.tablica.R

/**
 * View ids of the app's shared widget layouts, by name.
 */
object ViewIds {
    val chipGroup get() = R.id.chipGroup
    val chooserLayout get() = R.id.chooserLayout
    val chooserBtn get() = R.id.chooserBtn
}
