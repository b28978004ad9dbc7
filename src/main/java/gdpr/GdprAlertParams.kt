package gdpr

import com.peldatec.scanandtranslate.data.ads.AdsRepository

/**
 * What MainActivity hands to GdprAlert.show (written from that call): the ads repository's
 * request to ask for consent, which takes the user's answer back.
 */
data class GdprAlertParams(val action: AdsRepository.GdprAction)
