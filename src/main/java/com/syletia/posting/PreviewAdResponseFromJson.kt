/*
 * Builder action that makes a Json instance parse leniently and skip keys unknown to the target
 * class.
 */
package com.syletia.posting

import kotlinx.serialization.json.JsonBuilder

internal class PreviewAdResponseFromJson : kotlin.Function1<kotlinx.serialization.json.JsonBuilder, kotlin.Unit> {
  override fun invoke(builder: JsonBuilder) {
    builder.apply {
      isLenient = true
      ignoreUnknownKeys = true
    }
  }

}
