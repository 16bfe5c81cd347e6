package org.lannera.viwin.ui.theme.components.buttons;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import enums.EnumConstants;

@Keep
public enum ButtonStrokeColor {
	BLUE,
	RED,
	GRAY,
	NON;

	/**
	 * Private list in declaration order, exposed only through getEntries().
	 */
	private static final EnumConstants entries = FileImportViewModel.enumEntries(values());

	public static EnumConstants getEntries() {
		return entries;
	}
}
