/*
 * Empty abstract class that ErrorState extends, giving such state classes a shared supertype.
 */
package app.state2;

public abstract class UiStateBase {
}
