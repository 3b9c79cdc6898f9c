package pl.norravia.validators

/**
 * A [Validable] for text input; every single-rule validator in this package implements it.
 */
interface StringValidable : Validable<String>
