/*
 * Maps a post response to the domain result, turning a missing id into an empty string.
 */
@file:JvmName("DeliveryPostResultKt")

package pl.velvolin.data.delivery.adding

fun DeliveryPostResultResponse.mapToDomain(): DeliveryPostResult {
    return DeliveryPostResult(
            id = id.orEmpty(),
            loadingNum = loadingNum,
            errors = errors
    )
}
