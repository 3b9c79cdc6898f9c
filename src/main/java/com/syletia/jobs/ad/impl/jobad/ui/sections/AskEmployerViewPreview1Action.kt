/*
 * A function object whose invoke ignores each call, serving as the preview's click handler.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

internal object AskEmployerViewPreview1Action : () -> Unit {
    override fun invoke() {}
}
