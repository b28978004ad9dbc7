/*
 * A premium-status row with label, subtitle, icon, badge and tint resources, using
 * settings_fragment_adapter_premium_row. The getters feed those values to the view, and onClick
 * publishes a premium action on the shared subject for only one of the premium kinds.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PremiumRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.PremiumKind id;
    @NotNull
    private final String text;
    private final int iconRes;
    @NotNull
    private final String secondText;
    /**
     * iconRes, badgeRes and tintRes are Android resource ids kept exactly as passed; none is
     * checked, and each is only returned through its getter.
     */
    private final int badgeRes;
    private final int tintRes;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;

    /**
     * No null check covers the int resources, so a zero id is stored like any other.
     */
    public PremiumRowItem(@NotNull MenuKind.PremiumKind id, @NotNull String text, int iconRes, @NotNull String secondText,
                          int badgeRes, int tintRes, @NotNull PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_premium_row, publishSubject);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(secondText, "secondText");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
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
    public PublishSubject<SettingsAction> getPublishSubject() {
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
     * Only GetPremiumKind publishes, emitting the ShowPremiumAction singleton; PurchasedKind and
     * any other PremiumKind leave the subject untouched.
     */
    public final void onClick() {
        MenuKind.PremiumKind id = getId();
        if (Intrinsics.areEqual(id, MenuKind.PremiumKind.GetPremiumKind.INSTANCE)) {
            getPublishSubject().onNext(SettingsAction.ShowPremiumAction.instance);
        } else if (Intrinsics.areEqual(id, MenuKind.PremiumKind.PurchasedKind.INSTANCE)) {
            // already purchased: nothing to do
        }
    }
}
