package settings.items;

import ag.b_2;
import app.menu.AppSettings;
import app.menu.MenuItemFactory.MenuKind;
import cg.Unit;
import com.peldatec.scanandtranslate.R;
import ng.Function1;
import og.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Row with an icon for crop kinds. iconRes is stored as given, with no check.
 */
public final class IconRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.CropKind id;
    @NotNull
    private final String text;
    private final int iconRes;
    @NotNull
    private final b_2<SettingsAction> publishSubject;

    public IconRowItem(@NotNull MenuKind.CropKind id, @NotNull String text, int iconRes, @NotNull b_2<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_icon_row, publishSubject);
        Intrinsics.f(id, "id");
        Intrinsics.f(text, "text");
        Intrinsics.f(publishSubject, "publishSubject");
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
    public b_2<SettingsAction> getPublishSubject() {
        return this.publishSubject;
    }

    @NotNull
    public String getText() {
        return this.text;
    }

    /**
     * Only CropFrameColorKind forwards the listener, wrapped in a new NotifyAction. For every
     * other crop kind the call does nothing.
     */
    public final void observe(@NotNull Function1<? super AppSettings.BorderColor, Unit> notify) {
        Intrinsics.f(notify, "notify");
        if (Intrinsics.a(getId(), MenuKind.CropKind.CropFrameColorKind.instance)) {
            getPublishSubject().d(new SettingsAction.NotifyAction(notify));
        }
    }
}
