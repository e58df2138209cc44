/*
 * Packs 29 one-argument functions into one Function2 class. Each public static instance fixes a
 * kind from 0 to 28, and invoke switches on it to cast the argument and run that function. The
 * functions cover text lengths and conversions, checks on callable parameters, tag and header
 * pairs, interceptors added to a call, over-scroll updates for dialog lists and scroll views,
 * route parsing with a routing debug dump, and preference entry formatting. Some reuse others: the
 * dump formats routes through joinPathSegments, which quotes each parameter through
 * quotedToString.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.main.DialogScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.reflect.jvm.internal.KParameterImpl;

public final class LambdaDispatcher extends AbstractLambda implements Function2 {
    public static final LambdaDispatcher charSequenceLength = new LambdaDispatcher(1, 0);
    public static final LambdaDispatcher firstParamMatches = new LambdaDispatcher(1, 1);
    public static final LambdaDispatcher countRequiredParams = new LambdaDispatcher(1, 2);
    public static final LambdaDispatcher parameterCount = new LambdaDispatcher(1, 3);
    public static final LambdaDispatcher charSequenceToString = new LambdaDispatcher(1, 4);
    public static final LambdaDispatcher tagEntryToPair = new LambdaDispatcher(1, 5);
    public static final LambdaDispatcher stringEntryToTag = new LambdaDispatcher(1, 6);
    public static final LambdaDispatcher tagToString = new LambdaDispatcher(1, 7);
    public static final LambdaDispatcher stringToTag = new LambdaDispatcher(1, 8);
    public static final LambdaDispatcher textLength = new LambdaDispatcher(1, 9);
    public static final LambdaDispatcher valueLength = new LambdaDispatcher(1, 10);
    public static final LambdaDispatcher mapToPair = new LambdaDispatcher(1, 11);
    public static final LambdaDispatcher installCallRespond = new LambdaDispatcher(1, 12);
    public static final LambdaDispatcher updateOverScrollRecycler = new LambdaDispatcher(1, 13);
    public static final LambdaDispatcher updateOverScrollScroll = new LambdaDispatcher(1, 14);
    public static final LambdaDispatcher throwableToNull = new LambdaDispatcher(1, 15);
    public static final LambdaDispatcher nullifyThrowable = new LambdaDispatcher(1, 16);
    public static final LambdaDispatcher toCanonicalFileWrapper = new LambdaDispatcher(1, 17);
    public static final LambdaDispatcher bytesToBits = new LambdaDispatcher(1, 18);
    public static final LambdaDispatcher formatEntryBytes = new LambdaDispatcher(1, 19);
    public static final LambdaDispatcher returnTrue = new LambdaDispatcher(1, 20);
    public static final LambdaDispatcher routeDebugDump = new LambdaDispatcher(1, 21);
    public static final LambdaDispatcher isNonEmptyString = new LambdaDispatcher(1, 22);
    public static final LambdaDispatcher parseRoute = new LambdaDispatcher(1, 23);
    public static final LambdaDispatcher extractRouteValue = new LambdaDispatcher(1, 24);
    public static final LambdaDispatcher quotedToString = new LambdaDispatcher(1, 25);
    public static final LambdaDispatcher joinPathSegments = new LambdaDispatcher(1, 26);
    public static final LambdaDispatcher returnResult = new LambdaDispatcher(1, 27);
    public static final LambdaDispatcher statusPagesPlugin = new LambdaDispatcher(1, 28);
    /**
     * Chooses the branch in invoke. It is fixed at construction, and every static instance uses a
     * distinct value from 0 to 28.
     */
    public final int kind;

    /**
     * paramCount goes to the superclass, and every static instance passes 1.
     */
    public LambdaDispatcher(int paramCount, int kind) {
        super(paramCount);
        this.kind = kind;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object arg) {
        boolean has_type;
        int i;
        switch (kind) {
            case 0:
                // Kind 0 returns the length boxed as an Integer.
                CharSequence boolCharSeq = (CharSequence) arg;
                boolCharSeq.getClass();
                return boolCharSeq.length();
            case 1:
                // Kind 1 is true only when the member has at least one parameter and the first is
                // a subtype of ExtensionFunctionsKt.applicationClass. With no parameters it
                // returns false.
                CallableMember foo = (FunctionMember) arg;
                foo.getClass();
                has_type = false;
                if (true ^ foo.getParameters().isEmpty()) {
                    CallableParameter firstParameter = (CallableParameter) foo.getParameters().get(0);
                    ThreadLocal threadLocal = ExtensionFunctionsKt.cache;
                    firstParameter.getClass();
                    if (ExtensionFunctionsKt.isSubtypeOf(firstParameter, ExtensionFunctionsKt.applicationClass)) {
                        has_type = true;
                    }
                }
                return has_type;
            case 2:
                CallableMember callablememberfoo = (FunctionMember) arg;
                callablememberfoo.getClass();
                List parameters = callablememberfoo.getParameters();
                // An empty parameter list skips the loop, so the count is 0.
                i = 0;
                if (parameters == null || !parameters.isEmpty()) {
                    Iterator iterator = parameters.iterator();
                    while (iterator.hasNext()) {
                        KParameterImpl kParameterImpl = (KParameterImpl) iterator.next();
                        // Counts the parameters for which d() is false, guarding against overflow
                        if (!kParameterImpl.d() && ++i < 0) {
                            Checks.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                return Integer.valueOf(i);
            case 3:
                CallableMember callablememberfoo1 = (FunctionMember) arg;
                callablememberfoo1.getClass();
                // Unlike kind 2, this counts every parameter, whatever d() returns.
                return callablememberfoo1.getParameters().size();
            case 4:
                CharSequence boolCharSeq2 = (CharSequence) arg;
                boolCharSeq2.getClass();
                return boolCharSeq2.toString();
            case 5:
                // Kinds 5 and 6 convert entries in opposite directions. Kind 5 unwraps a Tag key
                // to its name, and kind 6 wraps a String key in a new Tag. Both keep the value
                // unchanged.
                Map.Entry<Tag, Object> pairEntry = (Map.Entry) arg;
                pairEntry.getClass();
                return new TagPair(((Tag) pairEntry.getKey()).name, pairEntry.getValue());
            case 6:
                Map.Entry<String, Object> pairObject = (Map.Entry) arg;
                pairObject.getClass();
                Tag tagItem = new Tag(pairObject.getKey());
                return new TagPair(tagItem, pairObject.getValue());
            case 7:
                // Kinds 7 and 8 are the matching conversions for a single Tag and its name.
                Tag tagFoo = (Tag) arg;
                tagFoo.getClass();
                return tagFoo.name;
            case 8:
                String stringToTag = (String) arg;
                stringToTag.getClass();
                return new Tag(stringToTag);
            case 9:
                TextValue textValue = (TextValue) arg;
                textValue.getClass();
                return textValue.text.length();
            case 10:
                // Length of the pair's first component, which must be a String or the cast throws.
                Pair stringObject = (Pair) arg;
                stringObject.getClass();
                return ((String) stringObject.first).length();
            case 11:
                HeaderSource headerSource = (HeaderSource) arg;
                headerSource.getClass();
                HeaderMap headerMap = headerSource.headers;
                // A missing value at position 2 or 4 becomes an empty string, so the returned pair
                // never holds null.
                HeaderValue headerValue = headerMap.valueAt(2);
                String str = headerValue != null ? headerValue.value : "";
                HeaderValue headerValue2 = headerMap.valueAt(4);
                String str2 = headerValue2 != null ? headerValue2.value : "";
                return new Pair(str, str2);
            case 12:
                // Kind 12 adds a respond-phase interceptor to the call. Its handler gets a
                // ClientConfig built from the request headers, a server name, a Clock, the call
                // itself and a GMT date formatter.
                HttpCall httpCall = (HttpCall) arg;
                httpCall.getClass();
                Object target = httpCall.target;
                HttpRequest request = (HttpRequest) target;
                ValueHolder holder = request.headers;
                String[] strArr = HttpDefaults.names;
                holder.getClass();
                List list = (List) ((Map) holder.value).get("Server");
                // targetName stays "debug" unless the headers lack a "Server" entry and the
                // target's package reports an implementation version. With no version, the name
                // becomes "Ktor/debug".
                String targetName = "debug";
                if (list == null) {
                    String implementationVersion = target.getClass().getPackage().getImplementationVersion();
                    if (implementationVersion != null) {
                        targetName = implementationVersion;
                    }
                }
                Map map = (Map) request.headers.value;
                HeadersMap headersMap = new HeadersMap(Objects.requireNonNull(map));
                // Dates are formatted in GMT whatever the device time zone is.
                TimeZone timeZone = TimeZone.getTimeZone("GMT");
                timeZone.getClass();
                ClientConfig config = new ClientConfig(headersMap, "Ktor/" + targetName, new Clock(), httpCall, new DateFormatter(timeZone), null);
                httpCall.interceptors.add(new PluginEntry(AttributeKeys.respondPhase, new InterceptorCall(AttributeKeys.respondPhase, httpCall, "onCallRespond", new CallHandler(config, null), InterceptorPhase.INSTANCE)));
                return Unit.INSTANCE;
            case 13:
                DialogRecyclerView dialogRecyclerView = (DialogRecyclerView) arg;
                dialogRecyclerView.getClass();
                // Over-scroll stays off only while the first and the last item are both completely visible
                int recyclerOverScrollMode = 2;
                if (dialogRecyclerView.getChildCount() != 0) {
                    dialogRecyclerView.getMeasuredHeight();
                }
                // No children or a zero measured height keep mode 2, over-scroll never.
                if (dialogRecyclerView.getChildCount() != 0 && dialogRecyclerView.getMeasuredHeight() != 0) {
                    RecyclerView.Adapter adapter = dialogRecyclerView.getAdapter();
                    if (adapter == null) {
                        Intrinsics.throwNullPointer();
                        throw null;
                    }
                    // For ten items lastPosition is 9. A missing adapter throws instead of
                    // returning a mode.
                    int lastPosition = adapter.getItemCount() - 1;
                    RecyclerView.LayoutManager layoutManager = dialogRecyclerView.getLayoutManager();
                    // Trace: if the last item is fully visible, mode 1 is set only when item 0 is
                    // not fully visible. If the last item is cut off, or the layout manager is
                    // neither linear nor grid, mode 1 (over-scroll only when content scrolls) is
                    // set directly.
                    if (layoutManager instanceof LinearLayoutManager
                            ? ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition()
                            == lastPosition
                            : layoutManager instanceof GridLayoutManager
                            && ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == lastPosition) {
                        RecyclerView.LayoutManager firstLayoutManager = dialogRecyclerView.getLayoutManager();
                        if (firstLayoutManager instanceof LinearLayoutManager
                                ? ((LinearLayoutManager) firstLayoutManager)
                                .findFirstCompletelyVisibleItemPosition() != 0
                                : !(firstLayoutManager instanceof GridLayoutManager)
                                || ((GridLayoutManager) firstLayoutManager).findFirstCompletelyVisibleItemPosition()
                                != 0) {
                            recyclerOverScrollMode = 1;
                        }
                    } else {
                        recyclerOverScrollMode = 1;
                    }
                }
                dialogRecyclerView.setOverScrollMode(recyclerOverScrollMode);
                return Unit.INSTANCE;
            case 14:
                DialogScrollView dialogScrollView = (DialogScrollView) arg;
                dialogScrollView.getClass();
                dialogScrollView.a();
                // Mode 1 is chosen only when the first child is taller than the view. For example,
                // a 900-pixel child in a 600-pixel view enables over-scroll. No children or a zero
                // measured height keep 2.
                int scrollOverScrollMode = 2;
                if (dialogScrollView.getChildCount() != 0 && dialogScrollView.getMeasuredHeight() != 0) {
                    View childAt = dialogScrollView.getChildAt(0);
                    if (childAt.getMeasuredHeight() > dialogScrollView.getHeight()) {
                        scrollOverScrollMode = 1;
                    }
                }
                dialogScrollView.setOverScrollMode(scrollOverScrollMode);
                return Unit.INSTANCE;
            case 15:
                // Kinds 15 and 16 accept a throwable and return null, discarding it.
                Throwable throwable = (Throwable) arg;
                throwable.getClass();
                return null;
            case 16:
                Throwable throwable2 = (Throwable) arg;
                throwable2.getClass();
                return null;
            case 17:
                File file = (File) arg;
                file.getClass();
                String absolutePath;
                try {
                    // Resolving the canonical file may throw IOException. sneakyThrow passes it on
                    // unchanged even though invoke declares no checked exceptions.
                    absolutePath = file.getCanonicalFile().getAbsolutePath();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                absolutePath.getClass();
                return new CanonicalPath(absolutePath);
            case 18:
                // Multiplies by 8, so 3 gives 24.
                return Integer.valueOf(((Number) arg).intValue() * 8);
            case 19:
                Map.Entry entry = (Map.Entry) arg;
                entry.getClass();
                Object obj = entry.getValue();
                String strObj;
                // Byte arrays are listed element by element, because String.valueOf on an array
                // prints its type and identity hash instead of its contents. For example, {1, -2}
                // gives "[1, -2]" and an empty array gives "[]".
                if (obj instanceof byte[]) {
                    byte[] bytes = (byte[]) obj;
                    StringBuilder bytesBuilder = new StringBuilder();
                    bytesBuilder.append("[");
                    int count = 0;
                    for (int index = 0; index < bytes.length; index++) {
                        byte byteValue = bytes[index];
                        // count starts at 0, so the separator goes before every element except the
                        // first.
                        if (++count > 1) {
                            bytesBuilder.append(", ");
                        }
                        bytesBuilder.append(String.valueOf(byteValue));
                    }
                    bytesBuilder.append("]");
                    strObj = bytesBuilder.toString();
                } else {
                    strObj = String.valueOf(entry.getValue());
                }
                // Produces lines such as "  name = value", with two leading spaces.
                return BuilderUtils.appendAll(new StringBuilder("  "), ((PreferenceKey) entry.getKey()).name, " = ", strObj);
            case 20:
                ((Number) arg).intValue();
                return Boolean.TRUE;
            case 21:
                // Kind 21 builds a debug text from the result's toString, a newline and the route
                // tree drawn from rootNode at depth 0, then logs it.
                RoutingResult routingResult = (RoutingResult) arg;
                routingResult.getClass();
                RouteLogger routeLogger = RoutingApplicationFinder.routingLogger;
                ArrayList matchedRoutes = routingResult.matchedRoutes;
                StringBuilder obj3 = new StringBuilder();
                obj3.append(routingResult.toString());
                StringBuilder append = obj3.append('\n');
                append.getClass();
                RouteNode routeNode = routingResult.rootNode;
                if (routeNode != null) {
                    routeNode.appendTo(0, append);
                }
                // Matched routes and the resolve result are appended only when resolution produced
                // a finalResult. Otherwise the log holds just the summary and tree.
                if (routingResult.finalResult != null) {
                    append.append("Matched routes:");
                    append.append('\n');
                    if (matchedRoutes.isEmpty()) {
                        append.append("  No results");
                        append.append('\n');
                    } else {
                        // Each matched route is rendered by joinPathSegments (kind 26), and routes
                        // are separated by newlines.
                        append.append(ListUtils.joinToString(matchedRoutes, "\n", (CharSequence) null, (CharSequence) null, unnamed.LambdaDispatcher.joinPathSegments, 30));
                        append.append('\n');
                    }
                    append.append("Route resolve result:");
                    append.append('\n');
                    ValueHolder finalResult = routingResult.finalResult;
                    if (finalResult == null) {
                        Intrinsics.throwUninitializedProperty("finalResult");
                        throw null;
                    }
                    append.append(new StringBuilder("  ").append(finalResult).toString());
                }
                routeLogger.log(append.toString());
                return Unit.INSTANCE;
            case 22:
                String value = (String) arg;
                value.getClass();
                // An empty string gives false, and any other string gives true.
                return value.length() > 0;
            case 23:
                String name = (String) arg;
                name.getClass();
                RouteToken token;
                // A segment containing both braces is kept as a parameter template
                if (CharSearch.contains(name, '{') && CharSearch.contains(name, '}')) {
                    token = new RouteToken(name, 2);
                } else {
                    // Tag 1 marks segments passed through Strings.decodeSegment; tag 2 marks those
                    // kept verbatim, such as "{id}".
                    token = new RouteToken(Strings.decodeSegment(0, 0, 7, name), 1);
                }
                return token;
            case 24:
                RouteToken routeToken = (RouteToken) arg;
                routeToken.getClass();
                // Kind 24 is the reverse of kind 23: it reads the stored segment text back.
                return routeToken.value;
            case 25:
                RouteParam routeParam = (RouteParam) arg;
                routeParam.getClass();
                // A parameter named id yields id wrapped in double quotes.
                return "\"" + ((ParamValue) routeParam.value).name + "\"";
            case 26:
                List list2 = (List) arg;
                list2.getClass();
                // Quotes each element through kind 25 and joins them with " -> ".
                return ListUtils.joinToString(list2, " -> ", "  ", null, unnamed.LambdaDispatcher.quotedToString, 28);
            case 27:
                Throwable ignoredThrowable = (Throwable) arg;
                // Ignores the throwable and reports completion with Unit.
                return Unit.INSTANCE;
            default:
                // Reached by kind 28 and any other value outside 0 to 27. It registers the
                // status-page hooks on the call.
                CallContext callContext = (CallContext) arg;
                callContext.getClass();
                Event event = new Event("StatusPagesTriggered");
                LinkedHashMap allowTaskHashes = ((ConfigHolder) callContext.config()).exceptionHandlers;
                // Copying into HashMaps means later edits to the config maps do not reach the
                // installed hooks. The copies do not keep the LinkedHashMap insertion order.
                Map equals = new HashMap(allowTaskHashes);
                LinkedHashMap activityIdsHashMap = ((ConfigHolder) callContext.config()).statusHandlers;
                Map logger = new HashMap(activityIdsHashMap);
                StatusFilter statusFilter = ((ConfigHolder) callContext.config()).filter;
                // Three interceptors are added in order: status hook with status handlers,
                // exception hook with exception handlers, then filter hook with the status filter.
                callContext.interceptors.add(new InterceptorEntry(AnalyticsLogger.statusHook, new EventListener(event, logger, null)));
                callContext.interceptors.add(new InterceptorEntry(AnalyticsLogger.exceptionHook, new EventReporter(event, equals, null)));
                callContext.interceptors.add(new InterceptorEntry(AnalyticsLogger.filterHook, new ErrorReporter(statusFilter, null, 3)));
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown as itself. The
        // RuntimeException return type lets callers write throw, so the compiler sees that the
        // path ends.
        throw (T) thrown;
    }
}
