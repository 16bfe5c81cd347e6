package org.lannera.viwin.ui.normal.events;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import enums.EnumConstants;

@Keep
public enum EventNavigationSource {
	ADD_EVENT,
	EDIT_EVENT;

	/**
	 * Private, in declaration order, and reachable only through getEntries().
	 */
	private static final EnumConstants entries = FileImportViewModel.enumEntries(values());

	public static EnumConstants getEntries() {
		return entries;
	}
}
