/*
 * A settings-list row that shows one line of text through the settings_app_version layout, keyed
 * by an AppInfoKind and holding the shared action subject without ever publishing to it.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import org.jetbrains.annotations.NotNull;

public final class AppVersionItem extends SettingsItem {


    private final MenuKind.AppInfoKind id;
    private final String text;
    private final PublishSubject<SettingsAction> publishSubject;

    /**
     * Forwards id, text and subject to SettingsItem and also keeps its own copies; getText reads
     * the local copy.
     */
    public AppVersionItem(MenuKind.AppInfoKind id, String text, PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_app_version, publishSubject);
        this.id = id;
        this.text = text;
        this.publishSubject = publishSubject;
    }

    @NotNull
    public String getText() {
        return text;
    }

}
