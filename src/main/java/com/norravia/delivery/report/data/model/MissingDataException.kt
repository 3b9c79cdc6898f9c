/*
 * Exception with a fixed message, taking no constructor arguments or cause.
 */
package com.norravia.delivery.report.data.model

internal class MissingDataException : Exception("DeliveryRejectionReport must have all data")
