package solmenia.app.allcast.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

import io.reactivex.Observable as oz1
import okhttp3.ResponseBody as sq2

interface IPTVService {

    @GET
    @Streaming
    fun downloadFile(
        @Url fileUrl: String
    ): oz1<Response<sq2>>

}
