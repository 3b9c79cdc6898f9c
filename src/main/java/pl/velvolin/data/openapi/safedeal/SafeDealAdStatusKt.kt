package pl.velvolin.data.openapi.safedeal

/**
 * isUserBlocked is not set here, so it keeps its default of false.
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
        weight = this.weight ?: 0
    )
}
