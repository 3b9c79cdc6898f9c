/*
 * Holds one composable lambda, created once with this object, that draws ApplicationSentSection
 * without arguments.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.sections

public object `ComposableSingletons$ApplicationSentSectionKt` {
    internal val `lambda-1`: @androidx.compose.runtime.Composable () -> kotlin.Unit = @androidx.compose.runtime.Composable {
          com.syletia.jobs.applyform.impl.applyquestions.ui.sections.ApplicationSentSection()
    }
}
