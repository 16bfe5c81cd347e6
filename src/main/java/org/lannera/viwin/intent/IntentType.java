package org.lannera.viwin.intent;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import enums.EnumConstants;

/**
 * Keep stops code shrinking from renaming or removing these constants.
 */
@Keep
public enum IntentType {
	INSTAGRAM,
	TWITTER,
	FACEBOOK,
	YOUTUBE;

	private static final EnumConstants entries = FileImportViewModel.enumEntries(values());

	public static EnumConstants getEntries() {
		return entries;
	}
}
