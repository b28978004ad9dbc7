/*
 * Tracks and spends usage attempts and bonus cycles. On every call it chooses between the server
 * and the on-device limiter by checking whether the sign-in cache holds a non-empty token. Remote
 * paths check the network first, call the request handler, log an analytics event for each outcome
 * and turn the responses into domain results through small mapper objects. For purchases,
 * addAndConsumeAttempts adds attempts on the server through an inner flow, and
 * AddAndConsumeCollector verifies the purchase only after the server accepts it. The only shared
 * mutable state is the consumption-pending flag in attemptsCache, which consumeCycles raises and
 * which is cleared only when a cycle is actually spent.
 */
package app.attempts.mapping

import app.analytics.AnalyticsLogger
import billing.BillingRepository
import cache.AttemptsCache
import com.android.billingclient.api.Purchase
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsAndCyclesConsumeResponse
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsInfoResponse
import app.billing.error.BillingError.NoFreeAttemptsLeftError
import app.billing.error.NetworkState
import app.billing.error.Result
import app.billing.error.mapResult
import app.billing.error.networkError
import app.billing.error.unknownError
import app.billing.error.validationError
import app.attempts2.AttemptsCyclesResult
import app.attempts2.AttemptsResult
import app.attempts2.ConsumeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.quota.AttemptLimiter
import app.quota.model.AttemptResult
import attempts.AttemptsRequestsHandler
import signin.SignInCache

/**
 * Keeps no fields that change. Routing is decided again by the token on each public call, so
 * signing in or out switches between server and local paths with no reset step.
 */
class AttemptsRepository(

    private val signInCache: SignInCache,
    private val attemptsRequestsHandler: AttemptsRequestsHandler,
    private val attemptsCache: AttemptsCache,
    private val localAttemptsRepository: AttemptLimiter,
    private val appCenterEventUtils: AnalyticsLogger,
    private val billingRepository: BillingRepository
) {

    // ===== Public API =====
    suspend fun addAndConsumeAttempts(purchase: Purchase): Flow<Result<AttemptsResult>> = flow {
        // Downstream gets Empty first as a start marker. The inner flow also begins with its own
        // Empty, but the collector drops it, so only this one Empty reaches the caller before the
        // real result.
        emit(Result.Empty)

        // сперва добавляем попытки на сервере
        val addAdditionalAttemptsFlow = addAdditionalAttempts(purchase)

        // при успешном добавлении подтверждаем покупку и отдаём результат
        addAdditionalAttemptsFlow.collect(AddAndConsumeCollector(this@AttemptsRepository, purchase, this))
    }


    /**
     * Only the local path logs here, and only on success. The remote path does its own logging
     * inside consumeAttemptsRemote.
     */
    suspend fun consumeAttempts(): Result<ConsumeResult> {
        // авторизованный пользователь списывает попытку на сервере
        if (signInCache.getToken().isNotEmpty()) {
            return consumeAttemptsRemote()
        }

        // без авторизации обрабатываем локально
        val result = resolveLocal { localAttemptsRepository.tryUseAttempt() }
        if (result is Result.Success) {
            appCenterEventUtils.logAttemptsConsumeClient()
        }
        return result
    }


    suspend fun consumeCycles(): Result<ConsumeResult> {
        // The flag is raised before either path runs. It is cleared only when a cycle is really
        // spent: a local success below, or a positive amount in consumeCyclesRemote. A network
        // error, server failure, refusal or zero amount leaves it true.
        setConsumptionPending(true)

        if (signInCache.getToken().isNotEmpty()) {
            return consumeCyclesRemote()
        }

        val result = resolveLocal { localAttemptsRepository.tryUseExtraAttempt() }
        if (result is Result.Success) {
            setConsumptionPending(false)
            appCenterEventUtils.logCyclesConsumeClient()
        }
        return result
    }

    /**
     * A signed-in user gets counts from the server, which may replay the last purchase first.
     * Otherwise the counts come from the local limiter status.
     */
    suspend fun getAttempts(): Result<AttemptsResult> {
        return if (signInCache.getToken().isNotEmpty()) {
            getRemoteAttempts()
        } else {
            getLocalAttempts()
        }
    }

    suspend fun getAttemptsCycles(): Result<AttemptsCyclesResult> {

        // Unlike getAttempts, the local branch here never fails, even when nothing remains.
        return if (signInCache.getToken().isNotEmpty()) {
            getRemoteAttemptsCycles()
        } else {
            getLocalCycles()
        }
    }

    /**
     * Writes straight through to the cache. consumeCycles also calls it, so callers and this class
     * share the same flag.
     */
    fun setConsumptionPending(value: Boolean) {
        attemptsCache.setConsumptionPending(value)
    }

    /**
     * Turns add-attempts results into the caller's flow. A failure is logged and passed on with
     * its original error. A success starts purchase verification, and then emits the mapped add
     * response. A failed verification is logged and replaced by unknownError. Empty from either
     * step emits nothing.
     */
    private class AddAndConsumeCollector(
        private val repository: AttemptsRepository,
        private val purchase: Purchase,
        private val collector: FlowCollector<Result<AttemptsResult>>
    ) : FlowCollector<Result<AttemptsInfoResponse>> {

        /**
         * Values from the inner flow are handled one at a time. collector.emit suspends until
         * downstream finishes, so verification of a later value cannot overlap an earlier one.
         */
        override suspend fun emit(value: Result<AttemptsInfoResponse>) {
            handleAddResult(value)
        }

        private suspend fun handleAddResult(value: Result<AttemptsInfoResponse>) {
            when (value) {
                is Result.Failure -> {
                    repository.appCenterEventUtils.logPurchaseAmountsPostError(
                        value.error.code,
                        value.error.message
                    )
                    collector.emit(Result.Failure(value.error))
                }

                is Result.Success -> {
                    // Verification runs only after the server has accepted the purchase, so a
                    // rejected or failed add never reaches billingRepository.verifyPurchase.
                    when (val checkResult = repository.checkPurchase(purchase)) {
                        is Result.Success -> {
                            // The attempts emitted come from the server's add response. The
                            // verification result only selects this branch, and its data is not
                            // used.
                            collector.emit(
                                value.mapResult(AddAndConsumeResultMapper)
                            )
                        }

                        is Result.Failure -> {
                            repository.appCenterEventUtils.logPurchaseAmountsConsumeError(
                                checkResult.error.code,
                                checkResult.error.message
                            )
                            collector.emit(unknownError)
                        }

                        is Result.Empty -> Unit
                    }
                }

                is Result.Empty -> Unit
            }
        }
    }

    // ===== Private API =====
    private suspend fun checkPurchase(purchase: Purchase) = billingRepository.verifyPurchase(purchase)


    /**
     * Emits Empty, then exactly one of networkError, validationError or the server response. The
     * offline check comes first, so a device that is both offline and signed out gets
     * networkError.
     */
    private suspend fun addAdditionalAttempts(purchase: Purchase): Flow<Result<AttemptsInfoResponse>> =
        flow {
            emit(Result.Empty)

            if (!NetworkState.instance.isNetworkConnected) {
                emit(networkError)
                return@flow
            }

            // This is the only token check on the purchase path, because addAndConsumeAttempts
            // does not route by sign-in state itself.
            if (signInCache.getToken().isEmpty()) {
                emit(validationError)
                return@flow
            }

            emit(
                attemptsRequestsHandler.addAdditionalAttempts(
                    purchase.originalJson,
                    purchase.signature,
                    2
                )
            )
        }

    /**
     * Runs the limiter action, then builds amounts from attemptStatus read after the call, so the
     * returned counts already include the spend. An action with isAllowed false always yields
     * unknownError.
     */
    private fun resolveLocal(
        attempt: () -> AttemptResult
    ): Result<ConsumeResult> {
        val result = attempt()

        localAttemptsRepository.attemptStatus.remainingAttempts

        return when {
            result.isAllowed -> {
                Result.Success(result.toConsumableAmountsFromLocal(localAttemptsRepository.attemptStatus))
            }

            else -> {
                unknownError
            }
        }
    }


    private fun getLocalAttempts(): Result<AttemptsResult> {
        val result = localAttemptsRepository.attemptStatus
        return when {
            // Zero or negative remaining counts fail. For example, remainingAttempts 0 gives
            // NoFreeAttemptsLeftError and 1 gives Success.
            result.remainingAttempts < 1 -> Result.Failure(NoFreeAttemptsLeftError())
            else -> Result.Success(result.toAttemptsInfoFromLocal())                            // AttemptsResult
        }
    }


    private fun getLocalCycles(): Result<AttemptsCyclesResult> {
        // Always Success. Zero remaining cycles are not treated as an error here.
        return Result.Success(localAttemptsRepository.attemptStatus.toFreeAttemptsInfoFromLocal())
    }


    /**
     * If billing still holds a last purchase, it is sent to the server again through the add call
     * instead of a plain info query, so the counts returned include what that purchase grants.
     * Both branches end in mapAttemptsInfo.
     */
    private suspend fun getRemoteAttempts(): Result<AttemptsResult> {
        if (!NetworkState.instance.isNetworkConnected) return networkError

        val purchase = billingRepository.getLastPurchase()

        if (purchase == null) {
            appCenterEventUtils.logAttemptsCanConsumeServer()
            val attemptsInfoResult = attemptsRequestsHandler.getAttemptsInfo()
            return mapAttemptsInfo(attemptsInfoResult)                                                  // AttemptsResult
        } else {
            val attemptsInfoResult =
                attemptsRequestsHandler.addAdditionalAttempts(
                    purchase.originalJson,
                    purchase.signature,
                    2
                )
            // This when only causes side effects. The server result itself goes unchanged into
            // mapAttemptsInfo, which logs a Failure again under the can-consume error event.
            when (attemptsInfoResult) {
                is Result.Empty -> {
                    Unit
                }

                is Result.Failure -> {
                    appCenterEventUtils.logPurchaseAmountsOcrPostError(
                        attemptsInfoResult.error.code,
                        attemptsInfoResult.error.message
                    )
                }

                is Result.Success -> {
                    // The verification result is ignored. The attempts shown depend only on the
                    // server's add response.
                    billingRepository.verifyPurchase(purchase)
                }
            }
            return mapAttemptsInfo(attemptsInfoResult)                                                  // AttemptsResult
        }
    }



    /**
     * A server Failure is logged with its code and message but returned as unknownError, so the
     * caller loses the original error. Empty is passed through.
     */
    private suspend fun getRemoteAttemptsCycles(): Result<AttemptsCyclesResult> {
        if (!NetworkState.instance.isNetworkConnected) {
            return networkError
        }

        val attemptsInfoResult = attemptsRequestsHandler.getAttemptsInfo()
        // Logged after the request returns, whereas getRemoteAttempts logs its can-consume event
        // before querying.
        appCenterEventUtils.logCyclesCanConsumeServer()
        return when (attemptsInfoResult) {
            is Result.Success -> {
                appCenterEventUtils.logCyclesCanConsumeServerSuccess()
                attemptsInfoResult.mapResult(CyclesInfoMapper)                                          // AttemptsCyclesResult
            }

            is Result.Failure -> {
                appCenterEventUtils.logCyclesCanConsumeServerError(
                    attemptsInfoResult.error.code,
                    attemptsInfoResult.error.message
                )
                unknownError
            }

            is Result.Empty -> {
                attemptsInfoResult
            }
        }
    }

    /**
     * A server success is accepted only when amountConsumed is positive. A null, negative or zero
     * amount each logs its own event and returns unknownError. For example, amountConsumed 1 maps
     * to a ConsumeResult, and 0 logs the zero event and fails. A server Failure keeps its original
     * error.
     */
    private suspend fun consumeAttemptsRemote(): Result<ConsumeResult> {

        if (!NetworkState.instance.isNetworkConnected) return networkError
        appCenterEventUtils.logAttemptsConsumeServer()

        val serverResult = attemptsRequestsHandler.consumeAttempts()
        return when (serverResult) {
            is Result.Success -> {
                val amounts = serverResult.data.responseData.amountConsumed
                when {
                    amounts == null -> {
                        appCenterEventUtils.logAttemptsConsumeServerError(-666, "null amounts consumed blyad")
                        unknownError
                    }

                    amounts < 0 -> {
                        appCenterEventUtils.logAttemptsConsumeServerError(-666, "amounts consumed < 0 blyad")
                        unknownError
                    }

                    amounts == 0 -> {
                        // сервер ничего не списал
                        appCenterEventUtils.logAttemptsConsumeServerZero()
                        unknownError
                    }

                    else -> {
                        appCenterEventUtils.logAttemptsConsumeServerSuccess()
                        serverResult.mapResult(ConsumeAttemptsMapper)
                    }
                }
            }

            is Result.Failure -> {
                appCenterEventUtils.logAttemptsConsumeServerError(serverResult.error.code, serverResult.error.message)
                Result.Failure(serverResult.error)
            }

            is Result.Empty -> serverResult
        }
    }


    /**
     * Same checks as consumeAttemptsRemote, using the bonus-cycle request and cycle events. The
     * pending flag raised in consumeCycles is cleared only in the positive-amount branch.
     */
    private suspend fun consumeCyclesRemote(): Result<ConsumeResult> {

        if (!NetworkState.instance.isNetworkConnected) return networkError
        appCenterEventUtils.logCyclesConsumeServer()

        val result = attemptsRequestsHandler.consumeBonusCycle()
        return when (result) {
            is Result.Success -> {
                val am = result.data.responseData.amountConsumed
                when {
                    am == null -> {
                        appCenterEventUtils.logCyclesConsumeServerError(-666, "null amounts consumed blyad")
                        unknownError
                    }

                    am < 0 -> {
                        appCenterEventUtils.logCyclesConsumeServerError(-666, "amounts consumed < 0 blyad")
                        unknownError
                    }

                    am == 0 -> {
                        appCenterEventUtils.logCyclesConsumeServerZero()
                        unknownError
                    }

                    else -> {
                        // The flag is cleared before mapping, so once a positive amount arrives it
                        // stays cleared whatever the caller does with the result.
                        attemptsCache.setConsumptionPending(false)
                        appCenterEventUtils.logCyclesConsumeServerSuccess()
                        result.mapResult(ConsumeCyclesMapper)
                    }
                }
            }

            is Result.Failure -> {
                appCenterEventUtils.logCyclesConsumeServerError(result.error.code, result.error.message)
                Result.Failure(result.error)
            }

            is Result.Empty -> {
                result
            }
        }
    }

    // ===== Private MAPPING =====

    private fun mapAttemptsInfo(result: Result<AttemptsInfoResponse>): Result<AttemptsResult> {
        // A positive attempts count means success. Zero gives NoFreeAttemptsLeftError without a
        // log event, and a negative count logs an error and gives unknownError. For example, a
        // count of 5 logs success and maps, and 0 reports no attempts left.
        return when (result) {
            is Result.Success -> {

                val attemptsCount = result.data.responseData.getAttemptsCount()
                when {
                    attemptsCount < 0 -> {
                        appCenterEventUtils.logAttemptsCanConsumeServerError(-666, "attempts count < 0 blyad")
                        unknownError
                    }

                    attemptsCount == 0 -> {
                        Result.Failure(NoFreeAttemptsLeftError())
                    }

                    else -> {
                        appCenterEventUtils.logAttemptsCanConsumeServerSuccess()
                        result.mapResult(AttemptsCountMapper)
                    }
                }
            }

            is Result.Failure -> {
                appCenterEventUtils.logAttemptsCanConsumeServerError(result.error.code, result.error.message)
                Result.Failure(result.error)
            }

            Result.Empty -> Result.Empty
        }
    }

    /**
     * Same conversion as AttemptsCountMapper, but used only by the purchase collector.
     */
    private object AddAndConsumeResultMapper : (AttemptsInfoResponse) -> AttemptsResult {
        override fun invoke(it: AttemptsInfoResponse): AttemptsResult {
            return it.toAttemptsInfo()
        }
    }

    // ===== Private Mappers =====
    private object AttemptsCountMapper : (AttemptsInfoResponse) -> AttemptsResult {
        override fun invoke(attemptsInfoResponse: AttemptsInfoResponse): AttemptsResult {
            return attemptsInfoResponse.toAttemptsInfo()
        }
    }

    /**
     * Uses toFreeAttemptsInfo, so the cycles view of the same info response differs from the
     * attempts view.
     */
    private object CyclesInfoMapper : (AttemptsInfoResponse) -> AttemptsCyclesResult {
        override fun invoke(attemptsInfoResponse: AttemptsInfoResponse): AttemptsCyclesResult {
            return attemptsInfoResponse.toFreeAttemptsInfo()
        }
    }

    /**
     * Performs the same conversion as ConsumeCyclesMapper, so attempt and cycle consumes produce
     * the same ConsumeResult shape.
     */
    private object ConsumeAttemptsMapper : (AttemptsAndCyclesConsumeResponse) -> ConsumeResult {
        override fun invoke(serverResult: AttemptsAndCyclesConsumeResponse): ConsumeResult {
            return serverResult.toConsumableAmounts()
        }
    }

    private object ConsumeCyclesMapper : (AttemptsAndCyclesConsumeResponse) -> ConsumeResult {
        override fun invoke(serverResult: AttemptsAndCyclesConsumeResponse): ConsumeResult {
            return serverResult.toConsumableAmounts()
        }
    }

}
