// The one setting that points the app's outside hosts (API, upload host, SignalR hub, snapcast server)
// at another machine for runs and tests: the system property "memorial.host" (host[:port]).
// Unset, every address stays as the code writes it.
package com.torletor.memorial.data.remote

import java.net.URI

object HostSetting {
    const val PROPERTY = "memorial.host"

    /** The written URL with its scheme and host replaced by http://<setting>; the path and query stay. */
    @JvmStatic
    fun url(written: String): String {
        val host = System.getProperty(PROPERTY) ?: return written
        return "http://" + host + URI(written).rawPath + (URI(written).rawQuery?.let { "?$it" } ?: "")
    }

    /** The SignalR hub's URL: like [url], on the port after the setting's (the hub stand-in listens there). */
    @JvmStatic
    fun hubUrl(written: String): String {
        val host = System.getProperty(PROPERTY) ?: return written
        val port = host.substringAfter(':', "80").toInt() + 1
        return "http://" + host.substringBefore(':') + ":" + port + URI(written).rawPath
    }

    /** The written host name or address, or the setting's host part. */
    @JvmStatic
    fun address(written: String): String =
        System.getProperty(PROPERTY)?.substringBefore(':') ?: written
}
