/*
 * A two-line feedback row with title and subtitle, using settings_fragment_adapter_text_subtext. A
 * click publishes the help action on the shared subject when the row is the feedback mail kind.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.menu.MenuItemFactory.MenuKind;
import com.peldatec.scanandtranslate.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TextSubtextItem extends SettingsItem {
    @NotNull
    private final MenuKind.FeedbackKind id;
    @NotNull
    private final String text;
    /**
     * Declared non-final, but in this class it is only assigned in the constructor, so
     * getSecondText returns the value passed in.
     */
    @NotNull
    private String secondText;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;

    public TextSubtextItem(@NotNull MenuKind.FeedbackKind id, @NotNull String text, @NotNull String secondText, @NotNull PublishSubject<SettingsAction> publishSubject) {
        super(id, text, R.layout.settings_fragment_adapter_text_subtext, publishSubject);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(secondText, "secondText");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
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
     * Only FeedbackMailKind reacts, publishing the ShowHelpAction singleton; any other
     * FeedbackKind ignores the click.
     */
    public final void onClick() {
        if (Intrinsics.areEqual(getId(), MenuKind.FeedbackKind.FeedbackMailKind.INSTANCE)) {
            getPublishSubject().onNext(SettingsAction.ShowHelpAction.instance);
        }
    }
}
