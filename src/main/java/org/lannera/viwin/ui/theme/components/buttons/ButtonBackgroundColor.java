package org.lannera.viwin.ui.theme.components.buttons;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import enums.EnumConstants;

/**
 * Keep stops shrinking from renaming these; reordering constants changes every later ordinal.
 */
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

	private static final EnumConstants entries = FileImportViewModel.enumEntries(values());

	public static EnumConstants getEntries() {
		return entries;
	}
}
