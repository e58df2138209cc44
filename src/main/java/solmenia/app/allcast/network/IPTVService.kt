package solmenia.app.allcast.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

import unnamed.oz1
import unnamed.sq2

interface IPTVService {

    @GET
    @Streaming
    fun downloadFile(
        @Url fileUrl: String
    ): oz1<Response<sq2>>

}
