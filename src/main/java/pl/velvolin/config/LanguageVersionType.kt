/*
 * Declares the fixed set of language version values, including a NONE constant.
 */
package pl.velvolin.config

enum class LanguageVersionType {
    NONE,
    BG,
    KZ,
    PL,
    PT,
    RO,
    UA,
    UZ;
}
