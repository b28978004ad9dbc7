/*
 * Adds up the amount of every paid-attempts entry in a list and turns a zero total into null.
 */
package app.data.attempts;

import com.peldatec.scanandtranslate.data.attempts.backend.model.PaidAttempts;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PaidAttemptsKt {

    // Total amount of all entries, or null when it adds up to zero.
    @Nullable
    public static final Integer sumAmount(@NotNull List<PaidAttempts> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");

        int amountSum = 0;
        for (Iterator<PaidAttempts> i = list.iterator(); i.hasNext(); ) {
            amountSum = amountSum + i.next().getAmount();
        }

        // An empty list, or amounts that cancel out such as 5 and -5, both sum to 0 and give null.
        // The int sum is not checked for overflow.
        return amountSum == 0 ? null : amountSum;
    }

}
