/*
 * Settings entry with a left icon plus either a right icon id or a small text string, depending on
 * which constructor is called. The field the chosen constructor skips keeps its Java default:
 * rightIconID stays 0, or smallText stays null.
 */
package com.peldatec.scanandtranslate.settingsItems;

import com.peldatec.scanandtranslate.utils.SettingsItemDecorator;

public class SettingsIconTextIcon extends SettingsItem {
	public int leftIconID;
	public int rightIconID;
	public String smallText;

	public SettingsIconTextIcon(int _id, String _text, int _leftIconID, int _rightIconID, SettingsItemDecorator.SettingsDecorType _settingsDecorType) {
		super(_id, _text, _settingsDecorType);
		leftIconID = _leftIconID;
		rightIconID = _rightIconID;

	}

	public SettingsIconTextIcon(int _id, String _text, int _leftIconID, String smallText, SettingsItemDecorator.SettingsDecorType _settingsDecorType) {
		super(_id, _text, _settingsDecorType);
		leftIconID = _leftIconID;
		this.smallText = smallText;
	}

}
