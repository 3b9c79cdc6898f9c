/*
 * Defines four proficiency levels plus UNKNOWN__, each tied to a raw string and a label resource.
 * It converts between the raw string, the localized label and CandidateProfileProficiency, using
 * the raw string as the link.
 */
package com.syletia.candidateprofile.profile.domain.models

import android.content.Context
import com.syletia.candidateprofile.type.CandidateProfileProficiency
import app.resources.strings.StringResources

enum class LanguagesProficiency(val rawValue: kotlin.String, val textValue: Int) {
  BEGINNER("BEGINNER", StringResources.language_proficiency_beginner),
  INTERMEDIATE("INTERMEDIATE", StringResources.language_proficiency_intermediate),
  ADVANCED("ADVANCED", StringResources.language_proficiency_advanced),
  FLUENT("FLUENT", StringResources.language_proficiency_fluent),
  // -1 marks an entry without a label resource
  UNKNOWN__("UNKNOWN__", -1),

  ;
  companion object {
    fun findByRawValue(value: kotlin.String?): LanguagesProficiency? = LanguagesProficiency.values().find {
      it.rawValue == value
    }

    /**
     * Static for Java callers; an unmatched raw value gives null.
     */
    @JvmStatic
    fun localizedNameOf(context: Context, value: kotlin.String?): kotlin.String? =
      LanguagesProficiency.values().find { it.rawValue == value }?.let {
        context.resources.getString(it.textValue)
      }

    /**
     * Returns four labels in declaration order, BEGINNER through FLUENT.
     */
    fun getLocalizedNames(context: Context): List<kotlin.String> =
        LanguagesProficiency.values().filterNot { it.textValue == -1 }.map {
            context.resources.getString(it.textValue)
        }.toList()

    /**
     * A label from getLocalizedNames maps back: the ADVANCED label gives
     * findByRawValue("ADVANCED"). Unmatched text, or a null result from that lookup, gives
     * UNKNOWN__.
     */
    fun toCandidateType(context: Context, value: String): CandidateProfileProficiency {
        val languagesProficiency = LanguagesProficiency.values().find {
          it.textValue != -1 && context.resources.getString(it.textValue) == value
        }
        return languagesProficiency?.run {
            CandidateProfileProficiency.findByRawValue(this.rawValue)
        } ?: CandidateProfileProficiency.UNKNOWN__
    }
  }
}
