/*
 * Guava Function whose kind decides how the stored target and the argument combine. Kind 0 passes
 * a ValueGraph and an EndpointPair to AbstractValueGraph.e, kind 1 escapes a String with the
 * target Escaper, and kind 2 passes an EntryTransformer and a Map.Entry to Maps.d. Any other kind
 * looks the argument up in the target Multimap. The casts are unchecked, so a target or argument
 * of the wrong type throws ClassCastException inside apply.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

import java.util.Map;

public final class DispatchFunction<A, B> implements Function<A, B> {
    public final int kind;
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final B apply(A a) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ValueGraph<Object, Object> valueGraph = (ValueGraph) obj;
                EndpointPair<Object> endpointPair = (EndpointPair) a;
                return (B) AbstractValueGraph.e(valueGraph, endpointPair);
            case 1:
                String str = (String) a;
                return (B) ((Escaper) obj).escape(str);
            case 2:
                Maps.EntryTransformer entryTransformer = (Maps.EntryTransformer) obj;
                Map.Entry entry = (Map.Entry) a;
                return (B) Maps.d(entryTransformer, entry);
            default:
                // Guava's Multimap.get returns an empty collection view for an absent key, never
                // null.
                return (B) ((Multimap) obj).get(a);
        }
    }
}
