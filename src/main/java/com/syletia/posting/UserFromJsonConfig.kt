/*
 * Builder callback that makes Json decoding lenient and skips keys the target class lacks.
 */
package com.syletia.posting

import kotlinx.serialization.json.JsonBuilder

private class UserFromJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        with(builder) {
            isLenient = true
            // Without this, an unexpected key makes decoding throw.
            ignoreUnknownKeys = true
        }
    }
}
