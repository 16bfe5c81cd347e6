/*
 * Four button sizes kept under @Keep; getEntries returns the entries list built once from
 * values().
 */
package org.lannera.viwin.ui.theme.components.buttons;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum ButtonSize {
	LARGE,
	MEDIUM,
	SMALL,
	ULTRA_SMALL;

	private static final EnumEntries entries = FileImportViewModel.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
