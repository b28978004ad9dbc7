/*
 * Settings entry adding a left icon id and an integer text size to the shared fields. Both values
 * are stored as given, with no range check.
 */
package com.peldatec.scanandtranslate.settingsItems;

import com.peldatec.scanandtranslate.utils.SettingsItemDecorator;

public class SettingsIconTextText extends SettingsItem {
	public int leftIconID;
	public int textSize;

	public SettingsIconTextText(int _id, String _text, int _leftIconID, int _textSize, SettingsItemDecorator.SettingsDecorType _settingsDecorType) {
		super(_id, _text, _settingsDecorType);
		textSize = _textSize;
		leftIconID = _leftIconID;

	}
}
