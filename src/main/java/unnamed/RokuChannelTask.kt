/*
 * Sends one Roku request through RokuClient's service and returns the result as Any: Unit after an
 * install, a Boolean power state, or a list of RokuChannel parsed from the channel XML. launch
 * runs a task on a fresh IO-dispatcher scope and calls onResult there, so callers must cast the
 * result by kind. Install and power errors are swallowed, while channel errors escape run and
 * onResult is not called.
 */
package unnamed

import android.util.Xml
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import roku.RokuClient
import solmenia.app.allcast.model.RokuChannel
import org.xmlpull.v1.XmlPullParser

class RokuChannelTask(
  private val repository: RokuClient,
  private val kind: Int
) {
  // kind 0 installs the channel, 1 reports whether the device is powered on, any other kind lists the device's channels
  suspend fun run(): Any {
    return when (kind) {
      0 -> {
        try {
          repository.service.installApp("734963")
        } catch (e: Exception) {
          e.printStackTrace()
        }
        Unit
      }
      1 -> {
        var poweredOn = false
        try {
          val response = repository.service.deviceInfo()
          val state = repository.parsePowerState(response)
          // A missing power state counts as on, while any other value or a failed request gives
          // false.
          poweredOn = (state ?: "PowerOn") == "PowerOn"
        } catch (e: Exception) {
          e.printStackTrace()
        }
        poweredOn
      }
      else -> {
        val xml = repository.service.queryTVChannels()
        val list = mutableListOf<RokuChannel>()
        var channel: RokuChannel? = null
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        // A null response throws here and is caught by launch.
        parser.setInput(xml!!.reader())
        var eventType = parser.eventType

        while (eventType != XmlPullParser.END_DOCUMENT) {
          when (eventType) {
            XmlPullParser.START_TAG -> {
              if (parser.name == "app") {
                val id = parser.getAttributeValue(null, "id") ?: ""
                // The name stays empty until non-blank text arrives, so <app id="12">News</app>
                // yields RokuChannel("12", "News").
                channel = RokuChannel(id, "")
              }
            }
            XmlPullParser.END_TAG -> {
              if (parser.name == "app" && channel != null) {
                list.add(channel)
                // Clearing the channel keeps text after </app> from renaming it.
                channel = null
              }
            }
            XmlPullParser.TEXT -> {
              if (channel != null) {
                val text = parser.text.trim()
                if (text.isNotEmpty()) channel = channel.copy(name = text)
              }
            }
          }

          eventType = parser.next()
        }

        list
      }
    }
  }

  companion object {
    /** Runs a task of this kind on the IO dispatcher and hands its result to onResult. */
    @JvmStatic
    fun launch(repository: RokuClient, kind: Int, onResult: (Any) -> Unit) {
      // Each call makes its own scope, so nothing cancels the job when the caller goes away.
      CoroutineScope(Dispatchers.IO).launch {
        try {
          onResult(RokuChannelTask(repository, kind).run())
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }
}
