/*
 * Whether event screens were opened to add or to edit; @Keep guards it from shrinking, and
 * getEntries returns cached entries.
 */
package org.lannera.viwin.ui.normal.events;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum EventNavigationSource {
	ADD_EVENT,
	EDIT_EVENT;

	private static final EnumEntries entries = FileImportViewModel.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
