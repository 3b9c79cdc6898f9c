/*
 * Converts a challenge DTO into the view Challenge, or returns null when its type or prize has no
 * view form. Every date passes through the caller's dateFormatter, including each step's optional
 * completion date.
 */
package com.norravia.loyaltyhub.impl.model.hub

internal fun ChallengeDTO.toChallenge(dateFormatter: (date: String) -> String): Challenge? {
    val viewType = when (type) {
        // The label is type.toString() lowercased; with the default enum toString, SELL gives
        // "sell".
        ChallengeDTO.Type.SELL -> Challenge.Type.Sell(type.toString().lowercase())
        ChallengeDTO.Type.BOOSTER -> Challenge.Type.Booster(type.toString().lowercase())
        // Challenges of type POST_AD or UNKNOWN are dropped by returning null.
        ChallengeDTO.Type.POST_AD,
        ChallengeDTO.Type.UNKNOWN
        -> return null
    }
    val viewPrize = when (prize) {
        is ChallengeDTO.Prize.Booster -> Challenge.Prize.Booster(prize.boosterFactor)
        is ChallengeDTO.Prize.Points -> Challenge.Prize.Points(prize.tokensAmount)
        ChallengeDTO.Prize.Unknown -> return null
    }
    return Challenge(
        viewType,
        enabled = enabled,
        startDate = dateFormatter(startDate),
        expirationDate = dateFormatter(expirationDate),
        viewPrize,
        completionDate = completionDate?.let { dateFormatter(it) },
        steps = steps.map { step ->
            Challenge.Step(
                ordinal = step.ordinal,
                completionDate = step.completionDate?.let { dateFormatter(it) },
            )
        }
    )
}
