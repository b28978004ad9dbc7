package settings.items;

import ag.b_2;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import og.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Premium row with icon, badge, tint and a second line. The three resource ints are stored as
 * given, without validation.
 */
public final class PremiumRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.PremiumKind id;
    @NotNull
    private final String text;
    private final int iconRes;
    @NotNull
    private final String secondText;
    private final int badgeRes;
    private final int tintRes;
    @NotNull
    private final b_2<SettingsAction> publishSubject;

    /**
     * Non-null arguments are checked after super(). The resource ids may be any int, including
     * zero.
     */
    public PremiumRowItem(@NotNull MenuKind.PremiumKind id, @NotNull String text, int iconRes, @NotNull String secondText,
                          int badgeRes, int tintRes, @NotNull b_2<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_premium_row, publishSubject);
        Intrinsics.f(id, "id");
        Intrinsics.f(text, "text");
        Intrinsics.f(secondText, "secondText");
        Intrinsics.f(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.iconRes = iconRes;
        this.secondText = secondText;
        this.badgeRes = badgeRes;
        this.tintRes = tintRes;
        this.publishSubject = publishSubject;
    }

    public final int getBadgeRes() {
        return this.badgeRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @NotNull
    public MenuKind.PremiumKind getId() {
        return this.id;
    }

    @NotNull
    public b_2<SettingsAction> getPublishSubject() {
        return this.publishSubject;
    }

    @NotNull
    public final String getSecondText() {
        return this.secondText;
    }

    @NotNull
    public String getText() {
        return this.text;
    }

    public final int getTintRes() {
        return this.tintRes;
    }

    /**
     * GetPremiumKind sends the shared ShowPremiumAction. PurchasedKind and any other premium kind
     * send nothing.
     */
    public final void onClick() {
        MenuKind.PremiumKind id = getId();
        if (Intrinsics.a(id, MenuKind.PremiumKind.GetPremiumKind.instance)) {
            getPublishSubject().d(SettingsAction.ShowPremiumAction.instance);
        } else if (Intrinsics.a(id, MenuKind.PremiumKind.PurchasedKind.instance)) {
            // already purchased: nothing to do
        }
    }
}
