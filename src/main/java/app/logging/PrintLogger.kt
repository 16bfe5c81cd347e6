/*
 * Prints tagged log lines, to stderr when built at WARNING or above, otherwise to stdout.
 */
package app.logging

class PrintLogger(level: Level = Level.INFO) : Logger2(level) {

    private val printer = if (level >= Level.WARNING) System.err else System.out

    override fun display(level: Level, msg: String) {
        printer.println("[$level] [Koin] $msg")
    }
}
