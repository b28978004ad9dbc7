/*
 * Settings entry adding an icon id and a boolean on/off state, held in switch1, to the shared id,
 * text and decoration type.
 */
package com.peldatec.scanandtranslate.settingsItems;

import com.peldatec.scanandtranslate.utils.SettingsItemDecorator;

public class SettingsSwitch extends SettingsItem {
	public boolean switch1;
	public int iconID;
	public SettingsSwitch(int _id, String _text, int _iconID, boolean _switch1, SettingsItemDecorator.SettingsDecorType _settingsDecorType) {
		super(_id, _text, _settingsDecorType);
		switch1 = _switch1;
		iconID = _iconID;
	}
}
