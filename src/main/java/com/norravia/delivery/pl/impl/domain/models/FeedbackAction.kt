/*
 * Three feedback actions with no attached data: CHAT, CS_TEAM and CANCEL.
 */
package com.norravia.delivery.pl.impl.domain.models

enum class FeedbackAction {
    CHAT,
    CS_TEAM,
    CANCEL
}
