/*
 * Settings entry that adds a left icon id to the shared id, text and decoration type, stored as
 * given.
 */
package com.peldatec.scanandtranslate.settingsItems;

import com.peldatec.scanandtranslate.utils.SettingsItemDecorator;

public class SettingsIconText extends SettingsItem {
	public int leftIconID;

	public SettingsIconText(int _id, String _text, int _leftIconID, SettingsItemDecorator.SettingsDecorType _settingsDecorType) {
		super(_id, _text, _settingsDecorType);
		leftIconID = _leftIconID;
	}
}
