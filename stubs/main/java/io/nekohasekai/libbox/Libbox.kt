// Stand-in for the libbox core (io.nekohasekai.libbox): the types the platform interface and the service
// use, and a plain core that lets the service run. It takes the config, asks the platform interface for
// certificates, interfaces and the TUN (options from the config), starts the interface monitor, protects
// its outbound socket, counts the bytes it reads from the TUN, and closes on closeService/close. It writes
// no proxy protocol, so nothing comes back (downlink stays 0).
package io.nekohasekai.libbox

import android.os.ParcelFileDescriptor
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.FileInputStream
import java.nio.channels.DatagramChannel
import java.util.concurrent.atomic.AtomicLong

/**
 * start() has to come before startOrReloadService, which rejects a blank config before anything
 * else and then shuts down any running service with closeService before opening a new TUN, so a
 * reload replaces the old descriptor, outbound channel and reader thread rather than adding to
 * them. closeService does nothing unless a TUN is held, so calling it twice or before any service
 * is harmless. close() is final: after it, neither start nor a new service is accepted. status()
 * can be read at any time; it shows the uplink count that the reader thread keeps adding to.
 */
interface StringIterator {
    fun hasNext(): Boolean
    fun next(): String?
}

interface NetworkInterfaceIterator {
    fun hasNext(): Boolean
    fun next(): NetworkInterface
}

interface RoutePrefixIterator {
    fun hasNext(): Boolean
    fun next(): RoutePrefix
}

interface InterfaceUpdateListener {
    fun updateDefaultInterface(interfaceName: String, interfaceIndex: Int, isExpensive: Boolean, isConstrained: Boolean)
}

interface LocalDNSTransport

class Notification

class SystemProxyStatus

class WIFIState

class StringBox(val value: String?)

class RoutePrefix(private val address: String, private val prefix: Int) {
    fun address() = address
    fun prefix() = prefix
}

class ConnectionOwner {
    var userId = 0
    var userName = ""
    var processPath = ""
    var androidPackageNames: StringIterator? = null
}

class NetworkInterface {
    var name = ""
    var index = 0
    var MTU = 0
    var type = 0
    var flags = 0
    var metered = false
    var addresses: StringIterator? = null
    var DNSServer: StringIterator? = null
}

interface PlatformInterface {
    fun autoDetectInterfaceControl(fd: Int)
    fun closeDefaultInterfaceMonitor(listener: InterfaceUpdateListener?)
    fun findConnectionOwner(ipProtocol: Int, sourceAddress: String, sourcePort: Int, destinationAddress: String, destinationPort: Int): ConnectionOwner
    fun getInterfaces(): NetworkInterfaceIterator
    fun usePlatformAutoDetectInterfaceControl(): Boolean
    fun useProcFS(): Boolean
    fun localDNSTransport(): LocalDNSTransport?
    fun systemCertificates(): StringIterator
    fun clearDNSCache()
    fun includeAllNetworks(): Boolean
    fun openTun(options: TunOptions): Int
    fun sendNotification(notification: Notification)
    fun underNetworkExtension(): Boolean
    fun readWIFIState(): WIFIState?
    fun startDefaultInterfaceMonitor(listener: InterfaceUpdateListener?)
}

interface CommandServerHandler {
    fun writeDebugMessage(message: String?)
    fun getSystemProxyStatus(): SystemProxyStatus?
    fun setSystemProxyEnabled(enabled: Boolean)
    fun serviceStop()
    fun serviceReload()
}

/** TUN options read from the config: a tun inbound of a JSON config, else the core's defaults. */
class TunOptions(config: String) {
    val MTU: Int
    val autoRoute: Boolean
    private val addresses: List<String>
    private val routes: List<String>

    init {
        val tun = if (config.trimStart().startsWith("{")) {
            JsonParser.parseString(config).asJsonObject.getAsJsonArray("inbounds")
                ?.map { it.asJsonObject }?.firstOrNull { it.get("type")?.asString == "tun" }
        } else null
        MTU = tun?.get("mtu")?.asInt ?: 9000
        autoRoute = tun?.get("auto_route")?.asBoolean ?: true
        addresses = strings(tun?.getAsJsonArray("address")) ?: listOf("172.19.0.1/30", "fdfe:dcba:9876::1/126")
        routes = strings(tun?.getAsJsonArray("route_address")) ?: emptyList()
    }

    private fun strings(array: JsonArray?) = array?.map { it.asString }

    private fun prefixes(list: List<String>, v6: Boolean): RoutePrefixIterator {
        val items = list.filter { it.contains(':') == v6 }.map { RoutePrefix(it.substringBefore('/'), it.substringAfter('/').toInt()) }.iterator()
        return object : RoutePrefixIterator {
            override fun hasNext() = items.hasNext()
            override fun next() = items.next()
        }
    }

    fun getInet4Address() = prefixes(addresses, false)
    fun getInet6Address() = prefixes(addresses, true)
    fun getInet4RouteAddress() = prefixes(routes, false)
    fun getInet6RouteAddress() = prefixes(routes, true)
    fun getInet4RouteRange() = prefixes(emptyList(), false)
    fun getDNSServerAddress(): StringBox? = null
}

class OverrideOptions

class StatusMessage(val uplinkTotal: Long, val downlinkTotal: Long)

class CommandServer(private val handler: CommandServerHandler, private val platform: PlatformInterface) {
    private var started = false
    private var closed = false
    private var tun: ParcelFileDescriptor? = null
    private var outbound: DatagramChannel? = null
    private var reader: Thread? = null
    private val listener = object : InterfaceUpdateListener {
        override fun updateDefaultInterface(interfaceName: String, interfaceIndex: Int, isExpensive: Boolean, isConstrained: Boolean) {
            handler.writeDebugMessage("default interface: $interfaceName ($interfaceIndex)")
        }
    }
    private val uplink = AtomicLong()

    fun start() {
        check(!closed) { "command server closed" }
        started = true
    }

    @Synchronized
    fun startOrReloadService(configContent: String, options: OverrideOptions?) {
        check(started && !closed) { "command server not started" }
        if (configContent.isBlank()) throw Exception("start service: empty configuration")
        closeService()
        val tunOptions = TunOptions(configContent)
        var certificates = 0
        val certs = platform.systemCertificates()
        while (certs.hasNext()) { certs.next(); certificates++ }
        var interfaces = 0
        val list = platform.getInterfaces()
        while (list.hasNext()) { list.next(); interfaces++ }
        handler.writeDebugMessage("$certificates certificates, $interfaces interfaces")
        platform.startDefaultInterfaceMonitor(listener)
        val fd = platform.openTun(tunOptions)
        if (fd < 0) throw Exception("open tun: no descriptor")
        val device = ParcelFileDescriptor.adoptFd(fd)
        tun = device
        if (platform.usePlatformAutoDetectInterfaceControl()) protectOutbound()
        reader = Thread({ count(device) }, "libbox-tun").apply { isDaemon = true; start() }
        handler.writeDebugMessage("service started, tun fd $fd")
    }

    // The outbound socket is opened and protected, never connected: there is no protocol to speak.
    private fun protectOutbound() {
        val channel = DatagramChannel.open()
        outbound = channel
        try {
            val fdField = channel.javaClass.getDeclaredField("fd").apply { isAccessible = true }
            val fd = java.io.FileDescriptor::class.java.getDeclaredField("fd").apply { isAccessible = true }
            platform.autoDetectInterfaceControl(fd.getInt(fdField.get(channel)))
        } catch (e: Exception) {
            handler.writeDebugMessage("outbound socket descriptor unavailable: $e")
        }
    }

    // Reads what the apps send into the TUN and counts it as uplink.
    private fun count(device: ParcelFileDescriptor) {
        val buffer = ByteArray(65536)
        try {
            val input = FileInputStream(device.fileDescriptor)
            while (!Thread.currentThread().isInterrupted) {
                val n = input.read(buffer)
                if (n > 0) uplink.addAndGet(n.toLong()) else Thread.sleep(50)
            }
        } catch (e: Exception) {
        }
    }

    fun status() = StatusMessage(uplink.get(), 0L)

    @Synchronized
    fun closeService() {
        val device = tun ?: return
        tun = null
        reader?.interrupt()
        reader = null
        outbound?.close()
        outbound = null
        platform.closeDefaultInterfaceMonitor(listener)
        device.close()
        handler.writeDebugMessage("service closed")
    }

    fun close() {
        closeService()
        closed = true
    }
}
