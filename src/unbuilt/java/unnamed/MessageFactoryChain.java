/*
 * Combines several message factories into one. They are asked in array order, and the first that
 * supports a class creates its message. isSupported answers true if any member supports the class.
 */
package unnamed;

public final class MessageFactoryChain implements MessageFactory {
    /**
     * Must be set before use. The array order decides which factory wins when several support a
     * class, and an empty array supports nothing.
     */
    public MessageFactory[] factories;

    @Override
    public final xi2 createMessage(Class cls) {
        MessageFactory[] messageFactoryArr = this.factories;
        int length = messageFactoryArr.length;
        int i = 0;
        while (i < length) {
            MessageFactory messageFactory = messageFactoryArr[i];
            if (!messageFactory.isSupported(cls)) {
                i++;
            } else {
                return messageFactory.createMessage(cls);
            }
        }
        // Reached when no member supports the class. The error names the class, and null is
        // returned only if this call does not throw.
        ListenerAdapter.throwUnsupported("No factory is available for message type: " + cls.getName());
        return null;
    }

    @Override
    public final boolean isSupported(Class cls) {
        MessageFactory[] messageFactoryArr = this.factories;
        int length = messageFactoryArr.length;
        int i = 0;
        while (i < length) {
            if (!messageFactoryArr[i].isSupported(cls)) {
                i++;
            } else {
                return true;
            }
        }
        return false;
    }
}
