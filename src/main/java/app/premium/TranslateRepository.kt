/*
 * Turns a translation request into a Flow of Result values, choosing between online providers and
 * an on-device translator based on network state. The public executeTranslate emits Result.Empty
 * first, then, for one prompt reason, calls the private executeTranslate and emits its result.
 * When online, identical source and target codes short-circuit; otherwise three provider functions
 * are tried in order until one succeeds. When offline, only premium users whose two languages both
 * have AVAILABLE offline packages reach the router's Firebase request, and every other case maps
 * to a specific failure. Failures from each online provider are reported to the analytics logger.
 */
package app.premium

import app.analytics.AnalyticsLogger
import app.billing.error.BillingError
import app.billing.error.NetworkState
import app.billing.error.Result
import app.billing.error.networkError
import app.billing.error.unknownError
import app.language.LanguageModel
import app.translation.TranslateResult
import app.translation.TranslateRouter
import billing.BillingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds only read-only references; network state and premium status are read again on every call,
 * so the same arguments can take different paths.
 */
class TranslateRepository(
    private val translateHandler: TranslateRouter,
    private val billingRepository: BillingRepository,
    private val appCenterEventUtils: AnalyticsLogger
) {
    suspend fun executeTranslate(
        inputLanguage: LanguageModel,
        outputLanguage: LanguageModel,
        input: String,
        reason: PremiumPromptReason
    ): Flow<Result<TranslateResult>> {
        // The flow is cold: nothing runs until it is collected, including the Empty emission, and
        // each new collection repeats the whole translation.
        return flow {
            // Collectors always receive Result.Empty first; for any reason other than the one
            // below, it is also the only value.
            emit(Result.Empty)

            // Only this reason leads to an actual translation; any other ends the flow here
            if (reason == PremiumPromptReason.FOR_DIFFERENT_PREMIUM_STATUS) {
                val result = executeTranslate(inputLanguage, outputLanguage, input)

                // A Success whose translatedText is null or empty is still emitted, just not
                // logged.
                if (result is Result.Success) {
                    // Log the event only when the translated text is not empty
                    if (result.data.translatedText.orEmpty().isNotEmpty()) {
                        appCenterEventUtils.logTranslateSuccess(
                            inputLanguage.iso6391Code,
                            outputLanguage.iso6391Code
                        )
                    }
                }

                emit(result)
            }
        }
    }

    private suspend fun executeTranslate(
        inputLanguage: LanguageModel,
        outputLanguage: LanguageModel,
        input: String
    ): Result<TranslateResult> {
        // Connectivity picks the path once per call; a failed online attempt never falls back to
        // the on-device path.
        return if (NetworkState.instance.isNetworkConnected) {
            // Equal codes skip every provider: en to en returns the input text unchanged, tagged
            // en, and logs no failure. Offline, the same pair still goes through the premium and
            // package checks.
            if (inputLanguage.iso6391Code == outputLanguage.iso6391Code) {
                Result.Success(TranslateResult(input, inputLanguage.iso6391Code))
            } else {
                // The order matters: the free request runs first, the paid one only after it
                // fails, and the third provider runs last.
                executeOnlineTranslate(
                    inputLanguage, outputLanguage, input, listOf(
                        ::executeFreeMicrosoftTranslate,
                        ::executePaidMicrosoftTranslate,
                        ::executeLingvanexTranslate
                    )
                )
            }
        } else {
            executeOnDeviceTranslate(inputLanguage, outputLanguage, input)
        }
    }

    private suspend fun executeOnlineTranslate(
        inputLanguage: LanguageModel,
        outputLanguage: LanguageModel,
        input: String,
        providerList: List<suspend (LanguageModel, LanguageModel, String) -> Result<TranslateResult>>
    ): Result<TranslateResult> {
        // Returns the first Success. Failures from earlier providers are discarded, so if all
        // three fail, the caller sees only the third provider's error.
        providerList.forEach { provider ->
            val result = provider(inputLanguage, outputLanguage, input)
            if (result is Result.Success) {
                return result
            } else if (provider == providerList.last()) {
                return result
            }
        }

        // Reached only when the provider list is empty
        return unknownError
    }

    private suspend fun executeFreeMicrosoftTranslate(
        inputLanguage: LanguageModel,
        outputLanguage: LanguageModel,
        input: String
    ): Result<TranslateResult> {
        val result = translateHandler
            .translate(
                TranslateRouter.TranslateRequest.MicrosoftRequest(
                    inputLanguage.iso6391Code,
                    outputLanguage.iso6391Code,
                    input,
                    true
                )
            )

        if (result is Result.Failure) {
            // Only Failure results are logged; a Success passes through untouched.
            trackFreeSuccess(result = result)
        }

        return result
    }

    /**
     * Forwards the failure's code and message to the logger's free-request error event.
     */
    private fun trackFreeSuccess(result: Result.Failure) {
        appCenterEventUtils.logFreeMicrosoftError(
            result.error.code,
            result.error.message
        )
    }

    private suspend fun executePaidMicrosoftTranslate(
        inputLanguage: LanguageModel,
        outputLanguage: LanguageModel,
        input: String
    ): Result<TranslateResult> {
        val result = translateHandler
            .translate(
                TranslateRouter.TranslateRequest.MicrosoftRequest(
                    inputLanguage.iso6391Code,
                    outputLanguage.iso6391Code,
                    input,
                    false
                )
            )

        if (result is Result.Failure) {
            // Same pattern as the free request, but the request flag is false and the logger event
            // differs.
            trackPaidSuccess(result = result)
        }

        return result
    }

    private fun trackPaidSuccess(result: Result.Failure) {
        appCenterEventUtils.logPaidMicrosoftTranslateError(
            result.error.code,
            result.error.message
        )
    }

    private suspend fun executeLingvanexTranslate(
        inputLanguage: LanguageModel,
        outputLanguage: LanguageModel,
        input: String
    ): Result<TranslateResult> {
        // This provider is addressed by fullCode, whereas the other requests use iso6391Code.
        val result = translateHandler.translate(
            TranslateRouter.TranslateRequest.LingvanexRequest(
                inputLanguage.fullCode,
                outputLanguage.fullCode,
                input
            )
        )

        // Because this is the last provider, its Failure is the one returned to the caller after
        // being logged.
        if (result is Result.Failure) {
            trackLingvanexSuccess(result = result)
        }

        return result
    }

    private fun trackLingvanexSuccess(result: Result.Failure) {
        appCenterEventUtils.logLingvanexTranslateError(
            result.error.code,
            result.error.message
        )
    }

    private suspend fun executeOnDeviceTranslate(
        inputLanguage: LanguageModel,
        outputLanguage: LanguageModel,
        input: String
    ): Result<TranslateResult> {
        // Non-premium users get networkError, since this path is reached only when there is no
        // connection.
        return if (billingRepository.isPremium()) {
            if (inputLanguage.hasOfflineCode() && outputLanguage.hasOfflineCode()) {
                // Both packages must be AVAILABLE; any other status on either side gives
                // MissingOfflineLanguagePackages.
                if (inputLanguage.offlineStatus == LanguageModel.OfflineStatus.AVAILABLE
                    &&
                    outputLanguage.offlineStatus == LanguageModel.OfflineStatus.AVAILABLE) {
                    translateHandler.translate(
                        TranslateRouter.TranslateRequest.FirebaseRequest(
                            inputLanguage.iso6391Code,
                            outputLanguage.iso6391Code,
                            input
                        )
                    )
                } else {
                    Result.Failure(
                        error = BillingError.MissingOfflineLanguagePackages()
                    )
                }
            }
            else {
                // If neither language has an offline code, the error names the input language,
                // because it is checked first.
                if (inputLanguage.hasOfflineCode().not()) {
                    Result.Failure(
                        error = BillingError.UnavailableOfflineLanguagePackages(null, null, inputLanguage.nameRes, inputLanguage.name)
                    )
                } else {
                    Result.Failure(
                        error = BillingError.UnavailableOfflineLanguagePackages(null, null, outputLanguage.nameRes, outputLanguage.name)
                    )
                }
            }
        } else {
            networkError
        }
    }
}
