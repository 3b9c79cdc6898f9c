/*
 * Converts a UserWalletResponse tree into the UserWallet model, with one mapToModel extension per
 * nested type. The top-level call maps Data, and Data maps each part in turn. Null nested parts
 * stay null, missing numbers become 0.0, and a missing post-paid flag becomes false.
 */
@file:JvmName("UserWalletKt")

package pl.velvolin.data.net.responses

import com.norravia.common.models.wallet.UserWallet

const val PTS_SHORT = "pts"

/**
 * Each detail list is mapped element by element. A null list stays null rather than becoming an
 * empty list.
 */
fun UserWalletResponse.Data.Refund.mapToModel(): UserWallet.Data.Refund
    = UserWallet.Data.Refund(this.value ?: 0.toDouble(), this.unit, this.details?.map { it.mapToModel() })

fun UserWalletResponse.Data.Detail.mapToModel(): UserWallet.Data.Detail
    = UserWallet.Data.Detail(this.kind, this.unit, this.value ?: 0.toDouble(), this.expiration)

fun UserWalletResponse.Data.Bonus.mapToModel(): UserWallet.Data.Bonus
    = UserWallet.Data.Bonus(this.value ?: 0.toDouble(), this.unit, this.details?.map { it.mapToModel() })

fun UserWalletResponse.Data.Wallet.mapToModel(): UserWallet.Data.Wallet
    = UserWallet.Data.Wallet(this.value ?: 0.toDouble(), this.unit, this.details?.map { it.mapToModel() })

fun UserWalletResponse.Data.Total.mapToModel(): UserWallet.Data.Total
    = UserWallet.Data.Total(this.value ?: 0.toDouble(), this.unit)


/**
 * For example, a response with isPostPaidUser null and total value null maps to isPostPaidUser
 * false and a Total of 0.0 with the same unit.
 */
fun UserWalletResponse.Data.mapToModel(): UserWallet.Data
    = UserWallet.Data(this.isPostPaidUser ?: false, this.total?.mapToModel(), this.wallet?.mapToModel(), this.bonus?.mapToModel(), this.refund?.mapToModel())

fun UserWalletResponse.mapToModel(): UserWallet
    = UserWallet(this.data?.mapToModel())
