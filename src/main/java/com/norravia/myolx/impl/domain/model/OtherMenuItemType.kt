/*
 * Enumerates eight menu item kinds, from settings and help through the policy and information
 * pages to about.
 */
package com.norravia.myolx.impl.domain.model

enum class OtherMenuItemType: MyOlxMenuItemType {
    SETTINGS,
    HELP,
    TERMS_CONDITIONS,
    PRIVACY_POLICY,
    COOKIE_POLICY,
    COOKIE_SETTINGS,
    CONSUMER_INFORMATION,
    ABOUT,
}
