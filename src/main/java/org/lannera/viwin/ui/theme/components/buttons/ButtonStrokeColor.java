/*
 * Four stroke colors, NON included, kept under @Keep; getEntries returns entries built once from
 * values().
 */
package org.lannera.viwin.ui.theme.components.buttons;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum ButtonStrokeColor {
	BLUE,
	RED,
	GRAY,
	NON;

	private static final EnumEntries entries = FileImportViewModel.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
