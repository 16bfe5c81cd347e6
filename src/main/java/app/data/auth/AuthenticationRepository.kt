package app.data.auth

import app.account2.AuthDependency

/** The account as the event wizard sees it: refreshAccount and hasPaymentAccess. */
typealias AuthenticationRepository = AuthDependency
