/*
 * A text-size slider row keyed by FontSizeKind and drawn with
 * settings_fragment_adapter_slider_text_size_row. getProgress seeds the slider, and each reported
 * change is forwarded as a TextSizeAction on the shared subject.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TextSizeSliderItem extends SettingsItem {

    @NotNull
    private final MenuKind.FontSizeKind id;
    @NotNull
    private final String text;
    /**
     * The initial slider position; later changes are only published and never written back here,
     * so getProgress keeps returning this value.
     */
    private final int progress;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;

    public TextSizeSliderItem(@NotNull MenuKind.FontSizeKind id, @NotNull String text, int progress,
                              @NotNull PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_slider_text_size_row, publishSubject);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.progress = progress;
        this.publishSubject = publishSubject;
    }

    @NotNull
    public MenuKind.FontSizeKind getId() {
        return this.id;
    }

    public final int getProgress() {
        return this.progress;
    }

    @NotNull
    public PublishSubject<SettingsAction> getPublishSubject() {
        return this.publishSubject;
    }

    /**
     * Publishes only for FontSizeSettingKind and passes the value through unscaled, so moving the
     * slider to 7 emits TextSizeAction(7). Every call emits, giving one action per reported
     * position.
     */
    public final void onProgressChanged(int progress) {
        if (Intrinsics.areEqual(getId(), MenuKind.FontSizeKind.FontSizeSettingKind.INSTANCE)) {
            getPublishSubject().onNext(new SettingsAction.TextSizeAction(progress));
        }
    }

}
