/*
 * Configures a Json builder for lenient parsing and for skipping unknown keys.
 */
package com.syletia.posting

import kotlinx.serialization.json.JsonBuilder

internal class AddAdResponseCompanionFromJson1 : kotlin.jvm.functions.Function1<JsonBuilder, Unit> {
	override operator fun invoke(`$this$Json`: JsonBuilder) {
		`$this$Json`.isLenient = true
		// Keys with no matching property are dropped instead of making decoding throw.
		`$this$Json`.ignoreUnknownKeys = true
	}
}
