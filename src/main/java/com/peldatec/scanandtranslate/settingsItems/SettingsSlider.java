/*
 * Settings entry adding a float slider progress to the shared fields; the value is stored as
 * given, without clamping.
 */
package com.peldatec.scanandtranslate.settingsItems;

import com.peldatec.scanandtranslate.utils.SettingsItemDecorator;

public class SettingsSlider extends SettingsItem {
	public float progress;
	public SettingsSlider(int _id, String _text, float _progress, SettingsItemDecorator.SettingsDecorType _settingsDecorType) {
		super(_id, _text, _settingsDecorType);
		progress = _progress;
	}
}
