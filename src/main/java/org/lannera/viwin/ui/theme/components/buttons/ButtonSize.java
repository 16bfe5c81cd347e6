package org.lannera.viwin.ui.theme.components.buttons;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import enums.EnumConstants;

@Keep
public enum ButtonSize {
	/**
	 * Ordinal values follow this listing, so reordering changes them.
	 */
	LARGE,
	MEDIUM,
	SMALL,
	ULTRA_SMALL;

	private static final EnumConstants entries = FileImportViewModel.enumEntries(values());

	public static EnumConstants getEntries() {
		return entries;
	}
}
