/*
 * Seven content colors kept under @Keep; the private entries list is built once from values() and
 * returned by getEntries.
 */
package org.lannera.viwin.ui.theme.components.buttons;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum ButtonContentColor {
	NEUTRAL10,
	NEUTRAL7,
	YELLOW,
	NEUTRAL1,
	BLUE,
	RED,
	NEUTRAL0;

	private static final EnumEntries entries = FileImportViewModel.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
