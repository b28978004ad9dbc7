/*
 * Hosts the editing of one translation record. It loads the record from the database by id, or
 * creates one from passed-in text. The user can edit the input, translate it from the language
 * bar's center button, hear either side read aloud, copy or share it, and changes are saved back
 * to the database. translateInfo is the state shared by these steps, while lastSavedInputText and
 * lastSavedOutputText mirror what was last stored so that closing can detect unsaved edits.
 * Translation results arrive through a callback and only touch the UI while the screen is at least
 * STARTED. Tips are chained so that each dismissal shows the next one.
 */
package com.peldatec.scanandtranslate.activities;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.peldatec.languageslist.database.LanguageInfoApp;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.adapters.ScansTextsAdapter;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.alertutils.RenameAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.customview.CustomEditText;
import com.peldatec.scanandtranslate.customview.LanguageBar;
import com.peldatec.scanandtranslate.dataBase.DBUtils;
import com.peldatec.scanandtranslate.interfaces.LanguageBarInterface;
import com.peldatec.scanandtranslate.network.NetworkConnexionStatus;
import com.peldatec.scanandtranslate.network.ResourceError;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.structures.TranslateInfo;
import com.peldatec.scanandtranslate.utils.FirebaseEventsUtils;
import com.peldatec.scanandtranslate.utils.SharedPreferencesUtils;
import com.peldatec.scanandtranslate.utils.Utils;
import com.peldatec.scanandtranslate.utils.VoiceOutput;
import com.peldatec.scanandtranslate.utils.ads.AdsUtils;
import com.peldatec.scanandtranslate.utils.ads.GDPRAlert;
import com.peldatec.scanandtranslate.utils.ads.interfaces.AdsInterface;
import com.peldatec.scanandtranslate.utils.translate.TranslateCoroutinesToInterfaceCallback;
import com.peldatec.scanandtranslate.utils.translate.TranslateInterface;
import com.peldatec.scanandtranslate.utils.translate.TranslateResultHandleType;

import dagger.hilt.android.AndroidEntryPoint;
import peldatec.com.hint.Tip;
import peldatec.com.hint.TipsList;
import peldatec.com.hint.callbacks.TipNeedToDismissTipInterface;
import peldatec.com.hint.callbacks.TipShowCallback;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Serves as the listener for the language bar, the keyboard-aware edit text, clicks, speech
 * output, ads and tips, so events from all of them are routed into the methods below.
 */
@AndroidEntryPoint
public class TranslateActivity extends Hilt_TranslateActivity implements LanguageBarInterface, CustomEditText.KeyboardInterface, View.OnClickListener, VoiceOutput.TTSInterface, AdsInterface, TipNeedToDismissTipInterface {

    /**
     * Intent extras read by initFromIntent; when DATABASE_ID_KEY is absent its default of -1 means
     * a new record is created from INPUT_TEXT_KEY.
     */
    public static final String DATABASE_ID_KEY = "databaseId";
    public static final String INPUT_TEXT_KEY = "inputText";

    /**
     * Tags given to the three tips built in onCreate.
     */
    public static String translateActivityHintKey1 = "translateActivityHintKey1";
    public static String translateActivityHintKey2 = "translateActivityHintKey2";
    public static String translateActivityHintKey3 = "translateActivityHintKey3";

    TipsList hintsList;

    ImageButton cameraButton;
    ImageButton shareButton;
    ImageButton backButton;
    /**
     * Alpha of a disabled play button. onClick treats an alpha of exactly 1f as enabled, so the
     * alpha also serves as the enabled flag.
     */
    static final float INACTIVE_ALPHA_VALUE = 0.3f;

    ImageButton maximizeInputButton;
    ConstraintLayout inputContainer;
    ImageButton copyInput;

    ConstraintLayout outputContainer;
    ScrollView outputScrollView;
    ImageButton maximizeOutputButton;
    ImageButton copyOutput;

    ImageButton inputPlayButton;
    ImageButton outputPlayButton;

    TextView inputLanguageCode;
    TextView outputLanguageCode;

    CustomEditText inputText;
    TextView outputText;

    BroadcastReceiver internetBroadCastReceiver;
    IntentFilter filter;
    /**
     * Refreshed by the broadcast receiver; onClick uses it to choose between the "not supported"
     * alert and the "no internet" alert when a play button is disabled.
     */
    boolean lastNetworkConnectedStatus;

    LanguageBar languageBar;
    FrameLayout adContainer;

    TranslateInfo translateInfo;
    @Inject
    AllLanguagesList allLanguagesList;
    @Inject
    BillingRepository billingRepository;
    @Inject
    CustomAlertUtils customAlertUtils;
    @Inject
    TranslateCoroutinesToInterfaceCallback translateCoroutinesToInterfaceCallback;


    /**
     * Input and output as last written to the database; closeActivity compares them with the
     * current text to decide whether to prompt.
     */
    String lastSavedInputText;
    String lastSavedOutputText;

    /**
     * Set by verifyVoiceOutput; a play button is enabled only when its flag is true and its text
     * is not blank.
     */
    boolean voiceOutputForFirstLanguageSupported;
    boolean voiceOutputForSecondLanguageSupported;

    /**
     * Utterance ids passed to say; voiceOutputStartSpeech receives them back to know which play
     * button to mark as selected.
     */
    static final String INPUT_ID_FOR_VOICE_OUTPUT = "input";
    static final String OUTPUT_ID_FOR_VOICE_OUTPUT = "output";

    /**
     * Clears the selected state of both play buttons; voiceOutputEndSpeech posts it to the UI
     * thread.
     */
    Runnable voiceOutputEndSpeechRunnable;

    /**
     * Puts the text on the clipboard as a plain-text primary clip and confirms this with a toast.
     */
    private void copyToClipboard(String text){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns at once if the user has already rated the app. Otherwise it compares now with the
     * previous translation time plus one day (86,400,000 ms). Example: a translation at 10:00
     * followed by another at 15:00 the same day falls inside the window, so the alert is shown
     * once and flagged. A translation 30 hours after the previous one takes the else branch, which
     * clears the flag. On the very first call the stored time is 0, so the window has passed and
     * no alert appears.
     */
    private void showRateAlert(){
        long delay = 86400L * 1000L;
        Context context = TranslateActivity.this;
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(context);
        if (sharedPreferencesUtils.getBoolean("user_rate_app", false)) return;
        long lastRateAlertDate = sharedPreferencesUtils.getLong("last_translate_date", 0L);
        boolean alertWasShown = sharedPreferencesUtils.getBoolean("rate_alert_was_shown", false);

        long currentTimeUtils = System.currentTimeMillis();
        long lastRateAlertDateWithDelay = lastRateAlertDate + delay;

        if (lastRateAlertDateWithDelay > currentTimeUtils){
            if (!alertWasShown){
                FirebaseEventsUtils.rateAlert(context, "rate_alert_shown");
                customAlertUtils.rateAlert();
                sharedPreferencesUtils.putBoolean("rate_alert_was_shown", true);
            }
        }else {
            if (alertWasShown){
                sharedPreferencesUtils.putBoolean("rate_alert_was_shown", false);
            }
        }

        // Records the current translation time whatever branch ran, so the window is always
        // measured from the latest translation.
        sharedPreferencesUtils.putLong("last_translate_date", currentTimeUtils).apply();
    }


    /**
     * Resolves both languages from the ids currently in the language bar and sends translateInfo's
     * input text. The caller must store the input and lock the UI first, as onLanguageBarClick
     * does. Because callbacks may arrive off the main thread, each UI change is wrapped in
     * runOnUiThread.
     */
    private void translate(){
        LanguageInfoApp firstLanguage = allLanguagesList.getLanguageInfo(languageBar.getFirstLanguageInfo().getId());
        LanguageInfoApp secondLanguage = allLanguagesList.getLanguageInfo(languageBar.getSecondLanguageInfo().getId());
        String input = translateInfo.getInputText();

        translateCoroutinesToInterfaceCallback.translate(firstLanguage, secondLanguage, input, TranslateResultHandleType.FOR_DIFFERENT_PREMIUM_STATUS, new TranslateInterface() {
            @Override
            public void onTranslateSuccess(String result) {
                // Results are dropped while the screen is below STARTED, so the output is not
                // stored either. onResume restores the loading animation only while the request is
                // still running.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                    runOnUiThread(() -> {
                        translateInfo.setOutputText(result);
                        languageBar.stopCenterButtonAnim();
                        languageBar.manageUIAvailability(true);
                        // A null or empty result counts as a failure: an alert is shown and the
                        // output view is cleared with its play button disabled. translateInfo has
                        // already taken the empty result at this point.
                        if (result != null && !result.isEmpty()){
                            updateOutputText(false);
                            showOutputContainer();
                            // Saves the record before the rate prompt, so the translation is
                            // persisted even if the prompt is shown.
                            insertOrUpdateDB();
                            showRateAlert();
                            FirebaseEventsUtils.translateEvent(TranslateActivity.this, translateInfo.getOutputLanguageICO_639(allLanguagesList));
                        }
                        else {
                            customAlertUtils.translateError();
                            updateOutputText(true);
                        }
                    });
                }
            }

            @Override
            public void onTranslateError(ResourceError error) {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    runOnUiThread(() -> {
                        // Maps each known error code to its own alert, and any other code to the
                        // generic translate error. A null error or null code shows the "something
                        // went wrong" alert.
                        if (error != null && error.getCode() != null){
                            switch (error.getCode()) {
                                case -4:
                                    customAlertUtils.noInternetConnection();
                                    break;
                                case -5:
                                    customAlertUtils.noModel();
                                    break;
                                case -3:
                                    customAlertUtils.somethingWentWrong();
                                    break;
                                case -6:
                                    // The cast assumes that code -6 always comes with the
                                    // UnavailableOfflineLanguagePackages subtype; its id names the
                                    // language shown in the alert.
                                    LanguageInfoApp languageInfoApp = allLanguagesList.getLanguageInfo(((ResourceError.UnavailableOfflineLanguagePackages) error).getId());
                                    customAlertUtils.unavailableOfflinePackage(languageInfoApp.getName());
                                    break;
                                default:
                                    customAlertUtils.translateError();
                                    break;
                            }
                        }else {
                            customAlertUtils.somethingWentWrong();
                        }

                        // Unlocks the bar on every error path, matching the lock taken in
                        // onLanguageBarClick.
                        languageBar.stopCenterButtonAnim();
                        languageBar.manageUIAvailability(true);
                    });
                }
            }

            @Override
            public void onTranslateLoading(boolean isLoading) {
                // Starts the animation without reading isLoading.
                runOnUiThread(() -> languageBar.startCenterButtonAnim());
            }
        });

    }


    /**
     * When ads are enabled, switches to banner mode and adds the banner only if the container is
     * empty, so repeated calls from onResume do not stack banners. Tapping the banner opens the
     * subscription screen. A false argument does nothing here.
     */
    @Override
    public void adWasInitializedOrRemoved(boolean isEnable) {
        if (isEnable){
            AdsUtils adsUtils = AdsUtils.getInstance();
            adsUtils.switchToBannerMode();
            if (adContainer.getChildCount() == 0){
                adContainer.addView(adsUtils.getBannerView(view -> {
                    Intent intent = Utils.generateIntentForSubscriptionBanner(TranslateActivity.this,
                            "_spend_user");
                    startActivity(intent);
                }));
            }
            adsUtils.onResume(getApplicationContext());
        }
    }

    /**
     * Compares the trimmed editor text with the last saved input, and the output with the last
     * saved output using null-safe equality. If either differs, the user is asked. Saving copies
     * the edited input and clears the output, since the old translation no longer matches it.
     * Example: saved "hello"/"hola", edited to "hello world", is stored as "hello world" with a
     * null output. Discarding simply finishes.
     */
    void closeActivity(){
        String newInputText = inputText.getText() == null ? "" : inputText.getText().toString().trim();
        boolean inputTextIsTheSame = newInputText.equals(lastSavedInputText);

        if (!inputTextIsTheSame || !isStringEquals(lastSavedOutputText, translateInfo.getOutputText())){
            customAlertUtils.unsavedChanges(() -> {
                //Change text if input text not equals to last saved input text.

                if (!inputTextIsTheSame){
                    translateInfo.setInputText(inputText.getText() == null ? "" : inputText.getText().toString().trim());
                    translateInfo.setOutputText(null);
                }
                insertOrUpdateDB();
                finish();
                return Unit.INSTANCE;
            }, () -> {
                finish();
                return Unit.INSTANCE;
            });


        }else finish();
    }

    /**
     * Must run before onResume registers the receiver. Each connectivity or configuration
     * broadcast refreshes the network flag and rechecks speech availability for both languages.
     */
    void createBroadcastAndRunnable(){
        voiceOutputEndSpeechRunnable = () -> {
            inputPlayButton.setSelected(false);
            outputPlayButton.setSelected(false);
        };

        filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        internetBroadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                lastNetworkConnectedStatus = NetworkConnexionStatus.INSTANCE.isNetworkConnected();
                verifyVoiceOutput();
            }
        };
    }

    /**
     * Restores state after recreation without reading the database again, so unsaved edits and the
     * last-saved mirrors survive.
     */
    void initFromBundle(Bundle bundle){
        translateInfo = bundle.getParcelable("translateInfo");

        lastSavedInputText = bundle.getString("lastSavedInputText");
        lastSavedOutputText = bundle.getString("lastSavedOutputText");
    }

    /**
     * With no id, a new record is built from the trimmed passed-in text and saved at once so it
     * gets a database id. With an id, the stored record is loaded and its language pair is written
     * to preferences, and the bar is refreshed. updateLanguagesCode in onCreate then copies the
     * bar's ids back into translateInfo.
     */
    void initFromIntent(){
        Intent intent = getIntent();
        long databaseId = intent.getLongExtra(DATABASE_ID_KEY, -1L);
        if (databaseId == -1L){
            translateInfo = new TranslateInfo();

            String inputText = intent.getStringExtra(INPUT_TEXT_KEY);
            this.translateInfo.setInputText(inputText == null ? "" : inputText.trim());
            insertOrUpdateDB();
        }
        else {
            translateInfo = DBUtils.getTranslateInfo(databaseId);

            lastSavedInputText = translateInfo.getInputText();
            lastSavedOutputText = translateInfo.getOutputText();

            // -1 means the record has no stored language pair, so the bar keeps its current
            // languages.
            if (translateInfo.getInputLanguageId() != -1){
                SharedPreferencesUtils.getInstance(this).putInt("first_language_key", translateInfo.getInputLanguageId())
                        .putInt("second_language_key", translateInfo.getOutputLanguageId())
                        .apply();
                languageBar.updateLanguages();
            }
        }
    }

    /**
     * An id of -1 means the record is not yet stored. saveNewTranslate is expected to set the id
     * on translateInfo, so the id is checked afterwards to detect success. The mirrors change only
     * on success, so a failed write still counts as unsaved in closeActivity.
     */
    void insertOrUpdateDB(){
        if (translateInfo.getDatabaseId() != -1L) {
            if (DBUtils.updateTranslate(translateInfo)){
                lastSavedInputText = translateInfo.getInputText();
                lastSavedOutputText = translateInfo.getOutputText();
            }
        }
        else {
            DBUtils.saveNewTranslate(translateInfo);
            if (translateInfo.getDatabaseId() != -1L){
                lastSavedInputText = translateInfo.getInputText();
                lastSavedOutputText = translateInfo.getOutputText();
            }
        }
    }

    /**
     * Null-safe equality: two nulls are equal and one null is not. For example, (null, "") gives
     * false.
     */
    boolean isStringEquals(String firstString, String secondString){
        boolean firstIsNull = firstString == null;
        boolean secondIsNull = secondString == null;

        return (firstIsNull && secondIsNull) || (!firstIsNull && !secondIsNull && firstString.equals(secondString));
    }

    /**
     * Text that is only whitespace counts as empty.
     */
    boolean isTextNotEmpty(TextView textView){
        CharSequence text = textView.getText();
        return text != null && text.toString().trim().length() != 0;
    }

    @Override
    public void keyboardBackPressed() {
        inputText.clearFocus();
    }

    /**
     * When the keyboard opens, the output panel collapses to weight 0 and the bar and ads are
     * hidden to make room; speech and the current tip are also stopped. On close, the layout is
     * restored after 300 ms, re-expanding the output only if there is output text, and the tip
     * chain resumes.
     */
    @Override
    public void keyboardChangeState(boolean isOpen) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) outputContainer.getLayoutParams();

        if (isOpen){
            hintsList.dismissCurrent(false);
            VoiceOutput.stopTextToSpeech();
            voiceOutputEndSpeech();
            params.weight = 0f;
            outputContainer.requestLayout();
            adContainer.setVisibility(View.GONE);
            languageBar.setVisibility(View.GONE);
        }else {
            inputText.postDelayed(() -> {
                if (translateInfo.getOutputText() != null && !translateInfo.getOutputText().isEmpty()){
                    showOutputContainer();
                }
                languageBar.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);

                hintsList.setHintShowedCallback(new TranslateActivityHintCallback(this));
                hintsList.showNext(this);
            }, 300);
        }
    }

    @Override
    public void needToDismiss() {
        hintsList.dismissCurrent(true);
    }

    /**
     * Ignored while a translation has the UI locked. The language bar handles back first, and only
     * when it returns true does the close flow with its unsaved-changes prompt run.
     */
    @Override
    public void onBackPressed() {
        if (!languageBar.isUIAvailable()) return;
        if (languageBar.activityNeedHandleBackPressed()){
            closeActivity();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backButton){
            closeActivity();
        }
        else if (viewId == R.id.cameraButton){
            openCamera();
        }
        else if (viewId == R.id.shareButton){
            share();
        }
        else if (viewId == R.id.icon_vocalize_input){
            // A disabled button explains itself: with a connection the language is reported as
            // unsupported, and without one a missing connection is assumed.
            if (inputPlayButton.getAlpha() == 1f){
                // A selected button means this side is speaking, so tapping it stops the speech.
                if (inputPlayButton.isSelected()){
                    VoiceOutput.stopTextToSpeech();
                    voiceOutputEndSpeech();
                }else {
                    // Stops any current speech and resets both buttons before speaking, so only
                    // one side is ever marked as playing.
                    inputText.clearFocus();
                    VoiceOutput.stopTextToSpeech();
                    voiceOutputEndSpeech();
                    VoiceOutput voiceOutput = VoiceOutput.getInstance(this);
                    voiceOutput.setLocale(Locale.forLanguageTag(translateInfo.getInputLanguageICO_639(allLanguagesList)));
                    voiceOutput.say(Objects.requireNonNull(inputText.getText()).toString(), INPUT_ID_FOR_VOICE_OUTPUT);
                }
            }else {
                if (lastNetworkConnectedStatus){
                    customAlertUtils.notSupportTts();
                }else {
                    customAlertUtils.noInternetConnection();
                }
            }
        }
        else if (viewId == R.id.icon_vocalize_output){
            if (outputPlayButton.getAlpha() == 1f){
                if (outputPlayButton.isSelected()){
                    VoiceOutput.stopTextToSpeech();
                    voiceOutputEndSpeech();
                }else {
                    VoiceOutput.stopTextToSpeech();
                    voiceOutputEndSpeech();
                    VoiceOutput voiceOutput = VoiceOutput.getInstance(this);
                    voiceOutput.setLocale(Locale.forLanguageTag(translateInfo.getOutputLanguageICO_639(allLanguagesList)));
                    voiceOutput.say(Objects.requireNonNull(outputText.getText()).toString(), OUTPUT_ID_FOR_VOICE_OUTPUT);
                }
            }else {
                if (lastNetworkConnectedStatus){
                    customAlertUtils.notSupportTts();
                }else {
                    customAlertUtils.noInternetConnection();
                }
            }
        }
        else if(viewId == R.id.icon_copy_input){
            if (inputText.getText() != null) copyToClipboard(inputText.getText().toString());
        }
        else if(viewId == R.id.icon_copy_output){
            if (outputText.getText() != null) copyToClipboard(outputText.getText().toString());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        FirebaseEventsUtils.openScreenEvent(this, "View_Translate");

        languageBar = findViewById(R.id.languageBar);

        cameraButton = findViewById(R.id.cameraButton);
        shareButton = findViewById(R.id.shareButton);
        backButton = findViewById(R.id.backButton);

        inputLanguageCode = findViewById(R.id.input_language_label);
        inputPlayButton = findViewById(R.id.icon_vocalize_input);
        inputText = findViewById(R.id.inputText);
        maximizeInputButton = findViewById(R.id.icon_fullsize_input);
        inputContainer = findViewById(R.id.input_layout);
        copyInput = findViewById(R.id.icon_copy_input);

        outputContainer = findViewById(R.id.output_layout);
        outputLanguageCode = findViewById(R.id.output_language_label);
        outputPlayButton = findViewById(R.id.icon_vocalize_output);
        outputScrollView = findViewById(R.id.output_scroll_view);
        outputText = findViewById(R.id.outputText);
        maximizeOutputButton = findViewById(R.id.icon_fullsize_output);
        copyOutput = findViewById(R.id.icon_copy_output);
        outputText = findViewById(R.id.outputText);

        adContainer = findViewById(R.id.adContainer);

        backButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        inputText.setKeyboardInterface(this);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setVoiceOutputEnable(inputPlayButton, voiceOutputForFirstLanguageSupported && editable.toString().trim().length() != 0);
            }
        });

        inputPlayButton.setOnClickListener(this);
        outputPlayButton.setOnClickListener(this);
        copyInput.setOnClickListener(this);
        copyOutput.setOnClickListener(this);


        // Both play buttons start disabled; verifyVoiceOutput and the text watcher enable them
        // later.
        inputPlayButton.setAlpha(INACTIVE_ALPHA_VALUE);
        outputPlayButton.setAlpha(INACTIVE_ALPHA_VALUE);

        // A fresh launch reads the intent; a recreation reads the saved bundle.
        if (savedInstanceState == null){
            initFromIntent();
        }else initFromBundle(savedInstanceState);


        // Must follow initialisation, because it writes the bar's language ids into translateInfo.
        updateLanguagesCode();


        inputText.setText(translateInfo.getInputText());

        // Expands the output panel without animation, and only when the stored output is not
        // blank.
        if (translateInfo.getOutputText() != null && !translateInfo.getOutputText().trim().isEmpty()){
            outputText.setText(translateInfo.getOutputText());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) outputContainer.getLayoutParams();
            params.weight = 1.0f;
            outputContainer.requestLayout();
        }

        // The preferred text size in sp, defaulting to 14, applies to both panels.
        float textSize = SharedPreferencesUtils.getInstance(this).getInt("text_size", 14);
        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        outputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // Must run before onResume, which registers the receiver built here.
        createBroadcastAndRunnable();

        GDPRAlert gdprAlert = new GDPRAlert(this);
        billingRepository.isPremiumVersion();
        gdprAlert.show(this, true, null);

        // Tips are added in display order; the dismiss callback shows the next one, forming a
        // chain.
        hintsList = new TipsList(this);
        hintsList.addTipToArray(new Tip(translateActivityHintKey1, findViewById(R.id.translate_tip1), findViewById(R.id.input_container_card), ContextCompat.getDrawable(this, R.drawable.ic_cancel_ic_tip)));
        hintsList.addTipToArray(new Tip(translateActivityHintKey2, findViewById(R.id.translate_tip2), findViewById(R.id.languageBar).findViewById(R.id.secondLanguageContainer),  ContextCompat.getDrawable(this, R.drawable.ic_cancel_ic_tip)));
        hintsList.addTipToArray(new Tip(translateActivityHintKey3, findViewById(R.id.translate_tip3), findViewById(R.id.languageBar).findViewById(R.id.centerButtonElevation), ContextCompat.getDrawable(this, R.drawable.ic_cancel_ic_tip)));
        hintsList.setHintShowedCallback(new TipShowCallback(){
            @Override
            public void onDismiss(String tag) {
                super.onDismiss(tag);
                hintsList.showNext(TranslateActivity.this);
            }
        });

        // The first tip is posted 500 ms after onCreate instead of being shown inside it.
        new Handler().postDelayed(() -> hintsList.showNext(TranslateActivity.this), 500);
    }

    /**
     * The center button handler. It stores the trimmed input in translateInfo before calling
     * translate, which reads it from there. Blank input clears the output and shows an error
     * instead of translating.
     */
    @Override
    public void onLanguageBarClick() {
        hintsList.dismissAll();
        VoiceOutput.stopTextToSpeech();
        voiceOutputEndSpeech();

        Editable editable = inputText.getText();

        if (editable != null && editable.toString().trim().length() != 0){
            translateInfo.setInputText(editable.toString().trim());
            languageBar.startCenterButtonAnim();
            languageBar.manageUIAvailability(false);
            translate();
        }
        else {
            translateInfo.setOutputText(null);
            updateOutputText(true);
            customAlertUtils.inputEmptyError();
        }
    }

    @Override
    public void onLanguagesChanged() {
        updateLanguagesCode();
        verifyVoiceOutput();
    }

    /**
     * Reinstalls the chaining callback and resumes the tips that the language list interrupted.
     */
    @Override
    public void onLanguagesListClosed() {
        hintsList.setHintShowedCallback(new TipShowCallback(){
            @Override
            public void onDismiss(String tag) {
                super.onDismiss(tag);
                hintsList.showNext(TranslateActivity.this);
            }
        });
        hintsList.showNext(this);
    }

    @Override
    public void onLanguagesListOpened() {
        FirebaseEventsUtils.openScreenEvent(this, "View_Language_list");
        VoiceOutput.stopTextToSpeech();
        voiceOutputEndSpeech();
        inputText.clearFocus();
        hintsList.dismissCurrent(false);
    }

    /**
     * Resets the loading UI even if a request is still running; onResume restores it through
     * isLoading.
     */
    @Override
    protected void onPause() {
        super.onPause();
        languageBar.stopCenterButtonAnim();
        languageBar.manageUIAvailability(true);
        VoiceOutput.setInitInterface(null);
        VoiceOutput.stopTextToSpeech();
        RenameAlertUtils.dismissAlerts();

        // The receiver is registered only once speech output is initialised, so it may not be
        // registered here; the resulting exception is swallowed.
        try{
            unregisterReceiver(internetBroadCastReceiver);
        }catch(Exception ignored){}

        AdsUtils.setAdsInterface(null);
        if (AdsUtils.isEnable()) AdsUtils.getInstance().onPause(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Task for case when user start translate and return to screen
        if (translateCoroutinesToInterfaceCallback.isLoading()){
            languageBar.startCenterButtonAnim();
            languageBar.manageUIAvailability(false);
        }


        voiceOutputEndSpeech();
        VoiceOutput voiceOutput = VoiceOutput.getInstance(this);

        // If speech output is already ready, the receiver is registered now. Otherwise
        // voiceOutputIsReady registers it later through the init interface set below.
        if (voiceOutput.isInitialized()){
            registerReceiver(internetBroadCastReceiver, filter);
        }

        VoiceOutput.setInitInterface(this);


        // Shows the banner at once only when ads are enabled and every tip has been shown;
        // otherwise the activity waits to be told through the ads interface.
        if (AdsUtils.isEnable() && hintsList.allWasShowed()){
            adWasInitializedOrRemoved(true);
        }
        else AdsUtils.setAdsInterface(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("translateInfo", translateInfo);
        outState.putString("lastSavedInputText", lastSavedInputText);
        outState.putString("lastSavedOutputText", lastSavedOutputText);
    }

    /**
     * Clears the task so MainActivity becomes its root; this screen goes away without the
     * unsaved-changes prompt.
     */
    public void openCamera(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ScansTextsAdapter.updatePicassoKey();
        startActivity(intent);
    }

    void setVoiceOutputEnable(ImageButton button, boolean isEnable){
        if (isEnable) button.setAlpha(1f);
        else button.setAlpha(INACTIVE_ALPHA_VALUE);
    }

    /**
     * Checks the trimmed input but shares the text untrimmed. With an output the text is "<input
     * code>\nhello\n\n<output code>\nhola"; without one it is only the input.
     */
    void share(){
        VoiceOutput.stopTextToSpeech();
        voiceOutputEndSpeech();

        inputText.clearFocus();
        Editable editable = inputText.getText();
        if (editable == null || editable.toString().trim().isEmpty()){
            customAlertUtils.inputEmptyError();
        }else {
            String shareText;
            String outputText = translateInfo.getOutputText();

            if (outputText == null || outputText.isEmpty()){
                shareText = editable.toString();
            }else {
                shareText = translateInfo.getInputLanguageISO_639_2(allLanguagesList) + "\n" + editable + "\n\n" +
                        translateInfo.getOutputLanguageISO_639_2(allLanguagesList) + "\n" + outputText;
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            Utils.startActivityIfPossible(this, Intent.createChooser(intent, getString(R.string.shareItemVia)));
        }
    }

    /**
     * Animates the weight from its current value to 1 over 200 ms, requesting a layout each frame.
     * For example, after the keyboard closes the weight goes from 0 to 1. An exact weight of 1
     * means the panel is already shown.
     */
    void showOutputContainer(){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) outputContainer.getLayoutParams();

        //If already showed - return
        if (params.weight == 1.f) return;
        ValueAnimator animator = ValueAnimator.ofFloat(params.weight, 1.f);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            params.weight = (float) animation.getAnimatedValue();
            outputContainer.requestLayout();
        });
        animator.start();
    }

    /**
     * Copies the bar's language ids into translateInfo, then shows the language names derived from
     * those ids.
     */
    void updateLanguagesCode(){
        this.translateInfo.setInputLanguageId(languageBar.getFirstLanguageId());
        this.translateInfo.setOutputLanguageId(languageBar.getSecondLanguageId());
        inputLanguageCode.setText(translateInfo.getInputLanguageName(allLanguagesList));
        outputLanguageCode.setText(translateInfo.getOutputLanguageName(allLanguagesList));
    }

    /**
     * On error the output play button is always disabled. On success it is enabled only for
     * non-blank output in a supported language, and the output scrolls back to the top.
     */
    void updateOutputText(boolean isError){
        outputText.setText(translateInfo.getOutputText());

        if (isError){
            setVoiceOutputEnable(outputPlayButton, false);
        }else {
            setVoiceOutputEnable(outputPlayButton, voiceOutputForSecondLanguageSupported && isTextNotEmpty(outputText));
            outputScrollView.scrollTo(0, 0);
        }
    }

    /**
     * Checks speech support for both languages' locales and enables each play button only when its
     * language is supported and its text is not blank.
     */
    void verifyVoiceOutput(){
        VoiceOutput voiceOutput = VoiceOutput.getInstance(this);

        voiceOutputForFirstLanguageSupported = voiceOutput.isAvailableForLocale(Locale.forLanguageTag(translateInfo.getInputLanguageICO_639(allLanguagesList)));
        voiceOutputForSecondLanguageSupported = voiceOutput.isAvailableForLocale(Locale.forLanguageTag(translateInfo.getOutputLanguageICO_639(allLanguagesList)));

        setVoiceOutputEnable(inputPlayButton, voiceOutputForFirstLanguageSupported && isTextNotEmpty(inputText));
        setVoiceOutputEnable(outputPlayButton, voiceOutputForSecondLanguageSupported && isTextNotEmpty(outputText));
    }

    /**
     * May be called from the speech engine's thread, so the button reset is posted to the UI
     * thread.
     */
    @Override
    public void voiceOutputEndSpeech() {
        runOnUiThread(voiceOutputEndSpeechRunnable);
    }

    /**
     * Covers the case where onResume skipped registration because speech output was not yet
     * initialised.
     */
    @Override
    public void voiceOutputIsReady() {
        registerReceiver(internetBroadCastReceiver, filter);
    }

    @Override
    public void voiceOutputStartSpeech(String outputId) {
        runOnUiThread(() -> {
            // Any id other than the input id is treated as the output side.
            if (outputId.equals(INPUT_ID_FOR_VOICE_OUTPUT)){
                inputPlayButton.setSelected(true);
            }
            else outputPlayButton.setSelected(true);
        });
    }
}
