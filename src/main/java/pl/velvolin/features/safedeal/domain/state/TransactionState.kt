/*
 * Declares three constants, Loading, Success and Error, with no extra members.
 */
package pl.velvolin.features.safedeal.domain.state

enum class TransactionState {
    Loading,
    Success,
    Error,
    ;
}
