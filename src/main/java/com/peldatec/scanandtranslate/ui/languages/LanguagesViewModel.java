/*
 * Backs the language picker. It holds the current direction (input or output), builds the list
 * rows for that direction and the search text, records the chosen language in LanguageRepository,
 * and starts or cancels offline downloads. Rows are LanguageItemViewModel objects that share the
 * searchQuery field and the innerEvents subject. Events pushed into that subject are handled on
 * the main thread: they either change the selection or emit OuterEvent objects through
 * outerEvents, such as alerts carrying an action to run on confirmation. filterLanguages replaces
 * listItems whenever the query or direction changes, and selection and download state are then
 * updated in place on its rows.
 */
package com.peldatec.scanandtranslate.ui.languages;

import io.reactivex.subjects.PublishSubject;

import app.analytics.AnalyticsLogger;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import billing.BillingRepository;

import app.ui.binding.RecyclerViewItem;

import kotlin.Unit;

import com.peldatec.scanandtranslate.data.ads.AdsRepository;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.language.LanguageModel;

import app.language2.LanguageRepository;

import app.languages.LanguageItemViewModel;
import app.languages.ValueHolder;

import app.languages.ui.LanguageSwapper;

import kotlin.jvm.internal.Intrinsics;

public final class LanguagesViewModel extends ViewModel {
    private final AdsRepository adsRepository;

    /**
     * Analytics sink; here only logSelectAutodetect is called, when a placeholder input language
     * is picked.
     */
    private final AnalyticsLogger appCenterEventUtils;

    /**
     * Read only for the premium flag carried by the offline download alert.
     */
    private final BillingRepository billingRepository;
    /**
     * Holds the innerEvents subscription; disposed in onCleared.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * True only when the last buildItems call produced no rows. That can only happen with a
     * non-empty search key, because an empty key always adds a header.
     */
    private final ObservableBoolean emptyState;

    /**
     * Input choices are the downloaded languages and output choices are every language, sorted;
     * both are loaded once in the constructor and not reloaded here.
     */
    private List<LanguageModel> allInputLanguages;
    private List<LanguageModel> allOutputLanguages;

    /**
     * Both enabled flags start true and are only exposed here, never changed.
     */
    private final ObservableBoolean inputEnabled;

    /**
     * Channel from list rows back to this view model; it is handed to every LanguageItemViewModel
     * built in buildItems.
     */
    private final PublishSubject<InnerEvent> innerEvents;

    private final LanguageRepository languageRepository;

    /**
     * Direction the list currently shows. It is shared with LanguageSwapper, flipped by
     * swapLanguageType, and read by filterLanguages and selectLanguage.
     */
    private final ObservableField<LanguageDirection> languageType;
    private final LanguageSwapper languageTypeSwitch;
    /**
     * Current rows. filterLanguages replaces the whole list, while selection and download state
     * change on the existing rows.
     */
    private final ObservableField<List<RecyclerViewItem>> listItems;
    /**
     * Events for the screen: alerts, closing the list, and the reset signal.
     */
    private final PublishSubject<OuterEvent> outerEvents;
    private final ObservableBoolean outputEnabled;

    /**
     * Recent picks resolved once from the stored last-used ids: OCR ids for input, translate ids
     * for output.
     */
    private List<LanguageModel> recentInputLanguages;
    private List<LanguageModel> recentOutputLanguages;

    /**
     * Last query passed to filterLanguages, also handed to every row; when the list is rebuilt
     * after a swap, null is treated as empty.
     */
    private final ObservableField<String> searchQuery = new ObservableField<>();

    /**
     * True when the saved state entry opened_from equals from_ocr; this adds an extra first row to
     * the input list when the query is empty.
     */
    private boolean openedFromOcr;

    /**
     * Order matters here. Direction and both recent lists are set before the saved state is read,
     * the direction may then switch to OUTPUT, and only after that is the first list built with an
     * empty query, so that list matches the requested direction.
     */
    public LanguagesViewModel(LanguageRepository allLanguagesList, BillingRepository billingRepository, AnalyticsLogger appCenterEventUtils, AdsRepository adsRepository, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(allLanguagesList, "allLanguagesList");
        Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
        Intrinsics.checkNotNullParameter(appCenterEventUtils, "appCenterEventUtils");
        Intrinsics.checkNotNullParameter(adsRepository, "adsRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.languageRepository = allLanguagesList;
        this.billingRepository = billingRepository;
        this.appCenterEventUtils = appCenterEventUtils;
        this.adsRepository = adsRepository;
        PublishSubject<OuterEvent> outerSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(outerSubject, "create<OuterEvent>()");
        this.outerEvents = outerSubject;
        PublishSubject<InnerEvent> innerSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(innerSubject, "create<InnerEvent>()");
        this.innerEvents = innerSubject;
        this.listItems = new ObservableField<>();
        this.languageType = new ObservableField<>(LanguageDirection.INPUT);
        this.emptyState = new ObservableBoolean(false);
        this.allInputLanguages = allLanguagesList.getDownloadedLanguages();
        Iterable ocrLastUsedIds = allLanguagesList.getOcrLastUsedIds();
        // collectionSizeOrDefault sizes the list from the iterable when it is a Collection and
        // falls back to 10 otherwise; each stored id, read as a Number, is resolved through
        // getLanguageById in stored order.
        ArrayList<LanguageModel> recentInput = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ocrLastUsedIds, 10));
        Iterator idIterator = ocrLastUsedIds.iterator();

        while (idIterator.hasNext()) {
            recentInput.add(this.languageRepository.getLanguageById(((Number) idIterator.next()).intValue()));
        }

        this.recentInputLanguages = recentInput;
        this.allOutputLanguages = this.languageRepository.getAllLanguagesSorted();
        Iterable translateLastUsedIds = this.languageRepository.getTranslateLastUsedIds();
        ArrayList<LanguageModel> recentOutput = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(translateLastUsedIds, 10));
        idIterator = translateLastUsedIds.iterator();

        while (idIterator.hasNext()) {
            recentOutput.add(this.languageRepository.getLanguageById(((Number) idIterator.next()).intValue()));
        }

        this.recentOutputLanguages = recentOutput;
        // areEqual tolerates null, so a missing entry simply gives false.
        this.openedFromOcr = Intrinsics.areEqual(savedStateHandle.get("opened_from"), "from_ocr");
        this.inputEnabled = new ObservableBoolean(true);
        this.outputEnabled = new ObservableBoolean(true);
        // The swapper receives the direction field and a reference to swapLanguageType, so any
        // swap it triggers runs through this view model.
        this.languageTypeSwitch = new LanguageSwapper(this.languageType, new SwapLanguageTypeReference(this));
        this.getLanguageTypeSwitch().setInputLanguage(this.languageRepository.getFirstLanguage());
        this.getLanguageTypeSwitch().setOutputLanguage(this.languageRepository.getSecondLanguage());
        String openedTypeKey = (String) savedStateHandle.get("opened_type_key");
        // The hashCode comparison is only a quick precheck and equals decides; any other value, or
        // a missing one, leaves the direction at INPUT.
        if (openedTypeKey != null && openedTypeKey.hashCode() == -409315566 && openedTypeKey.equals("output_opened_type")) {
            this.getLanguageTypeSwitch().getLanguagesListType().set(LanguageDirection.OUTPUT);
        }

        // Events are subscribed before the first list is built, so the rows created by
        // filterLanguages share a subject that already has a subscriber.
        this.updateLanguageSelection();
        this.subscribeToEvents();
        this.filterLanguages("");
    }

    /**
     * Row events are handled on the Android main thread; the subscription stays in disposables
     * until onCleared.
     */
    private final void subscribeToEvents() {
        LanguagesViewModel model = this;
        this.disposables.add(this.innerEvents.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(event -> handleInnerEvent(model, event)));
    }

    /**
     * Dispatches a row event. A language click selects that language. Download and cancel clicks
     * only emit an alert carrying an action, so the repository changes only when the screen
     * invokes that action. Other event types are ignored.
     */
    private static final void handleInnerEvent(LanguagesViewModel viewModel, InnerEvent event) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (event instanceof InnerEvent.LanguageItemClick) {
            viewModel.selectLanguage(((InnerEvent.LanguageItemClick) event).getLanguage());
        } else if (event instanceof InnerEvent.DownloadItemClick) {
            // Deferred action for the offline alert; invoking it runs downloadLanguage for the
            // clicked language and returns Unit.
            final class DownloadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                DownloadAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    download();
                    return Unit.INSTANCE;
                }

                public final void download() {
                    LanguagesViewModel.access$downloadLanguage(viewModel, ((InnerEvent.DownloadItemClick) event).getLanguage());
                }
            }
            // The premium flag is read when the alert is emitted, not when the action runs.
            viewModel.outerEvents.onNext(new OuterEvent.ShowDownloadOfflineAlert(((InnerEvent.DownloadItemClick) event).getLanguage(), viewModel.billingRepository.isPremium(), new DownloadAction()));
        } else if (event instanceof InnerEvent.CancelDownloadItemClick) {
            // Deferred action for the cancel alert; invoking it runs downLoadItems, which marks
            // the language canceled.
            final class CancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                CancelAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    cancel();
                    return Unit.INSTANCE;
                }

                public final void cancel() {
                    LanguagesViewModel.access$downLoadItems(viewModel, ((InnerEvent.CancelDownloadItemClick) event).getLanguage());
                }
            }
            viewModel.outerEvents.onNext(new OuterEvent.ShowDownloadCancelAlert(new CancelAction()));
        }
    }

    /**
     * With swapTypes false nothing changes. An alert naming the stored second language is emitted
     * only when the input language is set and is not a placeholder.
     */
    private final void swapLanguageType(boolean swapTypes, boolean swapSelectedLanguages) {
        if (swapTypes) {
            // Any value other than INPUT, including null, becomes INPUT.
            if (this.languageType.get() == LanguageDirection.INPUT) {
                this.languageType.set(LanguageDirection.OUTPUT);
            } else {
                this.languageType.set(LanguageDirection.INPUT);
            }

            // The stored ids are swapped through a temporary: with first 3 and second 7 the result
            // is first 7 and second 3. ResetAlert is emitted afterwards.
            if (swapSelectedLanguages) {
                int firstLanguageId = this.languageRepository.getFirstLanguageId();
                this.languageRepository.setFirstLanguageId(this.languageRepository.getSecondLanguageId());
                this.languageRepository.setSecondLanguageId(firstLanguageId);
                this.outerEvents.onNext(OuterEvent.ResetAlert.instance);
            }

            // The list is rebuilt for the new direction with the current query, so the filter
            // survives the swap.
            String query = this.searchQuery.get();
            if (query == null) {
                query = "";
            }

            this.filterLanguages(query);
        } else {
            LanguageModel inputLanguage = (LanguageModel) this.getLanguageTypeSwitch().getInputLanguage().get();
            if (inputLanguage != null && !inputLanguage.isPlaceholder()) {
                this.outerEvents.onNext(new OuterEvent.ShowLanguagesCantBeSwappedAlert(this.languageRepository.getSecondLanguage().getName()));
            }
        }

    }

    /**
     * Header rows and language rows differ only in layout; the other constructor arguments are the
     * same.
     */
    private final RecyclerViewItem createHeaderItem(ValueHolder item) {
        return new RecyclerViewItem(item, com.peldatec.scanandtranslate.R.layout.item_languages_list_header, 3, 0, 8, null);
    }

    private final RecyclerViewItem createLanguageItem(LanguageItemViewModel item) {
        return new RecyclerViewItem(item, com.peldatec.scanandtranslate.R.layout.item_language, 3, 0, 8, null);
    }

    /**
     * Copies the repository's first and second languages into the swapper; called after each
     * selection.
     */
    private final void updateLanguageSelection() {
        this.getLanguageTypeSwitch().setInputLanguage(this.languageRepository.getFirstLanguage());
        this.getLanguageTypeSwitch().setOutputLanguage(this.languageRepository.getSecondLanguage());
    }

    /**
     * Static bridges that let the nested action classes and the swap reference reach private
     * methods.
     */
    public static final void access$downLoadItems(LanguagesViewModel model, LanguageModel language) {
        model.downLoadItems(language);
    }

    public static final void access$downloadLanguage(LanguagesViewModel model, LanguageModel language) {
        model.downloadLanguage(language);
    }

    /**
     * Gives the download status callback access to the repository.
     */
    public static final LanguageRepository getLanguageRepository(LanguagesViewModel model) {
        return model.languageRepository;
    }

    public static final void access$swapLanguageType(LanguagesViewModel model, boolean swapTypes, boolean swapSelectedLanguages) {
        model.swapLanguageType(swapTypes, swapSelectedLanguages);
    }

    @Override
    protected void onCleared() {
        // Disposing stops delivery of row events once the view model is cleared.
        this.disposables.dispose();
        super.onCleared();
    }

    /**
     * Marks the language CANCELED in the repository, then calls cancelDownload on every current
     * row with the same ISO 639-1 code. The codes are compared with areEqual, so null codes do not
     * throw.
     */
    private final void downLoadItems(LanguageModel language) {
        this.languageRepository.setLanguageStatus(language.getIso6391Code(), LanguageModel.OfflineStatus.CANCELED);
        List<RecyclerViewItem> itemList = this.getListItems().get();
        if (itemList != null) {
            Iterator<RecyclerViewItem> iterator = itemList.iterator();

            while (iterator.hasNext()) {
                RecyclerViewItem item = iterator.next();
                if (item.getData() instanceof LanguageItemViewModel && Intrinsics.areEqual((Object) ((LanguageItemViewModel) item.getData()).getLanguageData().getIso6391Code(), (Object) language.getIso6391Code())) {
                    ((LanguageItemViewModel) item.getData()).cancelDownload();
                }
            }
        }

    }

    /**
     * Marks the language DOWNLOADING in the repository, registers a status callback through
     * checkLanguageDownloaded, and then sets DOWNLOADING on every matching row right away.
     */
    private final void downloadLanguage(LanguageModel language) {
        this.languageRepository.setLanguageStatus(language.getIso6391Code(), LanguageModel.OfflineStatus.DOWNLOADING);
        final class DownloadStatusUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            DownloadStatusUpdate() {
                super(0);
            }

            @Override
            public Object invoke() {
                update();
                return Unit.INSTANCE;
            }

            /**
             * Runs when the repository calls back. It reads listItems at that moment, so rows
             * rebuilt since the download began are updated too, and it copies the status looked up
             * again from the repository.
             */
            public final void update() {
                List<RecyclerViewItem> itemsList = LanguagesViewModel.this.getListItems().get();
                if (itemsList != null) {
                    LanguagesViewModel model = LanguagesViewModel.this;
                    Iterator<RecyclerViewItem> iterator = itemsList.iterator();

                    while (iterator.hasNext()) {
                        RecyclerViewItem item = iterator.next();
                        if (item.getData() instanceof LanguageItemViewModel && Intrinsics.areEqual((Object) ((LanguageItemViewModel) item.getData()).getLanguageData().getIso6391Code(), (Object) language.getIso6391Code())) {
                            ((LanguageItemViewModel) item.getData()).getDownloadState().set(LanguagesViewModel.getLanguageRepository(model).getLanguageById(language.getNameRes()).getOfflineStatus());
                        }
                    }
                }

            }
        }
        // The language's name resource value is passed where an id is expected, as in
        // selectLanguage and the status callback.
        this.languageRepository.checkLanguageDownloaded(language.getNameRes(), new DownloadStatusUpdate());
        List<RecyclerViewItem> itemList = this.getListItems().get();
        if (itemList != null) {
            Iterator<RecyclerViewItem> iterator = itemList.iterator();

            while (iterator.hasNext()) {
                RecyclerViewItem item = iterator.next();
                // Rows are matched by ISO 639-1 code. With an empty query a recent language has
                // two rows, one in each section, and both are updated.
                if (item.getData() instanceof LanguageItemViewModel && Intrinsics.areEqual((Object) ((LanguageItemViewModel) item.getData()).getLanguageData().getIso6391Code(), (Object) language.getIso6391Code())) {
                    ((LanguageItemViewModel) item.getData()).getDownloadState().set(LanguageModel.OfflineStatus.DOWNLOADING);
                }
            }
        }

    }

    /**
     * Builds the rows for one direction. With an empty key the order is: the extra OCR row (only
     * when isForOcr and openedFromOcr), a last-languages header and recent rows if any remain, a
     * languages header, then every language. A non-empty key gives only matching rows and no
     * headers; for example, key en over English and French gives one row, for English.
     */
    private final List<RecyclerViewItem> buildItems(String key, List<LanguageModel> languages, List<LanguageModel> recentUsed, boolean isForOcr) {
        List<RecyclerViewItem> list = new ArrayList<>();
        if (key.length() == 0) {
            // The extra row is fetched by id -666; the same value is filtered out of the recent
            // list below.
            if (isForOcr && this.openedFromOcr) {
                list.add(this.createLanguageItem(new LanguageItemViewModel(this.languageRepository.getLanguageById(-666), this.searchQuery, this.languageRepository, this.innerEvents)));
            }

            ArrayList<LanguageModel> recentUsedItems = new ArrayList<>();
            Iterator<LanguageModel> recentIterator = recentUsed.iterator();

            while (recentIterator.hasNext()) {
                LanguageModel it = recentIterator.next();
                // Recent entries whose name resource is -666 are dropped, so that language never
                // appears in the recent section.
                if (it.getNameRes() != -666) {
                    recentUsedItems.add(it);
                }
            }

            // The recent header is added only when at least one recent entry survives the filter.
            if (!recentUsedItems.isEmpty()) {
                list.add(this.createHeaderItem(new ValueHolder(com.peldatec.scanandtranslate.R.string.lastLanguages)));
                ArrayList<LanguageItemViewModel> recentViewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recentUsedItems, 10));
                for (LanguageModel it : recentUsedItems) {
                    recentViewModels.add(new LanguageItemViewModel(it, this.searchQuery, this.languageRepository, this.innerEvents));
                }

                Collection<RecyclerViewItem> recentItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recentViewModels, 10));
                Iterator<LanguageItemViewModel> viewModelIterator = recentViewModels.iterator();

                while (viewModelIterator.hasNext()) {
                    recentItems.add(this.createLanguageItem(viewModelIterator.next()));
                }

                list.addAll(recentItems);
            }

            // Always added for an empty key, so the list is never empty in that case.
            list.add(this.createHeaderItem(new ValueHolder(com.peldatec.scanandtranslate.R.string.languages)));
        }

        ArrayList<LanguageModel> matchingLanguages = new ArrayList<>();
        Iterator<LanguageModel> languageIterator = languages.iterator();

        while (languageIterator.hasNext()) {
            LanguageModel it = languageIterator.next();
            String name = it.getName();
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // Both sides are lower-cased with Locale.ROOT for a case-insensitive substring match.
            // An empty key is contained in every name, so all languages match.
            String lowerName = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String lowerKey = key.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerKey, "this as java.lang.String).toLowerCase(locale)");
            if (kotlin.text.StringsKt.contains(lowerName, lowerKey, false)) {
                matchingLanguages.add(it);
            }
        }

        ArrayList<LanguageItemViewModel> languagesViewItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingLanguages, 10));
        for (LanguageModel it : matchingLanguages) {
            languagesViewItems.add(new LanguageItemViewModel(it, this.searchQuery, this.languageRepository, this.innerEvents));
        }

        Collection<RecyclerViewItem> languageItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languagesViewItems, 10));
        Iterator<LanguageItemViewModel> viewModelIterator = languagesViewItems.iterator();

        while (viewModelIterator.hasNext()) {
            languageItems.add(this.createLanguageItem(viewModelIterator.next()));
        }

        list.addAll(languageItems);
        if (list.isEmpty()) {
            this.emptyState.set(true);
        } else {
            this.emptyState.set(false);
        }

        return list;
    }

    /**
     * Marks the clicked language's rows selected and clears all other rows, then stores the
     * language as first or second depending on direction, and always emits CloseLanguagesList. The
     * flag is true only when the stored id changed; for example, picking id 5 while the stored
     * first id is 5 gives false.
     */
    private final void selectLanguage(LanguageModel language) {
        boolean reloadTextTranslation = false;
        List<RecyclerViewItem> itemList = this.getListItems().get();
        if (itemList != null) {
            Iterator<RecyclerViewItem> iterator = itemList.iterator();

            while (iterator.hasNext()) {
                RecyclerViewItem item = iterator.next();
                if (item.getData() instanceof LanguageItemViewModel) {
                    int itemNameRes = ((LanguageItemViewModel) item.getData()).getLanguageData().getNameRes();
                    int nameRes = language.getNameRes();
                    LanguageItemViewModel viewModel = (LanguageItemViewModel) item.getData();
                    if (itemNameRes == nameRes) {
                        viewModel.setSelected(true);
                    } else {
                        viewModel.setSelected(false);
                    }
                }
            }
        }

        LanguageDirection direction = this.languageType.get();
        if (direction != null) {
            switch (direction) {
                case INPUT:
                    // The comparison must come before storing, since the set below overwrites the
                    // old id.
                    if (this.languageRepository.getFirstLanguageId() != language.getNameRes()) {
                        reloadTextTranslation = true;
                    }

                    this.languageRepository.setFirstLanguageId(language.getNameRes());
                    // A placeholder input is logged as autodetect and kept out of the OCR recent
                    // list; any other input is saved as last chosen.
                    if (language.isPlaceholder()) {
                        this.appCenterEventUtils.logSelectAutodetect();
                    } else {
                        this.languageRepository.saveOcrLastChosenLanguageId(language.getNameRes());
                    }
                    break;
                case OUTPUT:
                    if (this.languageRepository.getSecondLanguageId() != language.getNameRes()) {
                        reloadTextTranslation = true;
                    }

                    this.languageRepository.setSecondLanguageId(language.getNameRes());
                    // Output choices are always saved as last chosen.
                    this.languageRepository.saveTranslateLastChosenLanguageId(language.getNameRes());
                    break;
                default:
                    break;
            }
        }

        // With a null direction nothing is stored, but the swapper refresh and the close event
        // still happen, with the flag false.
        this.updateLanguageSelection();
        this.outerEvents.onNext(new OuterEvent.CloseLanguagesList(reloadTextTranslation));
    }

    /**
     * Only ever sets rows to selected, matching them by name resource, and never clears any. It
     * runs right after filterLanguages installs a new list.
     */
    private final void markSelectedLanguage(LanguageModel selectedLanguage) {
        List<RecyclerViewItem> itemList = this.getListItems().get();
        if (itemList != null) {
            Iterator<RecyclerViewItem> iterator = itemList.iterator();

            while (iterator.hasNext()) {
                RecyclerViewItem item = iterator.next();
                if (item.getData() instanceof LanguageItemViewModel && ((LanguageItemViewModel) item.getData()).getLanguageData().getNameRes() == selectedLanguage.getNameRes()) {
                    ((LanguageItemViewModel) item.getData()).setSelected(true);
                }
            }
        }

    }

    /**
     * Stores the key first so swapLanguageType can reuse it, then replaces listItems for the
     * current direction and marks the repository's current language for that direction. With a
     * null direction only the key is stored.
     */
    public final void filterLanguages(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.searchQuery.set(key);
        LanguageModel selectedLanguage;
        LanguageDirection direction = this.languageType.get();
        if (direction != null) {
            switch (direction) {
                case INPUT:
                    // Input uses downloaded languages, OCR recents and the OCR flag; output uses
                    // all languages sorted, translate recents, and no extra row.
                    this.listItems.set(this.buildItems(key, this.allInputLanguages, this.recentInputLanguages, true));
                    selectedLanguage = this.languageRepository.getFirstLanguage();
                    break;
                case OUTPUT:
                    this.listItems.set(this.buildItems(key, this.allOutputLanguages, this.recentOutputLanguages, false));
                    selectedLanguage = this.languageRepository.getSecondLanguage();
                    break;
                default:
                    return;
            }

            this.markSelectedLanguage(selectedLanguage);
        }

    }

    public final LanguageSwapper getLanguageTypeSwitch() {
        return this.languageTypeSwitch;
    }

    public final ObservableBoolean getEmptyState() {
        return this.emptyState;
    }

    public final PublishSubject<OuterEvent> getOuterEvents() {
        return this.outerEvents;
    }

    public final ObservableField<List<RecyclerViewItem>> getListItems() {
        return this.listItems;
    }

    public final ObservableBoolean getOutputEnabled() {
        return this.outputEnabled;
    }

    public final ObservableBoolean getInputEnabled() {
        return this.inputEnabled;
    }
    /**
     * Events that rows send into innerEvents. The private constructor, together with the marker
     * constructor used by the nested classes, limits subclasses to this class. Each event carries
     * one language and compares equal by it.
     */
    public abstract static class InnerEvent {
        private InnerEvent() {
        }

        public InnerEvent(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Asks to cancel a download; handled by emitting ShowDownloadCancelAlert.
         */
        public static final class CancelDownloadItemClick extends InnerEvent {
            private final LanguageModel language;

            public CancelDownloadItemClick(LanguageModel language) {
                super(null);
                Intrinsics.checkNotNullParameter(language, "language");
                this.language = language;
            }

            public final LanguageModel getLanguage() {
                return this.language;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof CancelDownloadItemClick)) {
                    return false;
                } else {
                    CancelDownloadItemClick otherEvent = (CancelDownloadItemClick) other;
                    return Intrinsics.areEqual((Object) this.language, (Object) otherEvent.language);
                }
            }

            @Override
            public int hashCode() {
                return this.language.hashCode();
            }

            @Override
            public String toString() {
                return "OnCancelDownloadItemClick(language=" + this.language + ")";
            }
        }

        /**
         * Asks to download a language for offline use; handled by emitting
         * ShowDownloadOfflineAlert.
         */
        public static final class DownloadItemClick extends InnerEvent {
            private final LanguageModel language;

            public DownloadItemClick(LanguageModel language) {
                super(null);
                Intrinsics.checkNotNullParameter(language, "language");
                this.language = language;
            }

            public final LanguageModel getLanguage() {
                return this.language;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof DownloadItemClick)) {
                    return false;
                } else {
                    DownloadItemClick otherEvent = (DownloadItemClick) other;
                    return Intrinsics.areEqual((Object) this.language, (Object) otherEvent.language);
                }
            }

            @Override
            public int hashCode() {
                return this.language.hashCode();
            }

            @Override
            public String toString() {
                return "OnDownloadItemClick(language=" + this.language + ")";
            }
        }

        /**
         * A plain row click; handled by selectLanguage.
         */
        public static final class LanguageItemClick extends InnerEvent {
            private final LanguageModel language;

            public LanguageItemClick(LanguageModel language) {
                super(null);
                Intrinsics.checkNotNullParameter(language, "language");
                this.language = language;
            }

            public final LanguageModel getLanguage() {
                return this.language;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof LanguageItemClick)) {
                    return false;
                } else {
                    LanguageItemClick otherEvent = (LanguageItemClick) other;
                    return Intrinsics.areEqual((Object) this.language, (Object) otherEvent.language);
                }
            }

            @Override
            public int hashCode() {
                return this.language.hashCode();
            }

            @Override
            public String toString() {
                return "OnLanguageItemClick(language=" + this.language + ")";
            }
        }
    }

    /**
     * Events for the screen, sent through outerEvents; subclasses follow the same constructor
     * pattern as InnerEvent.
     */
    public abstract static class OuterEvent {
        private OuterEvent() {
        }

        public OuterEvent(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Asks the screen to close the list; shouldReTranslate is true when the stored id for the
         * current direction changed.
         */
        public static final class CloseLanguagesList extends OuterEvent {
            private final boolean shouldReTranslate;

            public CloseLanguagesList(boolean shouldReTranslate) {
                super(null);
                this.shouldReTranslate = shouldReTranslate;
            }

            public final boolean shouldReTranslate() {
                return this.shouldReTranslate;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof CloseLanguagesList)) {
                    return false;
                } else {
                    CloseLanguagesList otherEvent = (CloseLanguagesList) other;
                    return this.shouldReTranslate == otherEvent.shouldReTranslate;
                }
            }

            @Override
            public int hashCode() {
                // The hash is 1 when the flag is true and 0 when it is false.
                byte flag = (byte) (this.shouldReTranslate ? 1 : 0);
                byte result = flag;
                if (flag != 0) {
                    result = 1;
                }

                return result;
            }

            @Override
            public String toString() {
                return "CloseLanguagesList(shouldReTranslate=" + this.shouldReTranslate + ")";
            }
        }

        /**
         * Stateless signal emitted after the stored languages are swapped; one shared instance is
         * reused for every emission.
         */
        public static final class ResetAlert extends OuterEvent {
            public static final LanguagesViewModel.OuterEvent.ResetAlert instance = new LanguagesViewModel.OuterEvent.ResetAlert();

            private ResetAlert() {
                super(null);
            }
        }

        /**
         * Carries the cancel action; running it marks the download canceled.
         */
        public static final class ShowDownloadCancelAlert extends OuterEvent {
            private final kotlin.jvm.functions.Function0<Unit> cancelAction;

            public ShowDownloadCancelAlert(kotlin.jvm.functions.Function0<Unit> cancelAction) {
                super(null);
                Intrinsics.checkNotNullParameter(cancelAction, "cancelAction");
                this.cancelAction = cancelAction;
            }

            public final kotlin.jvm.functions.Function0<Unit> getCancelAction() {
                return this.cancelAction;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof ShowDownloadCancelAlert)) {
                    return false;
                } else {
                    ShowDownloadCancelAlert otherEvent = (ShowDownloadCancelAlert) other;
                    // Equality rests on the action objects' equals, and each cancel click creates
                    // a new action.
                    return Intrinsics.areEqual((Object) this.cancelAction, (Object) otherEvent.cancelAction);
                }
            }

            @Override
            public int hashCode() {
                return this.cancelAction.hashCode();
            }

            @Override
            public String toString() {
                return "ShowDownloadCancelAlert(cancelAction=" + this.cancelAction + ")";
            }
        }

        /**
         * Carries the language, the premium flag read at emission, and the action that starts the
         * download.
         */
        public static final class ShowDownloadOfflineAlert extends OuterEvent {
            private final kotlin.jvm.functions.Function0<Unit> downloadAction;
            private final LanguageModel language;
            private final boolean isPremiumUser;

            public ShowDownloadOfflineAlert(LanguageModel language, boolean isPremiumUser, kotlin.jvm.functions.Function0<Unit> downloadAction) {
                super(null);
                Intrinsics.checkNotNullParameter(language, "language");
                Intrinsics.checkNotNullParameter(downloadAction, "downloadAction");
                this.language = language;
                this.isPremiumUser = isPremiumUser;
                this.downloadAction = downloadAction;
            }

            public final kotlin.jvm.functions.Function0<Unit> getDownloadAction() {
                return this.downloadAction;
            }

            public final LanguageModel getLanguage() {
                return this.language;
            }

            public final boolean isPremiumUser() {
                return this.isPremiumUser;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof ShowDownloadOfflineAlert)) {
                    return false;
                } else {
                    ShowDownloadOfflineAlert otherEvent = (ShowDownloadOfflineAlert) other;
                    if (!Intrinsics.areEqual((Object) this.language, (Object) otherEvent.language)) {
                        return false;
                    } else if (this.isPremiumUser != otherEvent.isPremiumUser) {
                        return false;
                    } else {
                        return Intrinsics.areEqual((Object) this.downloadAction, (Object) otherEvent.downloadAction);
                    }
                }
            }

            @Override
            public int hashCode() {
                // Uses the usual 31-multiplier combination: language hash 2, premium true and
                // action hash 5 give (2 * 31 + 1) * 31 + 5 = 1958.
                int result = this.language.hashCode();
                result *= 31;
                int flag = this.isPremiumUser ? 1 : 0;
                int premium = flag;
                if (flag != 0) {
                    premium = 1;
                }

                return (result + premium) * 31 + this.downloadAction.hashCode();
            }

            @Override
            public String toString() {
                return "ShowDownloadOfflineAlert(language=" + this.language + ", isPremiumUser=" + this.isPremiumUser + ", downloadAction=" + this.downloadAction + ")";
            }
        }

        /**
         * Carries the name of the stored second language for the alert shown when a swap is
         * refused.
         */
        public static final class ShowLanguagesCantBeSwappedAlert extends OuterEvent {
            private final String languageName;

            public ShowLanguagesCantBeSwappedAlert(String languageName) {
                super(null);
                Intrinsics.checkNotNullParameter(languageName, "languageName");
                this.languageName = languageName;
            }

            public final String getLanguageName() {
                return this.languageName;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof ShowLanguagesCantBeSwappedAlert)) {
                    return false;
                } else {
                    ShowLanguagesCantBeSwappedAlert otherEvent = (ShowLanguagesCantBeSwappedAlert) other;
                    return Intrinsics.areEqual((Object) this.languageName, (Object) otherEvent.languageName);
                }
            }

            @Override
            public int hashCode() {
                return this.languageName.hashCode();
            }

            @Override
            public String toString() {
                return "ShowLanguagesCantBeSwappedAlert(languageName=" + this.languageName + ")";
            }
        }
    }
    /**
     * The side of the language pair that the list edits: INPUT stores the first language, OUTPUT
     * the second.
     */
    public static enum LanguageDirection {
        INPUT,
        OUTPUT;
    }
}
