/*
 * Implements one-argument callbacks in a single Function1 class, with the opcode picking the
 * branch. The branches cover module declaration, destination registration, transition specs,
 * string conversion and small option setters. Opcodes 18, 19, 20, 23 and 25 build nested callbacks
 * by constructing new NavGraphDispatcher instances with opcodes 17, 21, 16, 24 and 26, so those
 * target bodies must keep setting a on the U2.X_2 they receive. Arguments are cast unchecked to
 * the type each branch expects. Any unlisted opcode falls to the final branch, which wraps the
 * second element of p1's a() result in bold tags.
 */
package app.di2

import app.destinations.Destination01
import app.destinations.Destination02
import app.destinations.Destination03
import app.destinations.Destination04
import app.destinations.Destination05
import app.destinations.Destination06
import app.destinations.Destination07
import app.destinations.Destination08
import app.destinations.Destination09
import app.destinations.Destination10
import app.destinations.Destination11
import app.destinations.Destination12
import app.destinations.Destination13
import app.destinations.Destination14
import app.destinations.Destination15
import app.destinations.Destination16
import app.destinations.Destination17
import app.destinations.Destination18
import app.destinations.Destination19
import app.destinations.Destination20
import app.destinations.Destination21
import app.destinations.Destination22
import app.navigation.DestinationRegistrar
import app.navigation5.NormalScreen
import app.theme.Palette
import app.ui3.RouteFactory
import app.ui3.UiHelpers
import app.ui3.UrlCodec
import yd.a
import U2.a
import U2.d
import U2.f
import U2.g
import U2.h

// One-argument lambdas merged into one class; the opcode selects the body.
class NavGraphDispatcher(private val opcode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            // Opcodes 0 to 3 pass the same argument type to the declare function of four different
            // modules.
            0 -> FeatureModule.declare(p1 as fm.a_2)
            1 -> DataModule.declare(p1 as fm.a_2)
            2 -> DomainModule.declare(p1 as fm.a_2)
            3 -> PresentationModule.declare(p1 as fm.a_2)
            4 -> {
                val builder = p1 as U2.F_2
                // Registers 22 destinations on the one builder in a fixed order: 04, 05, 13, 20
                // and 21 go in as dialogs and the other 17 as screens. A new destination needs its
                // own line here, with the right kind.
                DestinationRegistrar.addScreen(builder, Destination01.spec)
                DestinationRegistrar.addScreen(builder, Destination02.spec)
                DestinationRegistrar.addScreen(builder, Destination03.spec)
                DestinationRegistrar.addDialog(builder, Destination04.spec)
                DestinationRegistrar.addDialog(builder, Destination05.spec)
                DestinationRegistrar.addScreen(builder, Destination06.spec)
                DestinationRegistrar.addScreen(builder, Destination07.spec)
                DestinationRegistrar.addScreen(builder, Destination08.spec)
                DestinationRegistrar.addScreen(builder, Destination09.spec)
                DestinationRegistrar.addScreen(builder, Destination10.spec)
                DestinationRegistrar.addScreen(builder, Destination11.spec)
                DestinationRegistrar.addScreen(builder, Destination12.spec)
                DestinationRegistrar.addDialog(builder, Destination13.spec)
                DestinationRegistrar.addScreen(builder, Destination14.spec)
                DestinationRegistrar.addScreen(builder, Destination15.spec)
                DestinationRegistrar.addScreen(builder, Destination16.spec)
                DestinationRegistrar.addScreen(builder, Destination17.spec)
                DestinationRegistrar.addScreen(builder, Destination18.spec)
                DestinationRegistrar.addScreen(builder, Destination19.spec)
                DestinationRegistrar.addDialog(builder, Destination20.spec)
                DestinationRegistrar.addDialog(builder, Destination21.spec)
                DestinationRegistrar.addScreen(builder, Destination22.spec)
                Unit
            }
            // Opcodes 12 and 13 return the same specs from the same helpers as 5 and 6.
            5 -> UiHelpers.createEnterSpec()
            6 -> UiHelpers.createExitSpec()
            7 -> (p1 as q9.f_2).toString()
            8 -> (p1 as q9.B_2).toString()
            // A missing system property maps to an empty string rather than null, so callers never
            // receive null from this branch.
            9 -> System.getProperty(p1 as String) ?: ""
            10 -> {
                v1.u_2.a(p1 as v1.k_2)
                Unit
            }
            11 -> {
                R3.e_2.o(p1 as Y0.d_2, Palette.highlight, 0L, 0L, F4.b_2.a(8.0f, 8.0f), null, 246)
                Unit
            }
            12 -> UiHelpers.createEnterSpec()
            13 -> UiHelpers.createExitSpec()
            // Negation wraps on overflow: 5 gives -5, but Int.MIN_VALUE stays Int.MIN_VALUE.
            // Opcode 16 is identical.
            14 -> -(p1 as Int)
            15 -> -(p1 as Int)
            16 -> {
                (p1 as U2.X_2).a = true
                Unit
            }
            17 -> {
                (p1 as U2.X_2).a = true
                Unit
            }
            // Passes 0 and a nested dispatcher with opcode 17, whose body sets a to true on the
            // U2.X_2 it is given. Opcodes 19, 20, 23 and 25 follow the same pattern.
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
                val options = p1 as U2.M_2
                // All four option fields are set unconditionally, whatever values the options held
                // before.
                options.h = NormalScreen
                options.d = -1
                options.f = true
                options.g = false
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
            // The string is URL-decoded first, so RouteFactory only ever sees decoded text.
            27 -> RouteFactory.create(UrlCodec.decode(p1 as String))
            // Sets c to true on the Qd.h_2 argument and returns Unit.
            28 -> {
                (p1 as Qd.h_2).c = true
                Unit
            }
            else -> "<b>" + ((p1 as yd.j).a() as bd.C_2).get(1) + "</b>"
        }
    }
}
