package settings.items;

import ag.b_2;
import androidx.databinding.j_2;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import og.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Row for restoring purchases, with a state object passed in from outside.
 */
public final class RestoreRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.SupportKind id;

    @NotNull
    private final String text;
    @NotNull
    private final b_2<SettingsAction> publishSubject;
    private final j_2 state;

    /**
     * state has no null check, so getState may return null.
     */
    public RestoreRowItem(@NotNull MenuKind.SupportKind id, @NotNull String text, @NotNull b_2<SettingsAction> publishSubject, j_2 state) {
        super(id, text, R.layout.settings_fragment_adapter_restore_row, publishSubject);
        Intrinsics.f(id, "id");
        Intrinsics.f(text, "text");
        Intrinsics.f(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.publishSubject = publishSubject;
        this.state = state;
    }

    @NotNull
    public MenuKind.SupportKind getId() {
        return id;
    }

    @NotNull
    public b_2<SettingsAction> getPublishSubject() {
        return publishSubject;
    }

    @NotNull
    public String getText() {
        return text;
    }

    /**
     * Only RestorePurchaseKind sends ShowRestoreAction. Any other support kind placed in this row
     * ignores clicks.
     */
    public final void onClick() {
        if (Intrinsics.a(getId(), MenuKind.SupportKind.RestorePurchaseKind.instance)) {
            getPublishSubject().d(SettingsAction.ShowRestoreAction.instance);
        }
    }

    public final j_2 getState() {
        return state;
    }
}
