package pl.velvolin.data.openapi

enum class AdStatus(val value: String) {
    UNCONFIRMED("unconfirmed"),
    ACTIVE("active"),
    MODERATED("moderated"),
    BLOCKED("blocked"),
    DISABLED("disabled"),
    OUTDATED("outdated"),
    NEW("new"),
    REMOVED_BY_MODERATOR("removed_by_moderator"),
    REMOVED_BY_USER("removed_by_user"),
    LIMITED("limited"),
    UNPAID("unpaid"),
    ARCHIVE("archive"),
    WAITING("waiting"),
    UNKNOWN("unknown");

    companion object {
        //returns the status with the given raw value, or null if none matches
        fun withValue(value: String?): AdStatus? {
            // Matching is exact and case sensitive; a null value matches no status.
            return values().firstOrNull { status -> status.value == value }
        }
    }
}
