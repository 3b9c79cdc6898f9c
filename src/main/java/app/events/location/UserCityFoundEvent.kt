package app.events.location

/**
 * Posted on the default EventBus when places were found for the user's position.
 */
class UserCityFoundEvent
