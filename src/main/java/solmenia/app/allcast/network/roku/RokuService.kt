/*
 * Retrofit interface for a Roku device's control endpoints (device and app queries, app launch,
 * key presses and icon fetch), with each path resolved against the base URL given when the service
 * is built; every call is a suspend function.
 */
package solmenia.app.allcast.network.roku

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import okhttp3.ResponseBody

interface RokuService {

    @GET("query/device-info")
    @Headers("Accept: application/json")
    suspend fun deviceInfo(): String

    /**
     * With encoded = true, the map's keys and values go into the query string exactly as given, so
     * the caller must percent-encode them first.
     */
    @POST("launch/{appId}")
    @Headers("Accept: application/json")
    suspend fun launchApp(
        @Path("appId") appId: String,
        @QueryMap(encoded = true) params: Map<String, String>?
    ): String

    @Headers("Accept: application/json")
    @POST("keypress/{key}")
    suspend fun keypress(@Path("key") key: String)

    @POST("keydown/{key}")
    @Headers("Accept: application/json")
    suspend fun keydown(@Path("key") key: String)

    @POST("keyup/{key}")
    @Headers("Accept: application/json")
    suspend fun keyup(@Path("key") key: String)

    /**
     * Returns the response body as a plain string, leaving parsing to the caller.
     */
    @GET("query/apps")
    @Headers("Accept: application/json")
    suspend fun queryTVChannels(): String?

    @Headers("Accept: application/json")
    @POST("launch/11")
    suspend fun installApp(@Query("contentID") appId: String)

    /**
     * Returns the icon's raw bytes as a ResponseBody, which the caller must close after reading.
     */
    @Headers("Accept: application/json")
    @GET("query/icon/{appId}")
    suspend fun getIconApp(@Path("appId") appId: String): ResponseBody?
}
