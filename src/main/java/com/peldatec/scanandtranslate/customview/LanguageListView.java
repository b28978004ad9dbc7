package com.peldatec.scanandtranslate.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.adapters.NewLanguagesListAdapter;
import com.peldatec.scanandtranslate.utils.SharedPreferencesUtils;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * A slide-up panel that lists languages in a RecyclerView and is attached by LanguageBar into an
 * activity container. On attach it loads the saved ids, slides in from below and dims the inactive
 * slot. Picking a language or pressing close calls detach(), which saves changed ids and recent
 * lists, slides out, removes itself and notifies the bar. The live ids are shared with
 * LanguageBar, which writes them in click() and swaps. setLanguageBar() must be called before the
 * view is attached.
 */
public class LanguageListView extends Hilt_LanguageListView implements View.OnClickListener {
    /**
     * A value of -1 means not loaded yet, and changeList falls back to its argument. init() sets
     * both ids on each attach.
     */
    int currentFirstLanguageId = -1, currentSecondLanguageId = -1;
    int animationDuration;
    /**
     * The saved ids at attach time, compared on close to decide which side to persist.
     */
    int initialFirstLanguageId, initialSecondLanguageId;
    LanguageBar languageBar;
    RecyclerView recyclerView;
    ImageButton closeButton;

    @Inject
    NewLanguagesListAdapter languageListAdapter;

    public LanguageListView(Context context) {
        super(context);

        inflate(context, R.layout.language_container_view, this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        closeButton = (ImageButton) findViewById(R.id.closeButton);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(languageListAdapter);

        // The platform's medium animation duration, used for both opening and closing.
        animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);

        closeButton.setOnClickListener(this);
    }

    /**
     * Moves an id to the front of a recent list stored as one int per key, shifting earlier
     * entries back by one. Example: keys holding 5, 8, 2, empty and adding 2 give position 2, so
     * the list becomes 2, 5, 8, empty. Adding 9 to the full list 5, 8, 2, 4 gives the last
     * position, so it becomes 9, 5, 8, 2.
     */
    public static void addLanguageToLastLanguageList(Context context, int languageInfoId, String[] lastLanguagesKeys) {
        SharedPreferencesUtils utils = SharedPreferencesUtils.getInstance(context);

        int languagePositionInLastLanguageList = getLanguagePositionInLastLanguageList(context, languageInfoId, lastLanguagesKeys);

        for (int i = languagePositionInLastLanguageList; i > 0; i--) {
            int value = utils.getInt(lastLanguagesKeys[i - 1], -1);
            if (value != -1) {
                utils.putInt(lastLanguagesKeys[i], value);
            }
        }
        utils.putInt(lastLanguagesKeys[0], languageInfoId).apply();
    }

    /**
     * Returns the first index that holds the id or is empty (-1). If neither exists, it returns
     * the last index, so the oldest entry is overwritten.
     */
    private static int getLanguagePositionInLastLanguageList(Context context, int languageInfoId, String[] lastLanguagesKeys) {
        SharedPreferencesUtils utils = SharedPreferencesUtils.getInstance(context);

        for (int i = 0; i < lastLanguagesKeys.length; i++) {
            int value = utils.getInt(lastLanguagesKeys[i], -1);
            if (value == languageInfoId || value == -1) {
                return i;
            }
        }
        return lastLanguagesKeys.length - 1;
    }

    /**
     * Prefers the live id over the preselected one once init() has loaded it.
     */
    public void changeList(boolean isFirstLanguage, int preSelectedLanguageID) {
        if (isFirstLanguage) {
            if (currentFirstLanguageId == -1) {
                languageListAdapter.refresh(true, preSelectedLanguageID);
            } else {
                languageListAdapter.refresh(true, currentFirstLanguageId);
            }
        } else {
            if (currentSecondLanguageId == -1) {
                languageListAdapter.refresh(false, preSelectedLanguageID);
            } else {
                languageListAdapter.refresh(false, currentSecondLanguageId);
            }
        }
    }

    /**
     * Returns false only when the view is not attached. If it is attached but an animation is
     * running, it does nothing and still returns true.
     */
    synchronized boolean detach() {
        if (getParent() == null) return false;

        if (languageBar.isUIAvailable()) {
            languageBar.manageUIAvailability(false);

            // Saves before animating, so the bar's selected ids change immediately.
            updateLastLanguageList();

            ObjectAnimator animAlpha = ObjectAnimator.ofFloat(languageBar.getInactiveContainer(), "alpha", 1);
            // Slides down by the panel's own measured height.
            ObjectAnimator animTranslationY = ObjectAnimator.ofFloat(this, "translationY", getMeasuredHeight());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animAlpha)
                    .with(animTranslationY);

            animatorSet.setDuration(animationDuration);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the view is removed, the center button comes back, the UI is unblocked
                    // and the host is told the list closed.
                    super.onAnimationEnd(animation);
                    ((ViewGroup) getParent()).removeView(LanguageListView.this);
                    languageBar.initCenterButtonContainer();
                    languageBar.manageUIAvailability(true);
                    languageBar.languagesWasClosed();
                }
            });

            animatorSet.start();
        }

        return true;
    }

    /**
     * Reloads the ids on every attach and scrolls to the top. A pick updates the bar and then
     * closes the panel. The listener returns Unit because the adapter takes a Kotlin function.
     */
    void init(Context context) {
        SharedPreferencesUtils utils = SharedPreferencesUtils.getInstance(context);
        initialFirstLanguageId = utils.getInt("first_language_key", 0);
        initialSecondLanguageId = utils.getInt("second_language_key", 0);
        currentFirstLanguageId = initialFirstLanguageId;
        currentSecondLanguageId = initialSecondLanguageId;

        recyclerView.scrollToPosition(0);

        languageListAdapter.setLanguagesClickListener(integer -> {
            languageBar.click(integer);
            detach();
            return Unit.INSTANCE;
        });
    }

    /**
     * Blocks the UI, puts the panel below the parent by the parent's height, then slides it to 0
     * while dimming the inactive slot. When the animation ends, the swap button appears and the UI
     * is unblocked.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        languageBar.manageUIAvailability(false);
        init(getContext());

        setTranslationY(((ViewGroup) getParent()).getMeasuredHeight());

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(languageBar.getInactiveContainer(), "alpha", LanguageBar.INACTIVE_ALPHA_VALUE);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(this, "translationY", 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnim)
                .with(translationYAnim);

        animatorSet.setDuration(animationDuration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                languageBar.addChangeLanguageButton();
                languageBar.manageUIAvailability(true);
            }
        });

        animatorSet.start();
    }

    @Override
    public void onClick(View view) {
        detach();
    }

    void setLanguageBar(LanguageBar languageBar) {
        this.languageBar = languageBar;
    }

    /**
     * Persists only the sides that changed. For example, an initial first id of 4 and a current
     * one of 6 push 6 to the input recent list and save it as first_language_key. The bar is
     * updated on every close, even when nothing changed.
     */
    void updateLastLanguageList() {
        SharedPreferencesUtils utils = SharedPreferencesUtils.getInstance(getContext());

        if (initialFirstLanguageId != currentFirstLanguageId) {
            addLanguageToLastLanguageList(getContext(), currentFirstLanguageId, SharedPreferencesUtils.LAST_INPUT_LANGUAGES_KEYS);
            utils.putInt("first_language_key", currentFirstLanguageId).apply();
        }

        if (initialSecondLanguageId != currentSecondLanguageId) {
            addLanguageToLastLanguageList(getContext(), currentSecondLanguageId, SharedPreferencesUtils.LAST_OUTPUT_LANGUAGES_KEYS);
            utils.putInt("second_language_key", currentSecondLanguageId).apply();
        }

        languageBar.updateLanguages(currentFirstLanguageId, currentSecondLanguageId);
    }
}
