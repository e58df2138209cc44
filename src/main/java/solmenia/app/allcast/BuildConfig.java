package solmenia.app.allcast;

/** What Gradle's build would generate for the app: a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "tv.screen.cast.mirror";

    private BuildConfig() {
    }
}
