package app.navigation5;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializerProvider {
    public final KSerializer serializer() {
        // Always returns the shared ShowAddEditBrivoLorSerializer.instance and
        // builds nothing.
        return ShowAddEditBrivoLorSerializer.instance;
    }
}
