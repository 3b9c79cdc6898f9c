package com.syletia.jobs.shared.utils

import com.syletia.jobs.shared.network.KmmBuildConfig

/**
 * Texts the shared code carries itself, in the app's language: [context] maps each text id to its
 * text per upper-case language code. A language without a text gives null.
 */
class TextProvider(
    private val config: KmmBuildConfig,
) {
    fun get(id: String, context: Map<String, Map<String, String>>): String? =
        context[id]?.get(config.language.uppercase())
}
