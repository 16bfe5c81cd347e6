/*
 * Mutable holder for two providers. ComponentSingleton fills first and second after using the
 * no-argument constructor.
 */
package app.di;

public final class ProviderPair {
    public Jc.h_2 first;
    public Jc.h_2 second;

    public ProviderPair(Jc.h_2 first, Jc.h_2 second) {
        super();
        this.first = first;
        this.second = second;
    }

    public ProviderPair() {
        super();
    }
}
