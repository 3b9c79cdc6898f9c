/*
 * Pairs each language code with the string resource that names it, so the UI can show localized
 * names and turn a picked name back into a code or into CandidateProfileLanguage. Raw values are
 * the link: findByRawValue and localizedNameOf start from a code, while toCandidateType starts
 * from displayed text and ends at the generated type's entry with the same raw value.
 * getLocalizedNames and toCandidateType skip UNKNOWN__ through its -1 resource id.
 */
package com.syletia.candidateprofile.profile.domain.models

import android.content.Context
import com.syletia.candidateprofile.type.CandidateProfileLanguage
import app.resources.strings.StringResources

enum class Languages(val rawValue: String, val textValue: Int) {
  EN("EN", StringResources.language_en),
  FR("FR", StringResources.language_fr),
  ES("ES", StringResources.language_es),
  DE("DE", StringResources.language_de),
  RU("RU", StringResources.language_ru),
  IT("IT", StringResources.language_it),
  AF("AF", StringResources.language_af),
  SQ("SQ", StringResources.language_sq),
  AR("AR", StringResources.language_ar),
  BE("BE", StringResources.language_be),
  BG("BG", StringResources.language_bg),
  ZH("ZH", StringResources.language_zh),
  HR("HR", StringResources.language_hr),
  CS("CS", StringResources.language_cs),
  DA("DA", StringResources.language_da),
  ET("ET", StringResources.language_et),
  FI("FI", StringResources.language_fi),
  VLS("VLS", StringResources.language_vls),
  EL("EL", StringResources.language_el),
  KA("KA", StringResources.language_ka),
  HE("HE", StringResources.language_he),
  HI("HI", StringResources.language_hi),
  NL("NL", StringResources.language_nl),
  ID("ID", StringResources.language_id),
  IS("IS", StringResources.language_is),
  JA("JA", StringResources.language_ja),
  CA("CA", StringResources.language_ca),
  KK("KK", StringResources.language_kk),
  KO("KO", StringResources.language_ko),
  LT("LT", StringResources.language_lt),
  LV("LV", StringResources.language_lv),
  MK("MK", StringResources.language_mk),
  MS("MS", StringResources.language_ms),
  MN("MN", StringResources.language_mn),
  NOR("NOR", StringResources.language_nor),
  HY("HY", StringResources.language_hy),
  FA("FA", StringResources.language_fa),
  PT("PT", StringResources.language_pt),
  RO("RO", StringResources.language_ro),
  SR("SR", StringResources.language_sr),
  SK("SK", StringResources.language_sk),
  SL("SL", StringResources.language_sl),
  SW("SW", StringResources.language_sw),
  SV("SV", StringResources.language_sv),
  TH("TH", StringResources.language_th),
  TT("TT", StringResources.language_tt),
  TR("TR", StringResources.language_tr),
  UK("UK", StringResources.language_uk),
  UZ("UZ", StringResources.language_uz),
  HU("HU", StringResources.language_hu),
  VI("VI", StringResources.language_vi),
  // -1 marks an entry without a label resource
  UNKNOWN__("UNKNOWN__", -1),

  ;
  companion object {
    /**
     * Matching is exact and case-sensitive: "en" or null gives null.
     */
    fun findByRawValue(value: kotlin.String?): Languages? = Languages.values().find {
      it.rawValue == value
    }

    @JvmStatic
    fun localizedNameOf(context: Context, value: kotlin.String?): kotlin.String? =
      Languages.values().find { it.rawValue == value }?.let {
        context.resources.getString(it.textValue)
      }

    /**
     * Names come out in declaration order (EN, FR, ES and so on), one per entry except UNKNOWN__.
     */
    fun getLocalizedNames(context: Context): List<kotlin.String> =
      Languages.values().filterNot { it.textValue == -1 }.map {
        context.resources.getString(it.textValue)
      }.toList()

    /**
     * Matches the displayed name exactly, so the input must come from these same resources in the
     * same locale. For example, the label of FR yields
     * CandidateProfileLanguage.findByRawValue("FR"), and any text that is not one of the labels
     * yields UNKNOWN__.
     */
    fun toCandidateType(context: Context, value: String): CandidateProfileLanguage {
      val language = Languages.values().find {
        it.textValue != -1 && context.resources.getString(it.textValue) == value
      }
      return language?.run {
        CandidateProfileLanguage.findByRawValue(this.rawValue)
      } ?: CandidateProfileLanguage.UNKNOWN__
    }
  }
}
