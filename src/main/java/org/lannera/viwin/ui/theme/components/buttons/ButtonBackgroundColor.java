/*
 * Eight background colors, NON included, kept under @Keep; the private entries list is built once
 * from values() and returned by getEntries.
 */
package org.lannera.viwin.ui.theme.components.buttons;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum ButtonBackgroundColor {
	NEUTRAL10,
	YELLOW,
	NEUTRAL1,
	NEUTRAL0,
	LIGHT_GRAY,
	BLUE,
	BLUE10,
	NON;

	private static final EnumEntries entries = FileImportViewModel.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
