package app.events.location

/**
 * Posted on the default EventBus when no place was found for the user's position.
 */
class UserCityErrorEvent(val message: String)
