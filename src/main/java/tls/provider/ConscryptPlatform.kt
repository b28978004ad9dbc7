/*
 * Adapts Conscrypt sockets for TLS setup. The companion factory accepts a socket only if Conscrypt
 * support is present and Conscrypt recognises the socket, and then returns a new adapter.
 * configureTls turns on session tickets and sets the application protocol names, and
 * getSelectedProtocol reports the negotiated protocol.
 */
package tls.provider

import http.Protocol
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import tls.platform.ConscryptSupport
import tls.platform.Protocols

internal class ConscryptPlatform : SocketAdapter {

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun isSupported(): Boolean {
        return ConscryptSupport.instance.isSupported()
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets that Conscrypt doesn't recognise are skipped without any change.
        if (isSupportedSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            val names = Protocols.instance.toProtocolNames(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols(sslSocket, names)
        }
    }

    /**
     * A socket that Conscrypt doesn't recognise yields null and never reaches the Conscrypt call.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (!isSupportedSocket(sslSocket)) null else Conscrypt.getApplicationProtocol(sslSocket)

    companion object {
        val factory: SocketAdapterFactory.Factory =
            object : SocketAdapterFactory.Factory {
                override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
                    return ConscryptSupport.instance.isSupported() && Conscrypt.isConscrypt(sslSocket)
                }

                override fun create(sslSocket: SSLSocket): SocketAdapter {
                    return ConscryptPlatform()
                }
            }
    }
}
