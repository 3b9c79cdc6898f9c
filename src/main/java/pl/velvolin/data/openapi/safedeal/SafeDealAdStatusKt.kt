/*
 * Converts the nullable status response into SafeDealAdStatus, replacing missing strings with "",
 * missing flags with false and a missing weight with 0.
 */
package pl.velvolin.data.openapi.safedeal

/**
 * isUserBlocked falls back to false when the server leaves it out.
 */
fun SafeDealAdStatusResponse.mapToModel(): SafeDealAdStatus {
    return SafeDealAdStatus(
        id = this.id ?: "",
        adId = this.adId ?: "",
        externalUuid = this.externalUuid ?: "",
        userId = this.userId ?: "",
        status = this.status ?: "",
        isVisible = "1" == this.visible,
        internalUuid = this.internalUuid ?: "",
        isSafedealAvailable = this.isSafedealAvailable ?: false,
        isAdBlocked = this.isAdBlocked ?: false,
        isUserBlocked = this.isUserBlocked ?: false,
        weight = this.weight ?: 0
    )
}
