/*
 * Four profile setting sections in fixed order; entries is built once from values() through
 * FileImportViewModel.enumEntries and returned by getEntries.
 */
package org.lannera.viwin.data.solmeNia.settings.profileSettings.home;

import app.core2.FileImportViewModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntries;

public enum ProfileSettingItemType {
	PERSONAL_DETAILS,
	SKILLS,
	SOCIAL_PROFILES,
	HOBBIES;

	public static final EnumEntries entries = FileImportViewModel.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
