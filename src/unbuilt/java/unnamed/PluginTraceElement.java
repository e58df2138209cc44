/*
 * Value object for a plugin name, a handler name and an event code, compared field by field.
 */
package unnamed;

public final class PluginTraceElement {

    public final String pluginName;
    public final String handler;
    public final int event;

    public PluginTraceElement(String pluginName, String handler, int event) {
        // Event 0 is rejected; throw null raises a NullPointerException.
        if (event == 0) {
            throw null;
        }
        this.pluginName = pluginName;
        this.handler = handler;
        this.event = event;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PluginTraceElement) {
            PluginTraceElement pluginTraceElement = (PluginTraceElement) obj;
            // pluginName and handler must be non-null, because equals and hashCode call methods on
            // them.
            if (this.pluginName.equals(pluginTraceElement.pluginName) && this.handler.equals(pluginTraceElement.handler) && this.event == pluginTraceElement.event) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash starts from pluginName's hash times 31 and mixes in handler;
        // PermissionUtils.ordinalHash of event is then added.
        int hash = HashUtils.mixString(this.pluginName.hashCode() * 31, 31, this.handler);
        int event = this.event;
        return PermissionUtils.ordinalHash(event) + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PluginTraceElement(pluginName=");
        sb.append(this.pluginName);
        sb.append(", handler=");
        sb.append(this.handler);
        sb.append(", event=");
        int event = this.event;
        // Event 1 prints STARTED, event 2 prints FINISHED and any other code prints "null".
        sb.append(event != 1 ? event != 2 ? "null" : "FINISHED" : "STARTED");
        sb.append(')');
        return sb.toString();
    }
}
