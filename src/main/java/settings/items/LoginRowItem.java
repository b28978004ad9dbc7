/*
 * A sign-in row with a title, a second line of text and an optional ObservableBoolean state, using
 * settings_fragment_adapter_login. A click is turned into an action on the shared subject only for
 * the sign-in item kind.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import androidx.databinding.ObservableBoolean;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginRowItem extends SettingsItem {
    /**
     * Nullable: the caller may pass no ObservableBoolean, so anything reading getState has to
     * handle null.
     */
    @Nullable
    private final ObservableBoolean state;
    private final MenuKind.SignInKind id;
    @NotNull
    private final String text;
    /**
     * Declared non-final, but in this class it is only assigned in the constructor.
     */
    @NotNull
    private String secondText;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;

    public LoginRowItem(@NotNull MenuKind.SignInKind id, @NotNull String text, @NotNull String secondText,
                        @Nullable ObservableBoolean state,
                        @NotNull PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_login, publishSubject);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(secondText, "secondText");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.secondText = secondText;
        this.state = state;
        this.publishSubject = publishSubject;
    }

    @NotNull
    public MenuKind.SignInKind getId() {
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

    /**
     * Only SignInItemKind reacts, publishing the shared ShowRateAction singleton; any other
     * SignInKind ignores the click.
     */
    public final void onClick() {
        if (Intrinsics.areEqual(getId(), MenuKind.SignInKind.SignInItemKind.INSTANCE)) {
            getPublishSubject().onNext(SettingsAction.ShowRateAction.instance);
        }
    }

    @Nullable
    public final ObservableBoolean getState() {
        return this.state;
    }
}
