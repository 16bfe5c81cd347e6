/*
 * Empty abstract base type for dialog states, extended by ErrorDialogState.
 */
package app.error2;

public abstract class DialogModel {}
