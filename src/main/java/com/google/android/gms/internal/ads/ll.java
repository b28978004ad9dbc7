/*
 * Manages a lazily created service client (ol) and a proxy (rl) through which cache requests are
 * sent, all guarded by the lock object c. i records the application context once and, depending on
 * flags, connects at once or registers an app-state listener; j connects and reschedules the
 * runnable b after a delay in milliseconds taken from a flag. a and b forward a pl request to the
 * proxy and fall back to -2 or an empty ml when no proxy is set or the remote call throws. The
 * static methods let other classes in the package read the client and lock, set the proxy,
 * reconnect and tear down the connection.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;

import client.FlagRegistry;

import runtime.AdsRuntime;

import service.ServiceClient;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ll {

    private Context e;
    private ol d;
    private rl f;
    private ScheduledFuture a = null;
    private final Runnable b = new hl(this);
    private final Object c = new Object();

    protected final synchronized ol d(ServiceClient.ConnectionCallbacks connectionCallbacks,
                                      ServiceClient.ConnectionFailedListener onConnectionFailedListener) {
        return new ol(this.e, AdsRuntime.getLooperProvider().getLooper(), connectionCallbacks,
                onConnectionFailedListener);
    }

    /**
     * Does nothing until i has stored a context, or once a client exists, so repeated calls create
     * at most one client; only a freshly created client is started.
     */
    private final void l() {
        synchronized (this.c) {
            if (this.e == null || this.d != null) {
                return;
            }
            this.d = d(new jl(this), new kl(this));
            this.d.q();
        }
    }

    /**
     * Initializes the service connection.
     */
    public final void i(Context context) {
        if (context == null) {
            return;
        }
        synchronized (this.c) {
            // Only the first non-null context is kept; later calls are ignored even with a
            // different context.
            if (this.e != null) {
                return;
            }
            this.e = context.getApplicationContext();
            // Flag M3 takes precedence: when it is set, the L3 listener is never registered.
            if ((Boolean) FlagRegistry.getInstance().get(wq.M3)) {
                l();
            } else if ((Boolean) FlagRegistry.getInstance().get(wq.L3)) {
                AdsRuntime.getAppStateMonitor().register(new il(this));
            }
        }
    }

    /**
     * Connects to the service and schedules {@link #b} after the configured delay.
     */
    public final void j() {
        if ((Boolean) FlagRegistry.getInstance().get(wq.N3)) {
            synchronized (this.c) {
                l();
                ScheduledFuture scheduledFuture = this.a;
                if (scheduledFuture != null) {
                    // Cancelling with false lets a run of b that is already executing finish; at
                    // most one pending schedule is kept in a.
                    scheduledFuture.cancel(false);
                }
                this.a = kf0.d.schedule(this.b, ((Long) FlagRegistry.getInstance().get(wq.O3)).longValue(), TimeUnit.MILLISECONDS);
            }
        }
    }

    public final long a(pl requestBean) {
        synchronized (this.c) {
            if (this.f == null) {
                // -2 means no result; it is returned when no proxy is set, when the client is not
                // connected, or when the remote call throws.
                return -2;
            }
            if (this.d.j0()) {
                try {
                    return this.f.P2(requestBean);
                } catch (RemoteException e) {
                    xe0.e("Unable to call into cache service.", e);
                    return -2;
                }
            }
            return -2;
        }
    }

    public final ml b(pl requestBean) {
        synchronized (this.c) {
            if (this.f == null) {
                return new ml();
            }
            try {
                // When connected h6 is used; otherwise G3 is still tried on the proxy.
                if (this.d.j0()) {
                    return this.f.h6(requestBean);
                }
                return this.f.G3(requestBean);
            } catch (RemoteException e) {
                xe0.e("Unable to call into cache service.", e);
                return new ml();
            }
        }
    }

    static ol c(ll connector) {
        return connector.d;
    }

    static Object e(ll connector) {
        return connector.c;
    }

    /**
     * Only the client field is cleared; the proxy f is left as it is.
     */
    static void f(ll connector,
                  ol service) {
        connector.d = null;
    }

    static void g(ll connector) {
        connector.l();
    }

    static void h(ll connector) {
        synchronized (connector.c) {
            ServiceClient client = connector.d;
            if (client == null) {
                return;
            }
            // e is called only when the client is connected or c() reports true, but d and f are
            // cleared either way, so a later l() builds a new client.
            if (client.isConnected() || connector.d.c()) {
                connector.d.e();
            }
            connector.d = null;
            connector.f = null;
            Binder.flushPendingCommands();
        }
    }

    static void k(ll connector,
                  rl cacheProxy) {
        connector.f = cacheProxy;
    }
}
