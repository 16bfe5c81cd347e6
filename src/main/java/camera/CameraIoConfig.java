/*
 * Config interface declaring the option key under which an I/O Executor is stored.
 */
package camera;

import E.f_2;
import E.p0_2;

import java.util.concurrent.Executor;

public interface CameraIoConfig extends p0_2 {

    public static final f_2 IO_EXECUTOR = new f_2("camerax.core.io.ioExecutor", Executor.class, null);
}
