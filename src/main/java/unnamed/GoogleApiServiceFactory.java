/*
 * Builds a new Retrofit client on every call, whose calls come back as RxJava 2 types with JSON
 * bodies read by Gson.
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import solmenia.app.allcast.network.GoogleApiService;

/** The client of Google's OAuth server (the setting google.api.root points it at another). */
public final class GoogleApiServiceFactory {
    private GoogleApiServiceFactory() {
    }

    public static GoogleApiService createService() {
        // Retrofit's baseUrl throws unless the URL ends in '/', which google.api.root must keep.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("google.api.root", "https://oauth2.googleapis.com/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GoogleApiService.class);
    }
}
