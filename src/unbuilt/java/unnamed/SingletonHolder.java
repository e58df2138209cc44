/*
 * One shared instance of a BaseSingleton subclass that adds no members.
 */
package unnamed;

public final class SingletonHolder extends BaseSingleton {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
