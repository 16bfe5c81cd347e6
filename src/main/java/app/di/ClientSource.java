/*
 * Hands back the client given at construction on every call to a, whatever forceRefresh is.
 */
package app.di;

public final class ClientSource implements oa.b_2 {
    public final q9.k_2 client;

    public ClientSource(q9.k_2 client) {
        this.client = client;
    }

    @Override
    public final q9.k_2 a(boolean forceRefresh) {
        return this.client;
    }
}
