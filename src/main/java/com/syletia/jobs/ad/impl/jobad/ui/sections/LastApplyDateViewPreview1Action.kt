/*
 * A function object whose invoke does nothing, passed as the preview's click handler.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

internal object LastApplyDateViewPreview1Action : () -> Unit {
    override fun invoke() {}
}
