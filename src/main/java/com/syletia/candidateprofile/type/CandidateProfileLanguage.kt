/*
 * Represents language codes as enum constants whose raw strings equal their names; a() reads the
 * string back and fromRawValue resolves a string to a constant.
 */
package com.syletia.candidateprofile.type

import d.b.a.h.e_2

enum class CandidateProfileLanguage(private val rawValue: String) : e_2 {
  EN("EN"),

  FR("FR"),

  ES("ES"),

  DE("DE"),

  RU("RU"),

  IT("IT"),

  AF("AF"),

  SQ("SQ"),

  AR("AR"),

  BE("BE"),

  BG("BG"),

  ZH("ZH"),

  HR("HR"),

  CS("CS"),

  DA("DA"),

  ET("ET"),

  FI("FI"),

  VLS("VLS"),

  EL("EL"),

  KA("KA"),

  HE("HE"),

  HI("HI"),

  NL("NL"),

  ID("ID"),

  IS("IS"),

  JA("JA"),

  CA("CA"),

  KK("KK"),

  KO("KO"),

  LT("LT"),

  LV("LV"),

  MK("MK"),

  MS("MS"),

  MN("MN"),

  NOR("NOR"),

  HY("HY"),

  FA("FA"),

  PT("PT"),

  RO("RO"),

  SR("SR"),

  SK("SK"),

  SL("SL"),

  SW("SW"),

  SV("SV"),

  TH("TH"),

  TT("TT"),

  TR("TR"),

  UK("UK"),

  UZ("UZ"),

  HU("HU"),

  VI("VI"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * Each call copies values() and compares against the constants in declaration order. A miss
     * costs one comparison per constant before UNKNOWN__ is returned, and "en" misses because
     * matching is case-sensitive.
     */
    fun fromRawValue(rawValue: String): CandidateProfileLanguage = values().find {
        it.a() == rawValue
    } ?: UNKNOWN__
  }
}
