/*
 * Runs text recognition on a bitmap and streams the outcome as Result values. It picks between an
 * online request, on-device recognition, attempt-limited runs and a paid remote path, based on
 * premium status, connectivity, the language's placeholder and offline flags and the paid gate.
 * executeOcr emits Result.Empty first, then routes through an inner flow whose results are
 * checked: a success with blank text becomes a failure, and other successes are logged to
 * analytics. Attempt-limited paths read attempts before running and consume them only after a
 * successful recognition.
 */
package app.ocr

import android.graphics.Bitmap
import app.analytics.AnalyticsLogger
import app.attempts.mapping.AttemptsRepository
import app.billing.error.BillingError
import app.billing.error.NetworkState
import app.billing.error.Result
import app.billing.error.networkError
import app.language.LanguageModel
import app.language2.LanguageRepository
import app.state.PaidOcrGate
import billing.BillingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import v4.OcrHandler
import v4.OcrHandler.OcrRequest.OfflineRequest
import v4.OcrHandler.OcrRequest.OnlineRequest
import v4.OcrResult

class OcrRepository(
    private val ocrHandler: OcrHandler,
    private val billingRepository: BillingRepository,
    private val appCenterEventUtils: AnalyticsLogger,
    private val attemptsRepository: AttemptsRepository,
    private val appRepository: PaidOcrGate,
    private val allLanguagesList: LanguageRepository
) {

    // executes complete OCR flow | handles paid/non-paid, online/offline, etc scenarios
    suspend fun executeOcr(
        language: LanguageModel,
        bitmap: Bitmap
    ): Flow<Result<OcrResult>> = flow {
        // Emitted before any branch is checked, so collectors see it even when the chosen branch
        // ends in a failure.
        emit(Result.Empty)

        flow<Result<OcrResult>> {
            // Branches are tested top to bottom and the first match wins. For example, non-premium
            // and offline gives networkError whatever the language, so the later non-premium
            // branches only run with a connection. Premium with a placeholder language goes online
            // even when offline, and executeOnlineOcr then emits networkError itself.
            if (!billingRepository.isPremium() && !NetworkState.instance.isNetworkConnected) emit(networkError)
            else if (language.isPlaceholder && billingRepository.isPremium()) executeOnlineOcr(language, bitmap).collect { emit(it) }
            else if (language.isPlaceholder && !billingRepository.isPremium()) executeOcrWithAttempts { executeOnlineOcr(language, bitmap) }.collect { emit(it) }
            else if (billingRepository.isPremium() && NetworkState.instance.isNetworkConnected) executeOnlineOcr(language, bitmap).collect { emit(it) }
            else if (billingRepository.isPremium() && !NetworkState.instance.isNetworkConnected && !language.isOfflineOcr) emit(Result.Failure(BillingError.UnavailableOfflineLanguagePackages(null, null, language.nameRes, language.name)))
            else if (billingRepository.isPremium()) executeOfflineOcr(bitmap).collect { emit(it) }

            // non-premium:

            else if (appRepository.shouldShowPaidOcr()) executePaidRemoteOcr(language, bitmap).collect { emit(it) }
            else if (!language.isOfflineOcr) executeOcrWithAttempts { executeOnlineOcr(language, bitmap) }.collect { emit(it) }
            else executeOcrWithAttempts { executeOnlineOcrIfOfflineError(language, bitmap) }.collect { emit(it) }
        }.collect { result ->
            if (result is Result.Success) {
                val text = result.data.text
                // A success with null or blank text becomes a failure, and language usage is then
                // not tracked.
                if (text.isNullOrBlank()) {
                    emit(Result.Failure(BillingError.EmptyOcrTextResultError()))
                    return@collect
                }

                trackLanguageUsage(language)
            }
            emit(result)
        }
    }

    /**
     * Attempts are consumed only after a successful recognition. If consuming fails, the
     * recognized result is dropped and the consume error is emitted in its place. Results from
     * ocrFlow that are neither Success nor Failure are not passed on, and if getAttempts returns
     * neither, the flow emits nothing.
     */
    private fun executeOcrWithAttempts(ocrFlow: () -> Flow<Result<OcrResult>>): Flow<Result<OcrResult>> = flow {
        val attempts = attemptsRepository.getAttempts()

        if (attempts is Result.Success) {
            ocrFlow().collect { ocrResult ->
                when (ocrResult) {
                    is Result.Success -> {
                        val consumedResult = attemptsRepository.consumeAttempts()
                        when (consumedResult) {
                            is Result.Success -> emit(ocrResult)
                            is Result.Failure -> emit(Result.Failure(consumedResult.error))
                            else -> {}
                        }
                    }
                    is Result.Failure -> emit(ocrResult)
                    else -> {}
                }
            }
        }

        // When reading attempts fails, ocrFlow is never invoked.
        if (attempts is Result.Failure) emit(Result.Failure(attempts.error))
    }

    /**
     * Recognition runs only when the flow is collected, and the flow emits exactly one result.
     */
    private fun executeOfflineOcr(bitmap: Bitmap): Flow<Result<OcrResult>> = flow {
        emit(
            ocrHandler.recognize(
                OfflineRequest(bitmap = bitmap)
            )
        )
    }

    private fun executeOnlineOcr(
        language: LanguageModel,
        bitmap: Bitmap
    ): Flow<Result<OcrResult>> = flow {
        // Connectivity is checked at collection time, so when offline no request is built and the
        // second language is never read.
        if (!NetworkState.instance.isNetworkConnected) {
            emit(networkError)
            return@flow
        }

        // The repository's second language becomes the targetLanguageCode of the online request.
        val targetLanguage = allLanguagesList.getSecondLanguage()

        android.util.Log.d(
            "mylog Combined",
            "executeOnlineOcr called with:"
        )
        android.util.Log.d(
            "mylog Combined",
            "  Source language: ${language.name} (${language.iso6391Code})"
        )
        android.util.Log.d(
            "mylog Combined",
            "  Target language: ${targetLanguage.name} (${targetLanguage.iso6391Code})"
        )
        android.util.Log.d(
            "mylog Combined",
            "  Is auto-detect: ${language.isPlaceholder}"
        )

        emit(
            ocrHandler.recognize(
                OnlineRequest(
                    bitmap = bitmap,
                    sourceLanguageCode = language.iso6391Code,
                    targetLanguageCode = targetLanguage.iso6391Code,
                    isExperimental = language.isExperimentalLanguage
                )
            )
        )
    }

    private fun executeOnlineOcrIfOfflineError(
        language: LanguageModel,
        bitmap: Bitmap
    ): Flow<Result<OcrResult>> = flow {

        // Any offline result other than Success, including Empty, triggers an online attempt, and
        // that attempt may still emit networkError.
        executeOfflineOcr(bitmap).collect { result ->
            if (result is Result.Success) emit(result)
            else executeOnlineOcr(language, bitmap).collect { emit(it) }
        }
    }

    private suspend fun executePaidRemoteOcr(
        language: LanguageModel,
        imageForOcr: Bitmap
    ): Flow<Result<OcrResult>> = flow {
        // The paid count rises only on a success that also passed attempt consumption. The
        // blank-text check in executeOcr runs later, so a blank success is still counted.
        executeOcrWithAttempts { executeOnlineOcr(language, imageForOcr) }.collect { result ->
            if (result is Result.Success) {
                appRepository.incrementPaidOcrCount()
            }

            emit(result)
        }
    }

    private fun trackLanguageUsage(language: LanguageModel) {
        // Placeholder languages log an autodetect event instead of a language code.
        when (language.isPlaceholder) {
            true -> appCenterEventUtils.logAutodetect()
            false -> appCenterEventUtils.logRecognitionSuccess(language.iso6391Code)
        }
    }

}
