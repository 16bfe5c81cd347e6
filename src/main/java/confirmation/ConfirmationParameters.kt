package confirmation

/**
 * What a confirmation runs against: the intent and the sheet's configuration.
 */
interface ConfirmationParameters
