/*
 * Logger whose display does nothing, so no message is ever output; it starts at level NONE.
 */
package app.logging

class NoopLogger() : Logger2(Level.NONE) {

    override fun display(level: Level, msg: String) {
        // do nothing
    }
}
