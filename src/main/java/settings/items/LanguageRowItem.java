package settings.items;

import ag.b_2;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import og.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Row for one selectable language, identified by the LanguageKind's language info.
 */
public final class LanguageRowItem extends SettingsItem {
    private final MenuKind.LanguageKind id;
    @NotNull
    private final String text;
    @NotNull
    private final b_2<SettingsAction> publishSubject;

    public LanguageRowItem(MenuKind.LanguageKind id, @NotNull String text, @NotNull b_2<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_language, publishSubject);
        Intrinsics.f(id, "id");
        Intrinsics.f(text, "text");
        Intrinsics.f(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.publishSubject = publishSubject;
    }

    @NotNull
    public MenuKind.LanguageKind getId() {
        return this.id;
    }

    @NotNull
    public b_2<SettingsAction> getPublishSubject() {
        return this.publishSubject;
    }

    /**
     * Compares the ISO 639-1 code with "en", so only the plain two-letter code counts, not a
     * regional variant.
     */
    public final boolean isEnglish() {
        return Intrinsics.a(getId().getLanguageInfo().getIso6391Code(), "en");
    }

    /**
     * Each call sends a new LanguageAction, even when the same row is selected again. Equal
     * language info yields equal actions.
     */
    public final void select() {
        getPublishSubject().d(new SettingsAction.LanguageAction(getId().getLanguageInfo()));
    }

}
