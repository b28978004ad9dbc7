/*
 * A settings slider row keyed by EmptyItemKind and drawn with
 * settings_fragment_adapter_slider_row. It stores the label, starting progress and shared subject,
 * and adds no handler, so nothing in it publishes to the subject.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SliderRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.EmptyItemKind id;
    @NotNull
    private final String text;
    /**
     * The starting slider value, kept exactly as passed.
     */
    private final int progress;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;

    /**
     * No range is enforced on progress; any int is accepted.
     */
    public SliderRowItem(@NotNull MenuKind.EmptyItemKind id, @NotNull String text, int progress, @NotNull PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_slider_row, publishSubject);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.progress = progress;
        this.publishSubject = publishSubject;
    }
}
