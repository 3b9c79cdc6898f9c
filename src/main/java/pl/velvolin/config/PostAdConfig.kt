/*
 * Post-ad settings: phone country prefixes, a mutable phone-users flag, and whether the name field
 * is required.
 */
package pl.velvolin.config

class PostAdConfig(val phoneCountryPrefix: List<String>, var phoneUsers: Boolean = false, val nameFieldRequired: Boolean = true)
