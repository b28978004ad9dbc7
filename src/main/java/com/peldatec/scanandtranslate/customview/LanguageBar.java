/*
 * A two-slot language selector bar: it shows the first and second language codes and a center
 * action button, and while a list is open it shows a swap button instead. Tapping a slot attaches
 * one reused LanguageListView into an activity container whose id comes from XML attributes. That
 * view shares its live ids with this bar, calls click() when a language is picked, and on closing
 * saves the choices and calls updateLanguages(int, int). The Context must be an Activity
 * implementing LanguageBarInterface. Making an activity block view clickable marks the UI as busy
 * during animations.
 */
package com.peldatec.scanandtranslate.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.peldatec.languageslist.database.LanguageInfoApp;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.interfaces.LanguageBarInterface;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.utils.SharedPreferencesUtils;
import com.peldatec.scanandtranslate.utils.Utils;

import peldatec.com.roundbackground.RoundBackgroundLayout;

import javax.inject.Inject;

public class LanguageBar extends Hilt_LanguageBar implements View.OnClickListener {
    /**
     * Dims the unselected slot and the disabled swap button. onClick compares the swap button's
     * alpha against exactly 1.0f, so only these two alpha values may be used on it.
     */
    public static final float INACTIVE_ALPHA_VALUE = 0.5f;

    /**
     * Margins in dp around the center icon. OCR_MARGIN applies to the recognition icon;
     * TRANSLATE_MARGIN applies to the translate and loading icons.
     */
    private static final int OCR_MARGIN = 9;
    private static final int TRANSLATE_MARGIN = 12;

    /**
     * Found lazily in the activity by blockUIViewID. Its clickable flag serves as the busy flag:
     * clickable means unavailable.
     */
    View blockUIView;
    ImageView changeLanguagesButton, centerButton;
    ViewGroup languageListViewContainer;
    TextView firstLanguageText, secondLanguageText;
    RoundBackgroundLayout firstLanguageContainer, secondLanguageContainer;
    FrameLayout centerButtonContainer;
    CardView centerButtonElevation;
    /**
     * Kept as a field so the animation start and stop methods can change the center icon's margins
     * after creation.
     */
    FrameLayout.LayoutParams imageParams;

    /**
     * Set by Hilt_LanguageBar's constructor before this class's constructor body runs, so init()
     * can already use it.
     */
    @Inject
    AllLanguagesList allLanguagesList;

    LanguageListView languageListView;
    /**
     * Chooses which slot the open list edits: true means the first slot.
     */
    boolean isFirstLanguageSelected;
    /**
     * Both ids fall back to -1 when the attribute is missing.
     */
    int languageListViewContainerID;
    int blockUIViewID;
    /**
     * Saved ids: loaded from preferences by updateLanguages() and replaced when the list closes.
     * While the list is open, the edited values live in languageListView's current ids instead.
     */
    private int selectedFirstLanguageID, selectedSecondLanguageID;
    /**
     * Fixed at construction; it selects the OCR or translate icon for the center button.
     */
    private final boolean isRecognitionMode;

    LanguageBarInterface languageBarInterface;

    public LanguageBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Styleable indices: 0 = block UI view id, 1 = recognition mode, 2 = language list container id
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LanguageBar);
        languageListViewContainerID = typedArray.getResourceId(2, -1);
        blockUIViewID = typedArray.getResourceId(0, -1);
        isRecognitionMode = typedArray.getBoolean(1, false);
        typedArray.recycle();

        init();
    }

    /**
     * detach() returns false only when the list is not attached, so this returns true (the
     * activity should handle back) when no list is shown. When the list is open, the press is
     * consumed and the list starts closing if the UI is available.
     */
    public boolean activityNeedHandleBackPressed() {
        return !languageListView.detach();
    }

    /**
     * Runs when the list's open animation ends, swapping the center card for the swap button.
     */
    void addChangeLanguageButton() {
        centerButtonContainer.removeAllViews();
        centerButtonContainer.addView(changeLanguagesButton);
    }

    /**
     * Refreshes the adapter for the active slot and attaches the view only if it is detached.
     * Attaching triggers LanguageListView.onAttachedToWindow, which runs the open animation.
     */
    void addLanguageListView() {
        languageListView.changeList(isFirstLanguageSelected, (isFirstLanguageSelected) ? selectedFirstLanguageID : selectedSecondLanguageID);

        if (languageListView.getParent() == null) {
            getLanguageViewListContainer().addView(languageListView);
        }
    }

    /**
     * Updates the live id and code text only for the active slot. The saved ids change later, when
     * the list closes. The swap button's state is recomputed only when the second slot changes: it
     * is enabled only when isGoogleOcr holds for the new second language.
     */
    public void click(int selectedLanguageId) {
        if (isFirstLanguageSelected) {
            languageListView.currentFirstLanguageId = selectedLanguageId;
            firstLanguageText.setText(allLanguagesList.getLanguageISO_639_2(selectedLanguageId));
        } else {
            changeLanguagesButton.setAlpha(allLanguagesList.isGoogleOcr(selectedLanguageId) ? 1.0f : INACTIVE_ALPHA_VALUE);
            languageListView.currentSecondLanguageId = selectedLanguageId;
            secondLanguageText.setText(allLanguagesList.getLanguageISO_639_2(selectedLanguageId));
        }
    }

    /**
     * Builds a 50dp pink card with a 25dp radius and 10dp elevation that holds the full-size
     * center icon. The swap button is created here but stays detached until
     * addChangeLanguageButton().
     */
    void createButtons() {
        FrameLayout.LayoutParams changeLanguagesButtonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        changeLanguagesButtonParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams cardViewParams = new FrameLayout.LayoutParams(Utils.dpToPx(50), Utils.dpToPx(50));
        cardViewParams.gravity = Gravity.CENTER;

        imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.setMargins(Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN));

        centerButtonElevation = new CardView(getContext());
        centerButtonElevation.setLayoutParams(cardViewParams);
        centerButtonElevation.setId(R.id.centerButtonElevation);
        centerButtonElevation.setCardElevation(Utils.dpToPx(10));
        centerButtonElevation.setRadius(Utils.dpToPx(25));
        centerButtonElevation.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPink));

        centerButton = new ImageView(getContext());
        centerButton.setLayoutParams(imageParams);

        // Overwrites the margins set just above, so the mode decides the final inset.
        if (isRecognitionMode) {
            centerButton.setImageResource(R.drawable.ic_ocr);
            imageParams.setMargins(Utils.dpToPx(OCR_MARGIN), Utils.dpToPx(OCR_MARGIN), Utils.dpToPx(OCR_MARGIN), Utils.dpToPx(OCR_MARGIN));
        } else {
            centerButton.setImageResource(R.drawable.ic_translate);
            imageParams.setMargins(Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN));
        }

        centerButton.setId(R.id.centerButton);
        centerButton.setBackgroundColor(getResources().getColor(R.color.colorPink));
        centerButtonElevation.addView(centerButton);

        changeLanguagesButton = new ImageView(getContext());
        changeLanguagesButton.setLayoutParams(changeLanguagesButtonParams);
        changeLanguagesButton.setId(R.id.changeLanguagesButton);
        changeLanguagesButton.setImageResource(R.drawable.ic_switch_language);
    }

    /**
     * Requires the Context to be an Activity. If the id is not found, the result is null and
     * isUIAvailable() would throw.
     */
    View getBlockUIView() {
        if (blockUIView == null) {
            blockUIView = ((Activity) getContext()).findViewById(blockUIViewID);
        }

        return blockUIView;
    }

    public int getFirstLanguageId() {
        return selectedFirstLanguageID;
    }

    public LanguageInfoApp getFirstLanguageInfo() {
        return allLanguagesList.getLanguageInfo(selectedFirstLanguageID);
    }

    /**
     * Returns the slot that is not being edited; LanguageListView fades it in and out.
     */
    ViewGroup getInactiveContainer() {
        return isFirstLanguageSelected ? secondLanguageContainer : firstLanguageContainer;
    }

    ViewGroup getLanguageViewListContainer() {
        if (languageListViewContainer == null) {
            languageListViewContainer = (ViewGroup) ((Activity) getContext()).findViewById(languageListViewContainerID);
        }

        return languageListViewContainer;
    }

    public int getSecondLanguageId() {
        return selectedSecondLanguageID;
    }

    public LanguageInfoApp getSecondLanguageInfo() {
        return allLanguagesList.getLanguageInfo(selectedSecondLanguageID);
    }

    /**
     * Order matters here. Inflating must come before the lookups. createButtons() must come before
     * initCenterButtonContainer(), which attaches the card, and before updateLanguages(), which
     * sets the swap button's alpha. The list view must exist before any click can reach onClick.
     */
    void init() {
        inflate(getContext(), R.layout.language_bar, this);

        firstLanguageContainer = (RoundBackgroundLayout) findViewById(R.id.firstLanguageContainer);
        secondLanguageContainer = (RoundBackgroundLayout) findViewById(R.id.secondLanguageContainer);
        firstLanguageText = (TextView) findViewById(R.id.firstLanguageText);
        secondLanguageText = (TextView) findViewById(R.id.secondLanguageText);
        centerButtonContainer = (FrameLayout) findViewById(R.id.centerButtonContainer);

        createButtons();
        initCenterButtonContainer();

        // This cast throws ClassCastException if the Context does not implement
        // LanguageBarInterface.
        languageBarInterface = ((LanguageBarInterface) getContext());

        // A single list view is reused for both slots; its init() reloads the ids on every attach.
        languageListView = new LanguageListView(getContext());
        languageListView.setLanguageBar(this);

        updateLanguages();

        firstLanguageContainer.setOnClickListener(this);
        secondLanguageContainer.setOnClickListener(this);
        changeLanguagesButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);
    }

    void initCenterButtonContainer() {
        centerButtonContainer.removeAllViews();
        centerButtonContainer.addView(centerButtonElevation);
    }

    boolean isLanguageBarClickable() {
        // Taps are ignored while the center drawable is an Animatable that is running, that is,
        // between startCenterButtonAnim() and stopCenterButtonAnim().
        if (centerButton.getDrawable() instanceof Animatable) {
            return !((Animatable) centerButton.getDrawable()).isRunning();
        }
        return true;
    }

    /**
     * The UI is available while the block view is not clickable; manageUIAvailability() sets the
     * inverse.
     */
    public boolean isUIAvailable() {
        return !getBlockUIView().isClickable();
    }

    public void languagesWasClosed() {
        if (languageBarInterface != null) {
            languageBarInterface.onLanguagesListClosed();
        }
    }

    public void manageUIAvailability(boolean isAvailable) {
        getBlockUIView().setClickable(!isAvailable);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // While the list is open, tapping a slot switches which slot it edits. While the list is
        // closed, the tap opens it for that slot, unless the center animation is running.
        if (id == R.id.firstLanguageContainer) {
            if (languageListView.getParent() != null) {
                setFirstLanguageSelected();
            } else if (isLanguageBarClickable()) {
                isFirstLanguageSelected = true;
                addLanguageListView();
                if (languageBarInterface != null) {
                    languageBarInterface.onLanguagesListOpened();
                }
            }
        } else if (id == R.id.secondLanguageContainer) {
            if (languageListView.getParent() != null) {
                setSecondLanguageSelected();
            } else if (isLanguageBarClickable()) {
                isFirstLanguageSelected = false;
                addLanguageListView();
                if (languageBarInterface != null) {
                    languageBarInterface.onLanguagesListOpened();
                }
            }
        } else if (id == R.id.centerButton) {
            if (isLanguageBarClickable()) {
                languageBarInterface.onLanguageBarClick();
            }
        } else if (id == R.id.changeLanguagesButton) {
            // Acts only in the enabled state set by click(), updateLanguages() or a previous swap.
            if (changeLanguagesButton.getAlpha() == 1.0f) {
                // Swaps the live ids. For example, first 3 and second 7 become first 7 and second
                // 3, and the swap button stays enabled only if isGoogleOcr(3) holds.
                int buffer = languageListView.currentFirstLanguageId;
                languageListView.currentFirstLanguageId = languageListView.currentSecondLanguageId;
                languageListView.currentSecondLanguageId = buffer;

                firstLanguageText.setText(allLanguagesList.getLanguageISO_639_2(languageListView.currentFirstLanguageId));
                secondLanguageText.setText(allLanguagesList.getLanguageISO_639_2(languageListView.currentSecondLanguageId));
                changeLanguagesButton.setAlpha(allLanguagesList.isGoogleOcr(languageListView.currentSecondLanguageId) ? 1.0f : INACTIVE_ALPHA_VALUE);

                // Flips the edited slot so the list keeps showing the same language, which has
                // moved to the other side.
                if (isFirstLanguageSelected) {
                    setSecondLanguageSelected();
                } else {
                    setFirstLanguageSelected();
                }
            }
        }
    }

    /**
     * Highlights the first slot and refreshes the list. changeList prefers the list's live id, so
     * selectedFirstLanguageID is used only while that id is -1.
     */
    void setFirstLanguageSelected() {
        isFirstLanguageSelected = true;
        secondLanguageContainer.setAlpha(INACTIVE_ALPHA_VALUE);
        firstLanguageContainer.setAlpha(1);
        languageListView.changeList(true, selectedFirstLanguageID);
    }

    void setSecondLanguageSelected() {
        isFirstLanguageSelected = false;
        firstLanguageContainer.setAlpha(INACTIVE_ALPHA_VALUE);
        secondLanguageContainer.setAlpha(1);
        languageListView.changeList(false, selectedSecondLanguageID);
    }

    /**
     * Shows the loading drawable with the translate inset. Once it is running,
     * isLanguageBarClickable() returns false.
     */
    public void startCenterButtonAnim() {
        centerButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_ocr_loading));
        imageParams.setMargins(Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN));

        if (centerButton.getDrawable() instanceof Animatable) {
            ((Animatable) centerButton.getDrawable()).start();
        }
    }

    /**
     * Stops the loading drawable and restores the mode icon and its margin.
     */
    public void stopCenterButtonAnim() {
        if (centerButton.getDrawable() instanceof Animatable) {
            ((Animatable) centerButton.getDrawable()).stop();
        }

        if (isRecognitionMode) {
            centerButton.setImageResource(R.drawable.ic_ocr);
            imageParams.setMargins(Utils.dpToPx(OCR_MARGIN), Utils.dpToPx(OCR_MARGIN), Utils.dpToPx(OCR_MARGIN), Utils.dpToPx(OCR_MARGIN));
        } else {
            centerButton.setImageResource(R.drawable.ic_translate);
            imageParams.setMargins(Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN), Utils.dpToPx(TRANSLATE_MARGIN));
        }
    }

    /**
     * Reads the saved ids, with 0 when a key is absent, then updates both texts and the swap
     * state. The list's live ids are left untouched.
     */
    public void updateLanguages() {
        SharedPreferencesUtils utils = SharedPreferencesUtils.getInstance(getContext());

        selectedFirstLanguageID = utils.getInt("first_language_key", 0);
        selectedSecondLanguageID = utils.getInt("second_language_key", 0);

        firstLanguageText.setText(allLanguagesList.getLanguageISO_639_2(selectedFirstLanguageID));
        secondLanguageText.setText(allLanguagesList.getLanguageISO_639_2(selectedSecondLanguageID));

        changeLanguagesButton.setAlpha(allLanguagesList.isGoogleOcr(selectedSecondLanguageID) ? 1.0f : INACTIVE_ALPHA_VALUE);
    }

    /**
     * Called by LanguageListView when it closes. The texts were already updated live by click() or
     * a swap, so this only stores the ids and notifies the host.
     */
    void updateLanguages(int newFirstLanguageId, int newSecondLanguageId) {
        selectedFirstLanguageID = newFirstLanguageId;
        selectedSecondLanguageID = newSecondLanguageId;

        if (languageBarInterface != null) {
            languageBarInterface.onLanguagesChanged();
        }
    }
}
