package skills.events

/** What the skill picker's view model sends its screen: an error dialog, or the chosen skill. */
abstract class DialogEvent
