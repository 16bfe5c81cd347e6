/*
 * Seven button layouts combining icons and text, some without padding, kept under @Keep;
 * getEntries returns the entries list built once from values().
 */
package org.lannera.viwin.ui.theme.components.buttons;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum ButtonStyle {
	INCLUDE_TWO_ICONS,
	INCLUDE_LEFT_ICON,
	INCLUDE_RIGHT_ICON,
	INCLUDE_LEFT_ICON_WITHOUT_PADDING,
	JUST_ICON,
	JUST_TEXT,
	JUST_TEXT_WITHOUT_PADDING;

	private static final EnumEntries entries = FileImportViewModel.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
