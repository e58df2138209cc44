package com.connectsdk

import android.os.Looper
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.service.DLNAService
import com.connectsdk.service.DeviceService
import com.connectsdk.service.RokuService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.tv.TvStandIn
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList

/** The Connect SDK replacement against the TV stand-in, driven the way MainActivity drives it. */
@RunWith(RobolectricTestRunner::class)
class TvConnectionTest {
    private val events = CopyOnWriteArrayList<String>()
    private val listener = object : ConnectableDeviceListener {
        override fun onDeviceReady(device: ConnectableDevice) { events.add("ready ${device.friendlyName}") }
        override fun onDeviceDisconnected(device: ConnectableDevice) { events.add("disconnected ${device.friendlyName}") }
        override fun onPairingRequired(device: ConnectableDevice, service: DeviceService, pairingType: DeviceService.PairingType) { events.add("pairing") }
        override fun onCapabilityUpdated(device: ConnectableDevice, added: List<String>, removed: List<String>) {}
        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) { events.add("failed") }
    }
    private var tv: TvStandIn? = null
    private var media: HttpServer? = null

    @After
    fun tearDown() {
        DiscoveryManager.getInstance().stop()
        tv?.stop()
        media?.stop(0)
    }

    @Test
    fun discoversTheTvConnectsPlaysAndDisconnects() {
        val tv = TvStandIn("127.0.0.1", 0, 0, 0).also { this.tv = it; it.start() }
        val bytes = ByteArray(1000) { it.toByte() }
        media = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/clip.mp4") { exchange ->
                exchange.responseHeaders.set("Content-Type", "video/mp4")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        System.setProperty(SSDPDiscoveryProvider.ADDRESS_PROPERTY, "127.0.0.1:${tv.ssdpPort()}")
        val manager = DiscoveryManager.getInstance()
        manager.registerDeviceService(RokuService::class.java, SSDPDiscoveryProvider::class.java)
        manager.registerDeviceService(DLNAService::class.java, SSDPDiscoveryProvider::class.java)
        manager.start()
        fun found(name: String) = manager.getCompatibleDevices().values.firstOrNull { it.friendlyName == name }
        await { found("Stand-in TV") != null && found("Stand-in Roku") != null }
        val renderer = found("Stand-in TV")!!
        val roku = found("Stand-in Roku")!!
        assertEquals("DLNA", renderer.connectedServiceNames)
        assertEquals("Roku", roku.connectedServiceNames)

        renderer.addListener(listener)
        renderer.setPairingType(null)
        renderer.connect()
        await { events.contains("ready Stand-in TV") }
        assertTrue(tv.log().contains("renderer GetTransportInfo"))

        var launched: MediaPlayer.MediaLaunchObject? = null
        val url = "http://127.0.0.1:${media!!.address.port}/clip.mp4"
        renderer.getCapability(MediaPlayer::class.java)!!.playMedia(MediaInfo.Builder(url, "video/mp4").setTitle("Clip").build(), true,
            object : MediaPlayer.LaunchListener {
                override fun onSuccess(result: MediaPlayer.MediaLaunchObject) { launched = result }
                override fun onError(error: ServiceCommandError) { events.add("play failed") }
            })
        await { launched != null }
        await { tv.log().any { it.startsWith("fetched $url: 1000 bytes") && it.endsWith("type video/mp4") } }
        var state: MediaControl.PlayStateStatus? = null
        launched!!.mediaControl.getPlayState(object : MediaControl.PlayStateListener {
            override fun onSuccess(status: MediaControl.PlayStateStatus) { state = status }
            override fun onError(error: ServiceCommandError) {}
        })
        await { state == MediaControl.PlayStateStatus.Playing }

        roku.addListener(listener)
        roku.connect()
        await { events.contains("ready Stand-in Roku") }
        assertTrue(tv.log().contains("roku GET /query/device-info"))

        renderer.disconnect()
        await { events.contains("disconnected Stand-in TV") }
        assertEquals(listOf("ready Stand-in TV", "ready Stand-in Roku", "disconnected Stand-in TV"), events)
    }

    @Test
    fun aRendererThatDoesNotAnswerFailsToConnect() {
        val deadPort = ServerSocket(0).use { it.localPort }
        val device = ConnectableDevice("uuid:gone", "127.0.0.1", "Gone TV", null, null)
        device.addService(DLNAService("http://127.0.0.1:$deadPort/AVTransport/control", "http://127.0.0.1:$deadPort/RenderingControl/control"))
        device.addListener(listener)
        device.connect()
        await { events.isNotEmpty() }
        assertEquals(listOf("failed"), events)
        assertEquals(false, device.isConnected)
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
