package com.norravia.sellerreputation.badges

/**
 * The response's items as badges; a missing amount counts as 0 and missing achievements as none.
 */
fun BadgeResponse.mapToModel(): List<Badge> =
    body.orEmpty().map {
        Badge(
            type = BadgeType.fromApiName(it.name),
            amount = it.data?.amount ?: 0,
            achievements = it.achievements.orEmpty(),
        )
    }
