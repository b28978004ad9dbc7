/*
 * A plain text row for support and legal entries, using settings_fragment_adapter_text_row.
 * onClick maps the row's SupportKind to one of the parameterless actions and publishes it on the
 * shared subject; kinds with no mapping publish nothing.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import androidx.databinding.ObservableBoolean;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TextRowItem extends SettingsItem {
    @NotNull
    private final MenuKind.SupportKind id;
    @NotNull
    private final String text;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;
    /**
     * Unlike RestoreRowItem, the ObservableBoolean is created here rather than passed in, so each
     * row gets its own instance, starting false.
     */
    private final ObservableBoolean state;

    public TextRowItem(@NotNull MenuKind.SupportKind id, @NotNull String text, @NotNull PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_text_row, publishSubject);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.publishSubject = publishSubject;
        this.state = new ObservableBoolean();
    }

    @NotNull
    public MenuKind.SupportKind getId() {
        return this.id;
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
     * The checks run in order and the first kind that matches is the only one that publishes; each
     * branch sends a shared singleton, so repeated clicks send the same instance. A SupportKind
     * that matches no test, such as RestorePurchaseKind, publishes nothing.
     */
    public final void onClick() {
        MenuKind.SupportKind id = getId();
        if (Intrinsics.areEqual(id, MenuKind.SupportKind.TellFriendKind.INSTANCE)) {
            getPublishSubject().onNext(SettingsAction.ShowSupportAction.instance);
        } else if (Intrinsics.areEqual(id, MenuKind.SupportKind.HelpKind.INSTANCE)) {
            getPublishSubject().onNext(SettingsAction.ShowThemeAction.instance);
        } else if (Intrinsics.areEqual(id, MenuKind.SupportKind.OfflineTranslationKind.INSTANCE)) {
            getPublishSubject().onNext(SettingsAction.ShowPrivacyAction.instance);
        } else if (Intrinsics.areEqual(id, MenuKind.SupportKind.PrivacyPolicyKind.INSTANCE)) {
            getPublishSubject().onNext(SettingsAction.ShowTermsAction.instance);
        } else if (Intrinsics.areEqual(id, MenuKind.SupportKind.RateAppKind.INSTANCE)) {
            getPublishSubject().onNext(SettingsAction.ShowLicenseAction.instance);
        } else if (!Intrinsics.areEqual(id, MenuKind.SupportKind.EulaKind.INSTANCE)) {
            if (Intrinsics.areEqual(id, MenuKind.SupportKind.CcpaSettingsKind.INSTANCE)) {
                getPublishSubject().onNext(SettingsAction.ShowLanguageAction.instance);
            }
        } else {
            getPublishSubject().onNext(SettingsAction.ShowAboutAction.instance);
        }
    }
}
