package settings.items;

import ag.b_2;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import og.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Two-line row for feedback kinds, showing a main label and a second text.
 */
public final class TextSubtextItem extends SettingsItem {
    @NotNull
    private final MenuKind.FeedbackKind id;
    @NotNull
    private final String text;
    @NotNull
    private String secondText;
    @NotNull
    private final b_2<SettingsAction> publishSubject;

    public TextSubtextItem(@NotNull MenuKind.FeedbackKind id, @NotNull String text, @NotNull String secondText, @NotNull b_2<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_text_subtext, publishSubject);
        Intrinsics.f(id, "id");
        Intrinsics.f(text, "text");
        Intrinsics.f(secondText, "secondText");
        Intrinsics.f(publishSubject, "publishSubject");
        this.id = id;
        this.text = text;
        this.secondText = secondText;
        this.publishSubject = publishSubject;
    }

    @NotNull
    public MenuKind.FeedbackKind getId() {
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
     * Only FeedbackMailKind sends ShowHelpAction. Other feedback kinds ignore the click.
     */
    public final void onClick() {
        if (Intrinsics.a(getId(), MenuKind.FeedbackKind.FeedbackMailKind.instance)) {
            getPublishSubject().d(SettingsAction.ShowHelpAction.instance);
        }
    }
}
