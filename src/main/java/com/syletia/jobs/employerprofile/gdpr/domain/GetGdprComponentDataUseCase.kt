/*
 * Builds the GdprData payload for an employer from a clause and its save-as-default choice, then
 * serializes it with the default Json instance.
 */
package com.syletia.jobs.employerprofile.gdpr.domain

import androidx.compose.runtime.internal.StabilityInferred
import com.syletia.jobs.employerprofile.gdpr.domain.model.GdprData
import com.syletia.jobs.employerprofile.gdpr.domain.model.GdprDetails
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@StabilityInferred(parameters = 1)
public class GetGdprComponentDataUseCase
@Inject
constructor(
) {
    public operator fun invoke(uuid: String, gdprClause: String, saveAsDefault: Boolean): String? {
        val gdprData = GdprData(
            employerUuid = uuid,
            gdpr =
                GdprDetails(
                    clause = gdprClause,
                    saveAsDefault = saveAsDefault,
                ),
        )
        // encodeToString returns a non-null String, so this body never yields null despite the
        // nullable return type.
        return Json.encodeToString(gdprData)
    }
}
