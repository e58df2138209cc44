/*
 * Immutable pair holding an AnalyticsLogger config and a StateHolder state.
 */
package unnamed;

public final class ConfigStatePair {
    public final AnalyticsLogger config;
    public final StateHolder state;

    public ConfigStatePair(AnalyticsLogger config, StateHolder state) {
        this.config = config;
        this.state = state;
    }
}
