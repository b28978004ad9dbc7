package app.attempts.mapping

import app.attempts2.AttemptsCyclesResult
import app.attempts2.AttemptsResult
import app.attempts2.ConsumeResult
import app.data.attempts.PaidAttemptsKt.sumAmount
import app.quota.model.AttemptResult
import app.quota.model.AttemptStatus
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsAndCyclesConsumeResponse
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsData
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsInfoResponse

// Mappings from the backend's attempt counters and from the local limiter's state to the results
// AttemptsRepository hands on (written from AttemptsRepository, their only caller). Missing counts
// read as 0; paid attempts are the sum over the packs.

private const val DAY_MS = 86_400_000L

private fun AttemptsData.toAttemptsResult() =
    AttemptsResult(freeAttempts.remainingAttempts ?: 0, sumAmount(paidAttempts) ?: 0)

fun AttemptsInfoResponse.toAttemptsInfo(): AttemptsResult = responseData.toAttemptsResult()

fun AttemptsInfoResponse.toFreeAttemptsInfo(): AttemptsCyclesResult = AttemptsCyclesResult(
    responseData.freeAttempts.timeBeforeNextDay,
    responseData.freeAttempts.remainingCycles ?: 0,
    responseData.freeAttempts.attemptsForCycle ?: 0
)

fun AttemptsAndCyclesConsumeResponse.toConsumableAmounts(): ConsumeResult {
    val amounts = responseData.consumableAmounts
    return ConsumeResult(amounts.freeAttempts.remainingAttempts ?: 0, sumAmount(amounts.paidAttempts) ?: 0)
}

/** Local users have free attempts only. */
fun AttemptResult.toConsumableAmountsFromLocal(status: AttemptStatus): ConsumeResult =
    ConsumeResult(status.remainingAttempts, 0)

fun AttemptStatus.toAttemptsInfoFromLocal(): AttemptsResult = AttemptsResult(remainingAttempts, 0)

/** The local day ends one day after the first consume. */
fun AttemptStatus.toFreeAttemptsInfoFromLocal(): AttemptsCyclesResult =
    AttemptsCyclesResult(maxOf(0L, DAY_MS - timeFromFirstConsume), remainingCycles, attemptsForCycle)
