/*
 * Returns the KSerializer held in LazySerializerHolder's Lazy, which is built on first access and
 * reused after that.
 */
package app.session;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LazySerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) LazySerializerHolder.serializerLazy).getValue();
    }
}
