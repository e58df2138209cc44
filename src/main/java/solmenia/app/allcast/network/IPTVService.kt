/*
 * Streams the body of any absolute URL passed at call time through Retrofit, as an RxJava
 * Observable of the raw HTTP response.
 */
package solmenia.app.allcast.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

import io.reactivex.Observable
import okhttp3.ResponseBody

interface IPTVService {

    @GET
    @Streaming
    fun downloadFile(
        @Url fileUrl: String
    ): Observable<Response<ResponseBody>>

}
