package settings.items;

import ag.b_2;
import androidx.databinding.j_2;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import og.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sign-in row with a second line of text and an optional state object.
 */
public final class LoginRowItem extends SettingsItem {
    @Nullable
    private final j_2 state;
    private final MenuKind.SignInKind id;
    @NotNull
    private final String text;
    @NotNull
    private String secondText;
    @NotNull
    private final b_2<SettingsAction> publishSubject;

    /**
     * state is the only argument allowed to be null, and it is not checked.
     */
    public LoginRowItem(@NotNull MenuKind.SignInKind id, @NotNull String text, @NotNull String secondText,
                        @Nullable j_2 state,
                        @NotNull b_2<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_login, publishSubject);
        Intrinsics.f(id, "id");
        Intrinsics.f(text, "text");
        Intrinsics.f(secondText, "secondText");
        Intrinsics.f(publishSubject, "publishSubject");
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

    /**
     * Only SignInItemKind sends an action. Other sign-in kinds ignore the click.
     */
    public final void onClick() {
        if (Intrinsics.a(getId(), MenuKind.SignInKind.SignInItemKind.instance)) {
            getPublishSubject().d(SettingsAction.ShowRateAction.instance);
        }
    }

    /**
     * May return null whenever the row was built without a state.
     */
    @Nullable
    public final j_2 getState() {
        return this.state;
    }
}
