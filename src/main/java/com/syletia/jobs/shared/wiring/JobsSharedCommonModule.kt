/*
 * Declares a Koin module registering DateUtils and TextProvider as singletons built by their
 * constructors.
 */
package com.syletia.jobs.shared.wiring

import com.syletia.jobs.shared.utils.DateUtils
import com.syletia.jobs.shared.utils.TextProvider
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun jobsSharedCommonModule() = module {
    singleOf(::DateUtils)
    singleOf(::TextProvider)
}
