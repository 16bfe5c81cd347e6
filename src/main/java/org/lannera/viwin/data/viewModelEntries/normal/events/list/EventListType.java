package org.lannera.viwin.data.viewModelEntries.normal.events.list;

import app.core2.FileImportViewModel;

import enums.EnumConstantList;
import enums.EnumConstants;

public enum EventListType {
	PAST,
	UP_COMING;

	/**
	 * Built once from values(), so entries keep the declaration order PAST, UP_COMING.
	 */
	public static final EnumConstantList entries = FileImportViewModel.enumEntries(values());

	public static EnumConstants getEntries() {
		return entries;
	}
}
