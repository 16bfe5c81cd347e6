package app.di2

import androidx.navigation.NavOptionsBuilder
import app.navigation5.NormalScreen
import U2.a

/**
 * The opcodes of the merged lambda in NavGraphDispatcher.kt (not yet in the build: its other
 * opcodes hold other libraries' internals) that the built navigation code constructs: 16-26, the
 * navigate options of the root graph's callbacks (pop up to the start, inclusive; 22 pops the main
 * screen). Move these branches into NavGraphDispatcher.kt and delete this file once that file compiles.
 */
class NavGraphDispatcher(private val opcode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            16 -> {
                (p1 as U2.X_2).a = true
                Unit
            }
            17 -> {
                (p1 as U2.X_2).a = true
                Unit
            }
            18 -> {
                (p1 as U2.M_2).a(0, NavGraphDispatcher(17))
                Unit
            }
            19 -> {
                (p1 as U2.M_2).a(0, NavGraphDispatcher(21))
                Unit
            }
            20 -> {
                (p1 as U2.M_2).a(0, NavGraphDispatcher(16))
                Unit
            }
            21 -> {
                (p1 as U2.X_2).a = true
                Unit
            }
            22 -> {
                (p1 as NavOptionsBuilder).popUpTo(NormalScreen.INSTANCE) {
                    inclusive = true
                    saveState = false
                }
                Unit
            }
            23 -> {
                (p1 as U2.M_2).a(0, NavGraphDispatcher(24))
                Unit
            }
            24 -> {
                (p1 as U2.X_2).a = true
                Unit
            }
            25 -> {
                (p1 as U2.M_2).a(0, NavGraphDispatcher(26))
                Unit
            }
            26 -> {
                (p1 as U2.X_2).a = true
                Unit
            }
            else -> throw UnsupportedOperationException("NavGraphDispatcher opcode $opcode is in NavGraphDispatcher.kt")
        }
    }
}
