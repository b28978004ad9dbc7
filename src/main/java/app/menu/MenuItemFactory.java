/*
 * Builds the rows of a settings screen as SettingsItem objects, each produced by a MenuKind whose
 * create method reads what it needs from the context, settings, billing, ads, sign-in and language
 * dependencies held here. buildMenuItems returns a language picker list: a header followed by one
 * row per available language. buildFilteredMenuItems returns the main menu from a fixed, ordered
 * list of kinds and drops entries according to premium state and consent region. Both methods give
 * every item the same PublishSubject and ObservableBoolean, so all rows built in one call share
 * one action stream. The premium row's subtitle comes from describeStatus, which turns the billing
 * repository's current PremiumStatus into text.
 */
package app.menu;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import io.reactivex.rxjava3.subjects.PublishSubject;
import app.common.ContextHelper;
import app.language.LanguageModel;
import app.language2.LanguageRepository;
import app.purchase.PremiumStatus;

import billing.BillingRepository;

import kotlin.NoWhenBranchMatchedException;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.data.ads.AdsRepository;
import consent.RegulationType;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import settings.items.AppVersionItem;
import settings.items.HeaderItem;
import settings.items.IconRowItem;
import settings.items.LanguageRowItem;
import settings.items.LoginRowItem;
import settings.items.PremiumRowItem;
import settings.items.RestoreRowItem;
import settings.items.SettingsItem;
import settings.items.SettingsItem.SettingsAction;
import settings.items.SliderRowItem;
import settings.items.SwitchRowItem;
import settings.items.TextRowItem;
import settings.items.TextSizeSliderItem;
import settings.items.TextSubtextItem;

import signin.SignInCache;

/**
 * Keeps no mutable state of its own. Each build call reads the dependencies again, so the rows
 * reflect settings, premium state and sign-in at the moment of the call. Calling again after a
 * change gives updated rows.
 */
public final class MenuItemFactory {

	/**
	 * Used only for string, colour and app-name lookups inside the kinds' create methods.
	 */
	private final Context context;
	/**
	 * Supplies the stored text size, speech rate percent, crop border colour and autosave flag
	 * that seed the interactive rows.
	 */
	private final AppSettings settingsCache;
	/**
	 * Its isPremium decides how the main menu is filtered, and its getPremiumStatus supplies the
	 * purchased row's subtitle.
	 */
	private final BillingRepository billingRepository;
	/**
	 * Its consent region decides whether the CCPA settings entry stays in the main menu for
	 * non-premium users.
	 */
	private final AdsRepository adsRepository;
	/**
	 * Supplies the signed-in email; an empty email is read as signed out.
	 */
	private final SignInCache signInCache;
	/**
	 * Source of the languages listed by buildMenuItems, kept in the order it returns them.
	 */
	private final LanguageRepository allLanguages;

	/**
	 * Only stores the dependencies; nothing is read until a build method runs.
	 */
	public MenuItemFactory(@NonNull Context context, @NonNull AppSettings settingsCacheClient,
			@NonNull BillingRepository billingRepository, @NonNull AdsRepository adsRepository,
			@NonNull SignInCache signInCache, @NonNull LanguageRepository allLanguagesList) {
		this.context = context;
		this.settingsCache = settingsCacheClient;
		this.billingRepository = billingRepository;
		this.adsRepository = adsRepository;
		this.signInCache = signInCache;
		this.allLanguages = allLanguagesList;
	}

	/**
	 * Returns the languages header first, then one LanguageRowItem per available language in
	 * repository order. English collapses to a single row: of the entries whose ISO 639-1 code is
	 * "en", only the one with full code "en_GB" is kept. Example: for [de, en_US, en_GB, fr] the
	 * result is header, de, en_GB, fr, four items. If English is offered only as en_US, no English
	 * row appears at all. An empty language list yields just the header.
	 */
	@NonNull
	public List<SettingsItem> buildMenuItems(
			@NonNull PublishSubject<SettingsItem.SettingsAction> publishSubject, ObservableBoolean lifecycleOwner) {
		List<SettingsItem> allMenuItems = new ArrayList<>();

		// Languages section
		allMenuItems.add(MenuKind.PreferencesKind.LanguagesKind.INSTANCE.create(context, settingsCache, billingRepository, adsRepository, signInCache, publishSubject, lifecycleOwner));
		List<LanguageModel> languages = allLanguages.getAvailableLanguages();
		for (LanguageModel languageInfoApp : languages) {
			SettingsItem languageItem;
			// Of the English variants only en_GB is listed
			if (Intrinsics.areEqual(languageInfoApp.getIso6391Code(), "en") ) {
				// Matching is on the full code, so English must be listed with exactly "en_GB" to
				// get a row.
				if (Intrinsics.areEqual(languageInfoApp.getFullCode(), "en_GB") ) {
					languageItem = new MenuKind.LanguageKind(languageInfoApp).create(context, settingsCache, billingRepository, adsRepository, signInCache, publishSubject, lifecycleOwner);
				} else {
					// Jumps to the next language before the add below, so an English variant other
					// than en_GB leaves no row and no placeholder.
					continue;
				}
			} else {
				// Each language gets a fresh LanguageKind wrapping its model; two kinds for the
				// same model still compare equal through LanguageKind.equals.
				languageItem = new MenuKind.LanguageKind(languageInfoApp).create(context, settingsCache, billingRepository, adsRepository, signInCache, publishSubject, lifecycleOwner);
			}
			allMenuItems.add(languageItem);
		}

		return allMenuItems;
	}

	/**
	 * Starts from 22 kinds in display order, removes those that don't apply and creates one item
	 * per remaining kind, keeping the order. Premium users lose the get-premium, restore-purchase
	 * and CCPA entries. Other users lose the purchased and offline-translation entries, and also
	 * the CCPA entry outside the CCPA region. Worked counts: premium gives 19 items, non-premium
	 * gives 20 in the CCPA region and 19 elsewhere.
	 */
	@NonNull
	public List<SettingsItem> buildFilteredMenuItems(@NonNull PublishSubject<SettingsItem.SettingsAction> publishSubject, ObservableBoolean lifecycleOwner) {
		// This order is the order of the result. The kinds built as HeaderItem (MyAccount,
		// FontSizeItem, SpeakingRate, EditorSettings, FeedbackItem) sit directly before the rows
		// of their group, so a new kind must be inserted after the header it belongs under.
		List<MenuKind> availableMenuKinds = CollectionsKt.listOf(MenuKind.PremiumKind.GetPremiumKind.INSTANCE, MenuKind.SupportKind.RestorePurchaseKind.INSTANCE, MenuKind.PremiumKind.PurchasedKind.INSTANCE, MenuKind.PreferencesKind.MyAccountKind.INSTANCE, MenuKind.SignInKind.SignInItemKind.INSTANCE, MenuKind.PreferencesKind.FontSizeItemKind.INSTANCE,
				MenuKind.FontSizeKind.FontSizeSettingKind.INSTANCE, MenuKind.SupportKind.OfflineTranslationKind.INSTANCE, MenuKind.PreferencesKind.SpeakingRateKind.INSTANCE, MenuKind.EmptyItemKind.BlankItemKind.INSTANCE, MenuKind.PreferencesKind.EditorSettingsKind.INSTANCE, MenuKind.CropKind.CropFrameColorKind.INSTANCE,
				MenuKind.AutosaveKind.ImageAutosaveKind.INSTANCE, MenuKind.PreferencesKind.FeedbackItemKind.INSTANCE,
				MenuKind.SupportKind.HelpKind.INSTANCE, MenuKind.FeedbackKind.FeedbackMailKind.INSTANCE, MenuKind.SupportKind.TellFriendKind.INSTANCE, MenuKind.SupportKind.RateAppKind.INSTANCE,
				MenuKind.SupportKind.PrivacyPolicyKind.INSTANCE, MenuKind.SupportKind.EulaKind.INSTANCE, MenuKind.SupportKind.CcpaSettingsKind.INSTANCE,
				MenuKind.AppInfoKind.VersionKind.INSTANCE);
		Iterable<MenuKind> menuKinds;
		if (billingRepository.isPremium()) {
			// CollectionsKt.minus returns a new list without the first element equal to the
			// argument. The singleton kinds do not override equals, so each match is by INSTANCE
			// identity. For premium users the CCPA entry is removed here whatever the region.
			menuKinds = CollectionsKt.minus(CollectionsKt.minus(CollectionsKt.minus(availableMenuKinds, MenuKind.SupportKind.RestorePurchaseKind.INSTANCE), MenuKind.PremiumKind.GetPremiumKind.INSTANCE), MenuKind.SupportKind.CcpaSettingsKind.INSTANCE);
		} else {
			// Non-premium users keep GetPremium and RestorePurchase; the CCPA entry survives this
			// step and is decided by region below.
			menuKinds = CollectionsKt.minus(CollectionsKt.minus(availableMenuKinds, MenuKind.PremiumKind.PurchasedKind.INSTANCE), MenuKind.SupportKind.OfflineTranslationKind.INSTANCE);
		}
		// Keep the CCPA settings item only where CCPA applies
		if (adsRepository.getConsentRegion() != RegulationType.CCPA) {
			// For premium users the entry is already gone; minus with an absent element returns a
			// copy with the same contents, so this step changes nothing for them.
			menuKinds = CollectionsKt.minus(menuKinds, MenuKind.SupportKind.CcpaSettingsKind.INSTANCE);
		}

		// menuKinds is always a List at this point, so the capacity is its exact size; the default
		// of 10 applies only to an Iterable that is not a Collection.
		List<SettingsItem> menuItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuKinds, 10));
		for (MenuKind menuKind : menuKinds) {
			// Every item shares the one publishSubject and lifecycleOwner passed in.
			menuItems.add(menuKind.create(context, settingsCache, billingRepository, adsRepository, signInCache, publishSubject, lifecycleOwner));
		}

		return menuItems;
	}

	/**
	 * The private constructor lets only the classes nested here extend it, so the set of kinds is
	 * closed. The kinds other than LanguageKind are singletons compared by identity; LanguageKind
	 * alone carries data and defines value equality.
	 */
	public static abstract class MenuKind {
		private MenuKind() {
		}

		/**
		 * Builds the row for this kind. Every implementation receives all the dependencies but
		 * uses only the ones it needs. lifecycleOwner may be null and is passed on only by the
		 * sign-in and restore-purchase rows.
		 */
		public abstract SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
				@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner);

		/**
		 * Maps a PremiumStatus to the purchased row's subtitle. NotPremium gives the empty string,
		 * and five undated premium states give the purchased text. States with dates run them
		 * through ContextHelper.formatDate into their resource string. Any PremiumStatus subclass
		 * not tested here throws NoWhenBranchMatchedException, so a new status type needs its own
		 * branch.
		 */
		@NonNull
		public final String describeStatus(@NonNull Context context, @NonNull PremiumStatus premiumStatus) {
			// Stays empty only for NotPremium; every other branch either assigns a text or throws.
			String description="";
			if (premiumStatus instanceof PremiumStatus.NotPremium) {
				// No status text for these
			} else if (premiumStatus instanceof PremiumStatus.LifetimePremium || premiumStatus instanceof PremiumStatus.SubscriptionPremium
					|| premiumStatus instanceof PremiumStatus.AcknowledgedLifetimePremium || premiumStatus instanceof PremiumStatus.LifetimePromotion
					|| premiumStatus instanceof PremiumStatus.PendingRenewal) {
				// Lifetime, subscription, acknowledged lifetime, lifetime promotion and pending
				// renewal share this one fixed text and show no date.
				description = context.getString(R.string.purchased);
			} else if (premiumStatus instanceof PremiumStatus.ActiveSubscription) {
				String string = context.getString(R.string.your_subscription_will_renew_on);
				PremiumStatus.ActiveSubscription renewing = (PremiumStatus.ActiveSubscription) premiumStatus;
				// The renewal date shown is the subscription's expire time, passed as the single
				// format argument; Arrays.copyOf only copies the one-element argument array.
				description = String.format(string, Arrays.copyOf(new Object[]{ContextHelper.formatDate(renewing.getExpireTime())}, 1));
			} else if (premiumStatus instanceof PremiumStatus.TemporaryPromotion) {
				String string = context.getString(R.string.will_expire);
				PremiumStatus.TemporaryPromotion expiring = (PremiumStatus.TemporaryPromotion) premiumStatus;
				// The temporary promotion and the canceled subscription branch below both use the
				// will_expire text, each with its own expire time.
				description = String.format(string, Arrays.copyOf(new Object[]{ContextHelper.formatDate(expiring.getExpireTime())}, 1));
			} else if (premiumStatus instanceof PremiumStatus.InGracePeriod) {
				String string = context.getString(R.string.in_grace_period);
				PremiumStatus.InGracePeriod gracePeriod = (PremiumStatus.InGracePeriod) premiumStatus;
				// The grace period has its own text, but its date comes from the same expire-time
				// field.
				description = String.format(string, Arrays.copyOf(new Object[]{ContextHelper.formatDate(gracePeriod.getExpireTime())}, 1));
			} else if (premiumStatus instanceof PremiumStatus.CanceledSubscription) {
				String string = context.getString(R.string.will_expire);
				PremiumStatus.CanceledSubscription cancelled = (PremiumStatus.CanceledSubscription) premiumStatus;
				description = String.format(string, Arrays.copyOf(new Object[]{ContextHelper.formatDate(cancelled.getExpireTime())}, 1));
			} else if (premiumStatus instanceof PremiumStatus.ActiveToPauseSubscription) {
				PremiumStatus.ActiveToPauseSubscription paused = (PremiumStatus.ActiveToPauseSubscription) premiumStatus;
				String value2 = null;
				// The pause date (the expire time) and the auto-resume time are nullable Numbers,
				// and longValue is called only after both null checks pass.
				Number pauseDate = paused.getExpireTime();
				if (pauseDate != null) {
					Number resumeDate = paused.getAutoResumeTime();
					if (resumeDate != null) {
						String string = context.getString(R.string.will_pause);
						// The pause date is the first format argument and the resume date the
						// second.
						value2 = String.format(string, Arrays.copyOf(new Object[]{ContextHelper.formatDate(pauseDate.longValue()), ContextHelper.formatDate(resumeDate.longValue())}, 2));
					}
				}

				// Without both dates the status reads as purchased
				description = value2 != null ? value2 : context.getString(R.string.purchased);
			} else if (premiumStatus instanceof PremiumStatus.PausedSubscription) {
				// A paused subscription without an auto-resume time falls back to the purchased
				// text, like the branch above.
				Number resumeDate2 = ((PremiumStatus.PausedSubscription) premiumStatus).getAutoResumeTime();
				String value3 = null;
				if (resumeDate2 != null) {
					long resumeDate = resumeDate2.longValue();
					String string = context.getString(R.string.on_pause);
					value3 = String.format(string, Arrays.copyOf(new Object[]{ContextHelper.formatDate(resumeDate)}, 1));
				}

				description = value3 != null ? value3 : context.getString(R.string.purchased);
			} else {
				throw new NoWhenBranchMatchedException();
			}

			return description;
		}

		/**
		 * Groups the two premium rows. buildFilteredMenuItems keeps exactly one of them:
		 * PurchasedKind for premium users and GetPremiumKind for everyone else.
		 */
		public static abstract class PremiumKind extends MenuKind {
			private PremiumKind() {
			}

			public static final class GetPremiumKind extends PremiumKind {
				public static final GetPremiumKind INSTANCE = new GetPremiumKind();

				private GetPremiumKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String firstText = context.getString(R.string.get_premium_user);
					String secondText = context.getString(R.string.choose_your_plan);
					// Fixed texts in white on the premium background drawable; this row reads no
					// billing state.
					int textColor = ContextCompat.getColor(context, R.color.colorWhite);
					return new PremiumRowItem(this, firstText, R.drawable.ic_premium_icon, secondText, R.drawable.premium_background, textColor, publishSubject);
				}
			}

			public static final class PurchasedKind extends PremiumKind {
				public static final PurchasedKind INSTANCE = new PurchasedKind();

				private PurchasedKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String firstText = context.getString(R.string.premium_user_purchased);
					// The subtitle string is computed once here from the status at build time, so
					// a status change needs a rebuild to show new text.
					PremiumStatus premiumStatus = billingRepository.getPremiumStatus();
					String secondText = describeStatus(context, premiumStatus);
					int textColor = ContextCompat.getColor(context, R.color.titleAndIconsColor);
					// Same PremiumRowItem shape as GetPremiumKind, but the background argument
					// here is a colour resource id, and the text uses the title-and-icons colour.
					return new PremiumRowItem(this, firstText, R.drawable.ic_advanced_icon, secondText, R.color.colorWhiteBackground, textColor, publishSubject);
				}
			}
		}

		/**
		 * Every kind in this group builds a HeaderItem with a localized title and no other state.
		 */
		public static abstract class PreferencesKind extends MenuKind {
			private PreferencesKind() {
			}

			public static final class MyAccountKind extends PreferencesKind {
				public static final MyAccountKind INSTANCE = new MyAccountKind();

				private MyAccountKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String itemTitle = context.getString(R.string.my_account);
					return new HeaderItem(this, itemTitle, publishSubject);
				}
			}

			public static final class FontSizeItemKind extends PreferencesKind {
				public static final FontSizeItemKind INSTANCE = new FontSizeItemKind();

				private FontSizeItemKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String itemTitle = context.getString(R.string.translator_font_size);
					return new HeaderItem(this, itemTitle, publishSubject);
				}
			}

			public static final class SpeakingRateKind extends PreferencesKind {
				public static final SpeakingRateKind INSTANCE = new SpeakingRateKind();

				private SpeakingRateKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String itemTitle = context.getString(R.string.speaking_rate);
					return new HeaderItem(this, itemTitle, publishSubject);
				}
			}

			public static final class EditorSettingsKind extends PreferencesKind {
				public static final EditorSettingsKind INSTANCE = new EditorSettingsKind();

				private EditorSettingsKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String itemTitle = context.getString(R.string.editor_settings);
					return new HeaderItem(this, itemTitle, publishSubject);
				}
			}

			public static final class FeedbackItemKind extends PreferencesKind {
				public static final FeedbackItemKind INSTANCE = new FeedbackItemKind();

				private FeedbackItemKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String itemTitle = context.getString(R.string.feedback);
					return new HeaderItem(this, itemTitle, publishSubject);
				}
			}

			/**
			 * First item of buildMenuItems; it does not appear in the main menu list.
			 */
			public static final class LanguagesKind extends PreferencesKind {
				public static final LanguagesKind INSTANCE = new LanguagesKind();

				private LanguagesKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String itemTitle = context.getString(R.string.languages);
					return new HeaderItem(this, itemTitle, publishSubject);
				}
			}
		}

		public static abstract class SignInKind extends MenuKind {
			private SignInKind() {
			}

			public static final class SignInItemKind extends SignInKind {
				public static final SignInItemKind INSTANCE = new SignInItemKind();

				private SignInItemKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					// getEmail must return non-null, since isEmpty is called on it directly.
					String email = signInCache.getEmail();
					// With an empty email the title is the your-email prompt and the button reads
					// login; otherwise the email is the title and the button reads logout.
					String itemTitle = email.isEmpty() ? context.getString(R.string.your_email) : email;
					String buttonTitle = context.getString(email.isEmpty() ? R.string.login : R.string.logout);
					return new LoginRowItem(this, itemTitle, buttonTitle, lifecycleOwner, publishSubject);
				}
			}
		}

		public static abstract class FontSizeKind extends MenuKind {
			private FontSizeKind() {
			}

			public static final class FontSizeSettingKind extends FontSizeKind {
				public static final FontSizeSettingKind INSTANCE = new FontSizeSettingKind();

				private FontSizeSettingKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String itemTitle = context.getString(R.string.translator_font_size);
					// The slider starts at the stored text size; its title reuses the
					// translator_font_size string of the FontSizeItemKind header.
					int fontSizePercent = settingsCache.getTextSize();
					return new TextSizeSliderItem(this, itemTitle, fontSizePercent, publishSubject);
				}
			}
		}

		public static abstract class EmptyItemKind extends MenuKind {
			private EmptyItemKind() {
			}

			public static final class BlankItemKind extends EmptyItemKind {
				public static final BlankItemKind INSTANCE = new BlankItemKind();

				private BlankItemKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					// Builds a SliderRowItem with an empty title, seeded from the stored speech
					// rate percent; in the main menu it follows the speaking-rate header.
					return new SliderRowItem(this, "", settingsCache.getSpeechRatePercent(), publishSubject);
				}
			}
		}

		public static abstract class CropKind extends MenuKind {
			private CropKind() {
			}

			public static final class CropFrameColorKind extends MenuKind.CropKind {
				public static final CropFrameColorKind INSTANCE = new CropFrameColorKind();

				private CropFrameColorKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String itemTitle = context.getString(R.string.crop_frame_color);
					// The row icon is the circle drawable of the border colour currently stored.
					int circleDrawable = settingsCache.getBorderColor().getCircleDrawable();
					return new IconRowItem(this, itemTitle, circleDrawable, publishSubject);
				}
			}
		}

		public static abstract class AutosaveKind extends MenuKind {
			private AutosaveKind() {
			}

			public static final class ImageAutosaveKind extends AutosaveKind {
				public static final ImageAutosaveKind INSTANCE = new ImageAutosaveKind();

				private ImageAutosaveKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String itemTitle = context.getString(R.string.image_autosave);
					// The switch starts in the stored autosave state.
					boolean enabled = settingsCache.isAutoSave();
					return new SwitchRowItem(this, itemTitle, enabled, publishSubject);
				}
			}
		}

		public static abstract class AppInfoKind extends MenuKind {
			private AppInfoKind() {
			}

			public static final class VersionKind extends AppInfoKind {
				public static final VersionKind INSTANCE = new VersionKind();

				private VersionKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String appName = ContextHelper.getAppName(context);
					String versionName = "4.9.41";
					// Joins the app name and the version literal as "%s, v %s"; for an app named
					// App this gives "App, v 4.9.41".
					String text = String.format("%s, v %s", Arrays.copyOf(new Object[]{appName, versionName}, 2));
					return new AppVersionItem(this, text, publishSubject);
				}
			}
		}

		public static abstract class FeedbackKind extends MenuKind {
			private FeedbackKind() {
			}

			public static final class FeedbackMailKind extends FeedbackKind {
				public static final FeedbackMailKind INSTANCE = new FeedbackMailKind();

				private FeedbackMailKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String itemTitle = context.getString(R.string.feedback);
					// The subtitle is the support contact text from resources, shown under the
					// feedback title.
					String supportMail = context.getString(R.string.support_mail);
					return new TextSubtextItem(this, itemTitle, supportMail, publishSubject);
				}
			}
		}

		/**
		 * Every kind here builds a plain TextRowItem, except RestorePurchaseKind, which builds a
		 * RestoreRowItem that also receives lifecycleOwner.
		 */
		public static abstract class SupportKind extends MenuKind {
			private SupportKind() {
			}

			public static final class RestorePurchaseKind extends SupportKind {
				public static final RestorePurchaseKind INSTANCE = new RestorePurchaseKind();

				private RestorePurchaseKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String value = context.getString(R.string.restore_purchase);
					// Shown only to non-premium users, because premium filtering removes it.
					return new RestoreRowItem(this, value, publishSubject, lifecycleOwner);
				}
			}

			public static final class CcpaSettingsKind extends SupportKind {
				public static final CcpaSettingsKind INSTANCE = new CcpaSettingsKind();

				private CcpaSettingsKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					// Kept in the main menu only for non-premium users in the CCPA consent region.
					String value = context.getString(R.string.ccpa_settings);
					return new TextRowItem(this, value, publishSubject);
				}
			}

			public static final class OfflineTranslationKind extends SupportKind {
				public static final OfflineTranslationKind INSTANCE = new OfflineTranslationKind();

				private OfflineTranslationKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					// Shown only to premium users; buildFilteredMenuItems drops it for others.
					String value = context.getString(R.string.offline_translation);
					return new TextRowItem(this, value, publishSubject);
				}
			}

			/**
			 * This kind and the four after it differ only in their title string.
			 */
			public static final class HelpKind extends SupportKind {
				public static final HelpKind INSTANCE = new HelpKind();

				private HelpKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String value = context.getString(R.string.help);
					return new TextRowItem(this, value, publishSubject);
				}
			}

			public static final class TellFriendKind extends SupportKind {
				public static final TellFriendKind INSTANCE = new TellFriendKind();

				private TellFriendKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String value = context.getString(R.string.tell_a_friend);
					return new TextRowItem(this, value, publishSubject);
				}
			}

			public static final class RateAppKind extends SupportKind {
				public static final RateAppKind INSTANCE = new RateAppKind();

				private RateAppKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String value = context.getString(R.string.rate_this_app);
					return new TextRowItem(this, value, publishSubject);
				}
			}

			public static final class PrivacyPolicyKind extends SupportKind {
				public static final PrivacyPolicyKind INSTANCE = new PrivacyPolicyKind();

				private PrivacyPolicyKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String value = context.getString(R.string.privacy_policy);
					return new TextRowItem(this, value, publishSubject);
				}
			}

			public static final class EulaKind extends SupportKind {
				public static final EulaKind INSTANCE = new EulaKind();

				private EulaKind() {
				}

				@Override
				public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
						@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
					String value = context.getString(R.string.eula);
					return new TextRowItem(this, value, publishSubject);
				}
			}
		}

		/**
		 * The only kind with per-instance data. buildMenuItems creates a new one for each listed
		 * language, so it has no INSTANCE singleton.
		 */
		public static final class LanguageKind extends MenuKind {
			private final LanguageModel languageInfo;

			public LanguageKind(@NonNull LanguageModel languageInfoApp) {
				this.languageInfo = languageInfoApp;
			}

			@Override
			public SettingsItem create(@NonNull Context context, @NonNull AppSettings settingsCache, @NonNull BillingRepository billingRepository,
					@NonNull AdsRepository adsRepository, @NonNull SignInCache signInCache, @NonNull PublishSubject<SettingsAction> publishSubject, @Nullable ObservableBoolean lifecycleOwner) {
				// The row label is the model's name; the full model stays reachable through
				// getLanguageInfo.
				String name = languageInfo.getName();
				return new LanguageRowItem(this, name, publishSubject);
			}

			@NonNull
			public final LanguageModel getLanguageInfo() {
				return languageInfo;
			}

			/**
			 * Returns true at once for the same object. Otherwise two kinds are equal when the
			 * other object is a LanguageKind with an equal model, so kinds for the same language
			 * can stand in for each other in lists and sets.
			 */
			@Override
			public boolean equals(@Nullable Object other) {
				if (this != other) {
					if (!(other instanceof LanguageKind)) {
						return false;
					}

					if (!Intrinsics.areEqual(languageInfo, ((LanguageKind) other).languageInfo)) {
						return false;
					}
				}

				return true;
			}

			@Override
			public int hashCode() {
				// Delegates to the model so the hash agrees with equals; languageInfo comes from
				// the constructor's non-null parameter.
				return languageInfo.hashCode();
			}

			@NonNull
			@Override
			public String toString() {
				// Debug text that embeds the model's own toString.
				return "Language(languageInfoApp=" + languageInfo + ")";
			}
		}
	}
}
