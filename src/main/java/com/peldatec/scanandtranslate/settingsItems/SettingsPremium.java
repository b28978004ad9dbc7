/*
 * Settings entry adding a left icon id to the shared fields; the fields match SettingsIconText but
 * form a separate type.
 */
package com.peldatec.scanandtranslate.settingsItems;

import com.peldatec.scanandtranslate.utils.SettingsItemDecorator;

public class SettingsPremium extends SettingsItem {
	public int leftIconID;

	public SettingsPremium(int _id, String _text, int _leftIconID, SettingsItemDecorator.SettingsDecorType _settingsDecorType) {
		super(_id, _text, _settingsDecorType);

		leftIconID = _leftIconID;
	}
}
