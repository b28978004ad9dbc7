/*
 * Tracks connectivity by registering a network callback as soon as the monitor is built, and keeps
 * a list of the networks currently reported as available. Each gain pushes true to NetworkState
 * and statusSubject. A loss pushes false only once the last tracked network is gone, so losing one
 * network while another is still listed reports nothing.
 */
package app.billing.error

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

class NetworkMonitor(private val context: Context) : ConnectivityManager.NetworkCallback() {

    /**
     * A PublishSubject replays nothing, so a late subscriber only sees changes that happen after
     * it subscribes.
     */
    val statusSubject: io.reactivex.rxjava3.subjects.PublishSubject<Boolean> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    val activeNetworks = mutableListOf<Network>()

    init {
        registerCallback()
    }

    private fun registerCallback() {
        val service = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder().build()

        service.registerNetworkCallback(
            request,
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    activeNetworks.add(network)
                    NetworkState.instance.setNetworkConnected(true)

                    statusSubject.onNext(true)
                }

                override fun onLost(network: Network) {
                    activeNetworks.remove(network)

                    // Report offline only once no network is left
                    if (activeNetworks.isEmpty()) {
                        NetworkState.instance.setNetworkConnected(false)

                        statusSubject.onNext(false)
                    }
                }
            }
        )
    }
}
