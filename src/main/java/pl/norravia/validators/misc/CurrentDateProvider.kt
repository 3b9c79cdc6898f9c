package pl.norravia.validators.misc

import java.util.Date

/**
 * Gives the date that date validators compare against, so it can be replaced where a fixed
 * moment is needed.
 */
interface CurrentDateProvider {
    val currentDate: Date
}
