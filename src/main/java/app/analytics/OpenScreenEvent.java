/*
 * Lists the screens whose opening is logged, and maps each one to the event name that
 * FirebaseEventUtils.logScreenOpened sends.
 */
package app.analytics;

import kotlin.NoWhenBranchMatchedException;

public enum OpenScreenEvent {
    Camera,
    Scans,
    Settings,
    Help,
    Preview,
    Recognize,
    Texts,
    Translate,
    LanguageList,
    Edit;

    public final String getEventName() {
        // Each constant has its own case; LanguageList, for example, returns "View_Language_list".
        // The default throw is reached only if a constant is added without a matching case here.
        switch (this) {
            case Camera:
                return "View_Camera";
            case Scans:
                return "View_Scans";
            case Settings:
                return "View_Settings";
            case Help:
                return "View_Help";
            case Preview:
                return "View_Preview";
            case Recognize:
                return "View_Recognize";
            case Texts:
                return "View_Texts";
            case Translate:
                return "View_Translate";
            case LanguageList:
                return "View_Language_list";
            case Edit:
                return "View_Edit";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
