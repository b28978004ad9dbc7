package app.base;

import app.ui.RateAlertInjector;
import base.AttemptsBottomSheetInjector;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerFragmentInjector;
import com.peldatec.scanandtranslate.ui.camera.CameraInjector;
import com.peldatec.scanandtranslate.ui.edit.EditFragmentInjector;
import com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsFragmentInjector;
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryFragmentInjector;
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryInjector;
import com.peldatec.scanandtranslate.ui.intro.IntroInjector;
import com.peldatec.scanandtranslate.ui.languages.LanguagesFragmentComponent;
import com.peldatec.scanandtranslate.ui.ocr.OcrFragmentComponent;
import com.peldatec.scanandtranslate.ui.settings.SettingsFragmentComponent;
import com.peldatec.scanandtranslate.ui.settings.ccpa.CcpaFragmentInjector;
import com.peldatec.scanandtranslate.ui.settings.help.HelpFragmentInjector;
import com.peldatec.scanandtranslate.ui.settings.offlinetranslate.OfflineTranslateFragmentInjector;
import com.peldatec.scanandtranslate.ui.translate.TranslateFragmentInjector;
import feedback.injection.FeedbackFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the fragment component (Hilt's FragmentC): the injectors the fragments' Hilt bases cast
 * to and the view model factory entry point.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    SubscriptionBannerFragmentInjector, AttemptsBottomSheetInjector, CameraInjector, EditFragmentInjector,
    PhotoDetailsFragmentInjector, OcrHistoryFragmentInjector, TranslateHistoryInjector, IntroInjector,
    LanguagesFragmentComponent, OcrFragmentComponent, SettingsFragmentComponent, CcpaFragmentInjector,
    FeedbackFragmentInjector, HelpFragmentInjector, OfflineTranslateFragmentInjector, TranslateFragmentInjector,
    RateAlertInjector {
}
