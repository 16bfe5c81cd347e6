package auth

/** The state of login.screen.LoginViewModel: it carries no fields. */
class AuthModule
