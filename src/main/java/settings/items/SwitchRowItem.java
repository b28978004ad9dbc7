package settings.items;

import ag.b_2;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import og.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Switch row for autosave kinds. checked is the initial state when the row is built.
 */
public final class SwitchRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.AutosaveKind id;
    @NotNull
    private final String text;
    private final boolean checked;
    @NotNull
    private final b_2<SettingsAction> publishSubject;

    public SwitchRowItem(@NotNull MenuKind.AutosaveKind id, @NotNull String text, boolean checked, @NotNull b_2<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_switch_row, publishSubject);
        Intrinsics.f(id, "id");
        Intrinsics.f(text, "text");
        Intrinsics.f(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.checked = checked;
        this.publishSubject = publishSubject;
    }

    @NotNull
    public MenuKind.AutosaveKind getId() {
        return this.id;
    }

    @NotNull
    public b_2<SettingsAction> getPublishSubject() {
        return this.publishSubject;
    }

    @NotNull
    public String getText() {
        return this.text;
    }

    /**
     * Keeps returning the constructor value, because onCheckedChange does not update this field.
     */
    public final boolean isChecked() {
        return this.checked;
    }

    /**
     * Only ImageAutosaveKind sends the new state, as a fresh AutoSaveAction. Other kinds ignore
     * the toggle.
     */
    public final void onCheckedChange(boolean checked) {
        if (Intrinsics.a(getId(), MenuKind.AutosaveKind.ImageAutosaveKind.instance)) {
            getPublishSubject().d(new SettingsAction.AutoSaveAction(checked));
        }
    }
}
