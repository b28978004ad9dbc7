/*
 * A toggle row for the autosave setting, using settings_fragment_adapter_switch_row. isChecked
 * supplies the initial switch state, and onCheckedChange turns a toggle into an AutoSaveAction on
 * the shared subject for the image autosave kind.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SwitchRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.AutosaveKind id;
    @NotNull
    private final String text;
    /**
     * The state at construction only; onCheckedChange does not write to it, so isChecked keeps
     * returning the initial value after a toggle.
     */
    private final boolean checked;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;

    public SwitchRowItem(@NotNull MenuKind.AutosaveKind id, @NotNull String text, boolean checked, @NotNull PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_switch_row, publishSubject);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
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
    public PublishSubject<SettingsAction> getPublishSubject() {
        return this.publishSubject;
    }

    @NotNull
    public String getText() {
        return this.text;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    /**
     * Publishes only for ImageAutosaveKind; other AutosaveKind rows ignore the change. Switching
     * on then off sends AutoSaveAction(true) and then AutoSaveAction(false), one action per call,
     * with no de-duplication.
     */
    public final void onCheckedChange(boolean checked) {
        if (Intrinsics.areEqual(getId(), MenuKind.AutosaveKind.ImageAutosaveKind.INSTANCE)) {
            getPublishSubject().onNext(new SettingsAction.AutoSaveAction(checked));
        }
    }
}
