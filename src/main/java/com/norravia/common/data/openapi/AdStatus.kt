/*
 * Ad lifecycle states, each holding the same string as its serialized name, so the JSON form and
 * withValue lookups always agree.
 */
package com.norravia.common.data.openapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class AdStatus(public val value: String) {
    @SerialName(value = "unconfirmed")
    UNCONFIRMED("unconfirmed"),

    @SerialName(value = "active")
    ACTIVE("active"),

    @SerialName(value = "moderated")
    MODERATED("moderated"),

    @SerialName(value = "blocked")
    BLOCKED("blocked"),

    @SerialName(value = "disabled")
    DISABLED("disabled"),

    @SerialName(value = "outdated")
    OUTDATED("outdated"),

    @SerialName(value = "new")
    NEW("new"),

    @SerialName(value = "removed_by_moderator")
    REMOVED_BY_MODERATOR("removed_by_moderator"),

    /** Ad is deleted by the advertiser */
    @SerialName(value = "removed_by_user")
    REMOVED_BY_USER("removed_by_user"),

    @SerialName(value = "limited")
    LIMITED("limited"),

    @SerialName(value = "unpaid")
    UNPAID("unpaid"),

    @SerialName(value = "archive")
    ARCHIVE("archive"),

    @SerialName(value = "waiting")
    WAITING("waiting"),

    @SerialName(value = "unknown")
    UNKNOWN("unknown"),

    ;

    public companion object {
        /**
         * Linear search over entries comparing value; an unmatched or null input yields null
         * rather than UNKNOWN, so callers must handle that null themselves.
         */
        public fun withValue(`value`: String?): AdStatus? = AdStatus.entries.find { it.value ==
                value }
    }
}
