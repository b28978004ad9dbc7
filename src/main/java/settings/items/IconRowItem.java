/*
 * A settings row with a text label and an icon resource, laid out with
 * settings_fragment_adapter_icon_row. Its one behavior is observe, which passes a BorderColor
 * callback through the shared action subject to whoever subscribes, and only for the crop frame
 * color row.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.menu.AppSettings;
import app.menu.MenuItemFactory.MenuKind;
import kotlin.Unit;
import com.peldatec.scanandtranslate.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class IconRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.CropKind id;
    @NotNull
    private final String text;
    private final int iconRes;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;

    /**
     * iconRes is an Android resource id stored as given, with no check, and returned through
     * getIconRes.
     */
    public IconRowItem(@NotNull MenuKind.CropKind id, @NotNull String text, int iconRes, @NotNull PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_icon_row, publishSubject);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.iconRes = iconRes;
        this.publishSubject = publishSubject;
    }

    @NotNull
    public MenuKind.CropKind getId() {
        return this.id;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @NotNull
    public PublishSubject<SettingsAction> getPublishSubject() {
        return this.publishSubject;
    }

    @NotNull
    public String getText() {
        return this.text;
    }

    /**
     * Wraps notify in a NotifyAction and emits it on the subject; for any CropKind other than
     * CropFrameColorKind the callback is dropped. Nothing here invokes notify, and a
     * PublishSubject delivers only to observers subscribed at that moment, so a call made before
     * anyone subscribes is lost.
     */
    public final void observe(@NotNull Function1<? super AppSettings.BorderColor, Unit> notify) {
        Intrinsics.checkNotNullParameter(notify, "notify");
        if (Intrinsics.areEqual(getId(), MenuKind.CropKind.CropFrameColorKind.INSTANCE)) {
            getPublishSubject().onNext(new SettingsAction.NotifyAction(notify));
        }
    }
}
