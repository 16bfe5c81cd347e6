package app.profile

/** The event that ClearStateJob sends through the login view model: it carries no data. */
class ClearProfileState
