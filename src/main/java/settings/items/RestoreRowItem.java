/*
 * A restore-purchase row using settings_fragment_adapter_restore_row, with a caller-supplied
 * ObservableBoolean for its state. A click publishes the restore action on the shared subject when
 * the row is the restore kind.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import androidx.databinding.ObservableBoolean;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RestoreRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.SupportKind id;

    @NotNull
    private final String text;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;
    /**
     * Only the reference is stored, so changes made through the caller's ObservableBoolean are
     * what getState shows; it is not null-checked.
     */
    private final ObservableBoolean state;

    public RestoreRowItem(@NotNull MenuKind.SupportKind id, @NotNull String text, @NotNull PublishSubject<SettingsAction> publishSubject, ObservableBoolean state) {
        super(id, text, R.layout.settings_fragment_adapter_restore_row, publishSubject);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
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
    public PublishSubject<SettingsAction> getPublishSubject() {
        return publishSubject;
    }

    @NotNull
    public String getText() {
        return text;
    }

    /**
     * Publishes the ShowRestoreAction singleton only for RestorePurchaseKind; every other
     * SupportKind ignores the click.
     */
    public final void onClick() {
        if (Intrinsics.areEqual(getId(), MenuKind.SupportKind.RestorePurchaseKind.INSTANCE)) {
            getPublishSubject().onNext(SettingsAction.ShowRestoreAction.instance);
        }
    }

    public final ObservableBoolean getState() {
        return state;
    }
}
