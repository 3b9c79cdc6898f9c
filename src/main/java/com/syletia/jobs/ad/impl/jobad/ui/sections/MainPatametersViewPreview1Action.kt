/*
 * A function object whose invoke does nothing, passed as the preview's map click handler.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

internal object MainPatametersViewPreview1Action : () -> Unit {
    override fun invoke() {}
}
