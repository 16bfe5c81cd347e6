/*
 * Two event list kinds, past and upcoming; entries is built once from values() with
 * EnumEntriesKt.enumEntries and returned by getEntries.
 */
package org.lannera.viwin.data.viewModelEntries.normal.events.list;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntries;

public enum EventListType {
	PAST,
	UP_COMING;

	public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
