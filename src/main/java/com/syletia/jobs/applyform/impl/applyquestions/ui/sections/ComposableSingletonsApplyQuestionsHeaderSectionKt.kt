/*
 * Holds one composable lambda, created once with this object, that draws
 * ApplyQuestionsHeaderSection without arguments, so every caller shares that instance.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.sections

public object `ComposableSingletons$ApplyQuestionsHeaderSectionKt` {
    internal val `lambda-1`: @androidx.compose.runtime.Composable () -> kotlin.Unit = @androidx.compose.runtime.Composable {
          com.syletia.jobs.applyform.impl.applyquestions.ui.sections.ApplyQuestionsHeaderSection()
    }
}
