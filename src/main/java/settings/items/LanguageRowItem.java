/*
 * A settings row for one selectable language, using settings_fragment_adapter_language. Selecting
 * it publishes the row's LanguageModel on the shared subject, and isEnglish lets the layout or
 * caller single out the English entry.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LanguageRowItem extends SettingsItem {
    private final MenuKind.LanguageKind id;
    @NotNull
    private final String text;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;

    public LanguageRowItem(MenuKind.LanguageKind id, @NotNull String text, @NotNull PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_language, publishSubject);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.publishSubject = publishSubject;
    }

    @NotNull
    public MenuKind.LanguageKind getId() {
        return this.id;
    }

    @NotNull
    public PublishSubject<SettingsAction> getPublishSubject() {
        return this.publishSubject;
    }

    /**
     * True only when the ISO 639-1 code equals "en" exactly; "EN" or "en-US" give false because
     * the comparison is plain string equality.
     */
    public final boolean isEnglish() {
        return Intrinsics.areEqual(getId().getLanguageInfo().getIso6391Code(), "en");
    }

    /**
     * Emits a new LanguageAction carrying this row's LanguageModel. There is no kind filter here,
     * so every language row publishes when selected.
     */
    public final void select() {
        getPublishSubject().onNext(new SettingsAction.LanguageAction(getId().getLanguageInfo()));
    }

}
