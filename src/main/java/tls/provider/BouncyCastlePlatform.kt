/*
 * Adapts Bouncy Castle JSSE sockets for TLS setup. The companion factory accepts a socket only
 * when Bouncy Castle support is present and the socket is a BCSSLSocket, and then returns a new
 * adapter. configureTls writes the application protocol names into the socket's parameters, and
 * getSelectedProtocol reads back the negotiated one.
 */
package tls.provider

import http.Protocol
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import tls.platform.BouncyCastleSupport
import tls.platform.Protocols

internal class BouncyCastlePlatform : SocketAdapter {

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun isSupported(): Boolean {
        return BouncyCastleSupport.instance.isSupported()
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets from other providers are left unchanged, and hostname is not used here.
        if (isSupportedSocket(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            val parameters = bcSocket.parameters
            val names = Protocols.instance.toProtocolNames(protocols).toTypedArray()

            parameters.setApplicationProtocols(names)

            bcSocket.parameters = parameters
        }
    }

    /**
     * The cast is unchecked, so the caller must pass a BCSSLSocket; any other socket throws
     * ClassCastException.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // An empty protocol means none was negotiated
        return when (val protocol = (sslSocket as BCSSLSocket).applicationProtocol) {
            null, "" -> null
            else -> protocol
        }
    }

    companion object {
        val factory: SocketAdapterFactory.Factory =
            object : SocketAdapterFactory.Factory {
                override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
                    return BouncyCastleSupport.instance.isSupported() && (sslSocket is BCSSLSocket)
                }

                override fun create(sslSocket: SSLSocket): SocketAdapter {
                    return BouncyCastlePlatform()
                }
            }
    }
}
