/*
 * Empty abstract base that the dialog models in this package extend.
 */
package dialog.model;

public abstract class DialogState {}
