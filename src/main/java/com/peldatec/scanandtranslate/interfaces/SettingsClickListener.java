/*
 * Callbacks for a settings entry identified by SettingsType: either a progress percentage or a
 * plain click.
 */
package com.peldatec.scanandtranslate.interfaces;

import com.peldatec.scanandtranslate.settings.SettingsType;

public interface SettingsClickListener {
    void changeProgress(int percentage, SettingsType type);
    void click(SettingsType type);
}
