/*
 * Empty abstract base type with only a no-argument constructor for subclasses.
 */
package app.tickets.ui;

public abstract class AbstractBaseEntity {
    public AbstractBaseEntity() {
    }
}
