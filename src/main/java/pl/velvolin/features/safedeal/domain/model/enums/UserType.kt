package pl.velvolin.features.safedeal.domain.model.enums

/**
 * The side of a transaction the current user is on. The name is sent to the API (lowercased for
 * queries), so the constants must keep these names.
 */
enum class UserType {
    BUYER,
    SELLER
}
