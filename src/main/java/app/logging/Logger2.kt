/*
 * Base logger that filters messages by level and passes the ones that get through to the
 * subclass's display.
 */
package app.logging

abstract class Logger2(
    var level: Level = Level.INFO
) {

    /**
     * The lambda form builds the message only after the level check passes, so filtered-out
     * messages cost nothing to format.
     */
    fun log(lvl: Level, msg: () -> String) {
        if (isAt(lvl)) {
            display(lvl, msg())
        }
    }

    fun log(lvl: Level, msg: String) {
        if (isAt(lvl)) {
            display(lvl, msg)
        }
    }

    /**
     * A message passes when its level is at or above the configured one, by Level's ordering.
     */
    fun isAt(lvl: Level): Boolean = level <= lvl

    fun warn(msg: String) {
        log(Level.WARNING, msg)
    }

    fun info(msg: String) {
        log(Level.INFO, msg)
    }

    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    fun error(msg: String) {
        log(Level.ERROR, msg)
    }

    abstract fun display(level: Level, msg: String)
}
