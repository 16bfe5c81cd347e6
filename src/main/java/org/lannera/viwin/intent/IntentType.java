/*
 * Four social targets, kept by @Keep from shrinker removal; getEntries returns the list built once
 * from values().
 */
package org.lannera.viwin.intent;

import app.core2.FileImportViewModel;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum IntentType {
	INSTAGRAM,
	TWITTER,
	FACEBOOK,
	YOUTUBE;

	private static final EnumEntries entries = FileImportViewModel.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
