package gdpr;

/**
 * The user's GDPR consent status, stored by name in consent.store.ConsentPreferences
 * ("user_gdpr_status"); UNKNOWN until a status has been stored.
 */
public enum GdprStatus {
    UNKNOWN,
    // the two answers of the GDPR alert (stored by AdsRepository.Action.ShowGdprAlert.onResult)
    ACCEPTED,
    DECLINED
}
