/*
 * A section header row for the settings list, drawn with adapter_item_header and keyed by a
 * PreferencesKind; it only exposes its label and publishes nothing.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import org.jetbrains.annotations.NotNull;

public final class HeaderItem extends SettingsItem {
    private final MenuKind.PreferencesKind id;
    private final String text;
    private final PublishSubject<SettingsAction> publishSubject;

    /**
     * The same arguments go to SettingsItem and into local fields, so both copies always agree.
     */
    public HeaderItem(MenuKind.PreferencesKind id, String text, PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.adapter_item_header, publishSubject);
        this.id = id;
        this.text = text;
        this.publishSubject = publishSubject;
    }

    @NotNull
    public String getText() {
        return text;
    }

}
