package pl.norravia.android.util.text

/**
 * Creates a new [CustomLinkMovementMethod].
 * Used as a functional type: `() -> CustomLinkMovementMethod`
 */
private object CustomLinkMovementMethodFactory : () -> CustomLinkMovementMethod {
    /**
     * Each call returns a new instance, so callers never share movement-method state.
     */
    override fun invoke(): CustomLinkMovementMethod {
        return CustomLinkMovementMethod()
    }
}
