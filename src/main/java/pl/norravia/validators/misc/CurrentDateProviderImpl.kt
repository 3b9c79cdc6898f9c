package pl.norravia.validators.misc

import java.util.Date

/**
 * This Class is used to return current date
 *
 */
class CurrentDateProviderImpl : CurrentDateProvider {
    /**
     * Creates a new Date on every read, so each validation compares against the moment of the
     * call.
     */
    override val currentDate: Date
        get() = Date()
}
