/*
 * Settings entry holding only the shared id, text and decoration type, with no fields of its own.
 */
package com.peldatec.scanandtranslate.settingsItems;

import com.peldatec.scanandtranslate.utils.SettingsItemDecorator;

public class SettingsHeader extends SettingsItem {
	public SettingsHeader(int _id, String _text, SettingsItemDecorator.SettingsDecorType _settingsDecorType) {
		super(_id, _text, _settingsDecorType);
	}
}
