/*
 * Reads the pool size once at class load from the kotlinx.serialization.json.pool.size system
 * property. It falls back to 2097152 when the property is unset or reading it fails.
 */
package app.json;

import kotlin.Result.Failure;

import app.strings.StringUtils;

import app.ui3.ResultUtils;

public abstract class JsonPoolConfig {
    public static final int POOL_SIZE;
    
    static {
        Object u;
        try {
            final String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                u = StringUtils.toIntOrNull(property);
            }
            else {
                u = null;
            }
        }
        catch (Throwable e) {
            u = ResultUtils.createFailure(e);
        }
        if (u instanceof Failure) {
            u = null;
        }
        final Integer n = (Integer)u;
        // A parsed value is kept with no range check, so 0 or a negative number stays as given.
        POOL_SIZE = ((n != null) ? n : 2097152);
    }
}
