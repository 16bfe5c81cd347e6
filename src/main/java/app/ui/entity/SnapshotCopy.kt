package app.ui.entity

import app.state3.a
import app.state3.b
import app.state3.c
import app.state3.d
import app.state3.e

/** A copy with some switches changed, by the letters a (chat), b (push), c (email), d (event), e (profile). */
fun Snapshot.copy(
    a: Boolean = this.a,
    b: Boolean = this.b,
    c: Boolean = this.c,
    d: Boolean = this.d,
    e: Boolean = this.e,
): Snapshot = Snapshot(b, a, c, d, e)
