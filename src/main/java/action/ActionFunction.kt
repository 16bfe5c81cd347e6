package action

/** What a dialog button does. */
typealias ActionFunction = () -> Unit
