package app.core2

/**
 * A request body that the app serialises with Gson, for the REST API or the chat socket.
 */
abstract class BaseRequestModel
