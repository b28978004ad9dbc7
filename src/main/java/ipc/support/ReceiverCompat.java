/*
 * Registers a broadcast receiver across API levels: on API 33 (T) and later it uses the overload
 * that takes a flags argument and registers the receiver as exported, while earlier releases use
 * the two-argument call.
 */
package ipc.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.PlatformVersion;

public final class ReceiverCompat extends ContextCompat {
    @Deprecated
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (PlatformVersion.isAtLeastT()) {
            // 2 is Context.RECEIVER_EXPORTED
            return context.registerReceiver(broadcastReceiver, intentFilter, true != PlatformVersion.isAtLeastT() ? 0 : 2);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
