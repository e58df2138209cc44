/*
 * Single-method factory that builds a ResourceDecoder from a given CacheState.
 */
package unnamed;

public interface SubscriberFactory {
    ResourceDecoder createSubscriber(CacheState state);
}
