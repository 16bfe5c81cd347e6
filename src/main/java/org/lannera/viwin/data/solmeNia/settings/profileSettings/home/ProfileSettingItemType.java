package org.lannera.viwin.data.solmeNia.settings.profileSettings.home;

import app.core2.FileImportViewModel;

import enums.EnumConstantList;
import enums.EnumConstants;

public enum ProfileSettingItemType {
	PERSONAL_DETAILS,
	SKILLS,
	SOCIAL_PROFILES,
	HOBBIES;

	/**
	 * Built once from values() at class load, so entries follow the declaration order above.
	 */
	public static final EnumConstantList entries = FileImportViewModel.enumEntries(values());

	public static EnumConstants getEntries() {
		return entries;
	}
}
