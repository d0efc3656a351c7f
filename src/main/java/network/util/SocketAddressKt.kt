/*
 * Helpers around SocketAddress that return "" or 0 for anything that is not an InetSocketAddress.
 */
package network.util

import java.net.InetSocketAddress
import java.net.SocketAddress

fun newSocketAddress(hostname: String, port: Int): SocketAddress {
    return InetSocketAddress(hostname, port)
}
fun SocketAddress.hostStringOf(): String {
    val inet = this as? InetSocketAddress ?: return ""
    return inet.hostString ?: ""
}
fun SocketAddress.hostNameOf(): String {
    // hostName may do a reverse lookup; the address's name is the fallback.
    if (this is InetSocketAddress) return hostName ?: address?.hostName ?: ""
    return ""
}
fun SocketAddress.portOf(): Int = (this as? InetSocketAddress)?.port ?: 0
