package solmenia.app.allcast.network

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import solmenia.app.allcast.model.GGPhotoList
import solmenia.app.allcast.model.GGToken

/** Google's web APIs the Photos screen calls: the Photos Library listing and the OAuth token exchange. */
interface GoogleApiService {

    /** One page of the library; a null pageToken asks for the first. */
    @GET("v1/mediaItems")
    fun listMedia(@Query("pageToken") pageToken: String?): Observable<GGPhotoList>

    /** Exchanges a sign-in's server auth code for an access token. */
    @FormUrlEncoded
    @POST("token")
    fun token(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code") code: String
    ): Observable<GGToken>
}
