/*
 * Declares nine abstract operations over types from the Td, Xd and ie packages; only cancel has a
 * descriptive name, and the interface itself fixes no call order.
 */
package Yd;

import Td.F_2;
import Td.K_2;
import Td.L;

import Xd.l_2;

import ie.G_2;
import ie.I_2;

public interface d_2 {

    public abstract void a(F_2 input);

    public abstract void b();

    public abstract long c(L value);

    public abstract void cancel();

    public abstract void d();

    public abstract I_2 e(L value);

    public abstract G_2 f(F_2 input, long size);

    public abstract K_2 g(boolean flag);

    public abstract l_2 h();

}
