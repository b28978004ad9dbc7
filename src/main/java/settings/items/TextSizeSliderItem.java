package settings.items;

import ag.b_2;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import og.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Text-size slider row. progress holds the position the slider starts from.
 */
public final class TextSizeSliderItem extends SettingsItem {

    @NotNull
    private final MenuKind.FontSizeKind id;
    @NotNull
    private final String text;
    private final int progress;
    @NotNull
    private final b_2<SettingsAction> publishSubject;

    public TextSizeSliderItem(@NotNull MenuKind.FontSizeKind id, @NotNull String text, int progress,
                              @NotNull b_2<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_slider_text_size_row, publishSubject);
        Intrinsics.f(id, "id");
        Intrinsics.f(text, "text");
        Intrinsics.f(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.progress = progress;
        this.publishSubject = publishSubject;
    }

    @NotNull
    public MenuKind.FontSizeKind getId() {
        return this.id;
    }

    /**
     * Returns the constructor value even after onProgressChanged, which never writes to this
     * field.
     */
    public final int getProgress() {
        return this.progress;
    }

    @NotNull
    public b_2<SettingsAction> getPublishSubject() {
        return this.publishSubject;
    }

    /**
     * Only FontSizeSettingKind forwards the value, unclamped, in a new TextSizeAction. Other kinds
     * ignore it.
     */
    public final void onProgressChanged(int progress) {
        if (Intrinsics.a(getId(), MenuKind.FontSizeKind.FontSizeSettingKind.instance)) {
            getPublishSubject().d(new SettingsAction.TextSizeAction(progress));
        }
    }

}
