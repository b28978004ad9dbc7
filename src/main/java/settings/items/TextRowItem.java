package settings.items;

import ag.b_2;
import androidx.databinding.j_2;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import og.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Text-only row for support kinds. It keeps its own typed copy of id, text and subject alongside
 * the base class fields.
 */
public final class TextRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.SupportKind id;
    @NotNull
    private final String text;
    @NotNull
    private final b_2<SettingsAction> publishSubject;
    private final j_2 state;

    public TextRowItem(@NotNull MenuKind.SupportKind id, @NotNull String text, @NotNull b_2<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_text_row, publishSubject);
        // super() has already received these arguments before these checks run.
        Intrinsics.f(id, "id");
        Intrinsics.f(text, "text");
        Intrinsics.f(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.publishSubject = publishSubject;
        this.state = new j_2();
    }

    @NotNull
    public MenuKind.SupportKind getId() {
        return this.id;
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
     * Each matched kind passes exactly one singleton action to d. A kind not listed here sends
     * nothing.
     */
    public final void onClick() {
        MenuKind.SupportKind id = getId();
        if (Intrinsics.a(id, MenuKind.SupportKind.TellFriendKind.instance)) {
            getPublishSubject().d(SettingsAction.ShowSupportAction.instance);
        } else if (Intrinsics.a(id, MenuKind.SupportKind.HelpKind.instance)) {
            getPublishSubject().d(SettingsAction.ShowThemeAction.instance);
        } else if (Intrinsics.a(id, MenuKind.SupportKind.OfflineTranslationKind.instance)) {
            getPublishSubject().d(SettingsAction.ShowPrivacyAction.instance);
        } else if (Intrinsics.a(id, MenuKind.SupportKind.PrivacyPolicyKind.instance)) {
            getPublishSubject().d(SettingsAction.ShowTermsAction.instance);
        } else if (Intrinsics.a(id, MenuKind.SupportKind.RateAppKind.instance)) {
            getPublishSubject().d(SettingsAction.ShowLicenseAction.instance);
        } else if (!Intrinsics.a(id, MenuKind.SupportKind.EulaKind.instance)) {
            if (Intrinsics.a(id, MenuKind.SupportKind.CcpaSettingsKind.instance)) {
                getPublishSubject().d(SettingsAction.ShowLanguageAction.instance);
            }
        } else {
            getPublishSubject().d(SettingsAction.ShowAboutAction.instance);
        }
    }
}
