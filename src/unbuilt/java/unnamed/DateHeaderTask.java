/*
 * Pipeline step that registers a CallInterceptor for the request and then adds Date and Server
 * response headers when they are missing. Every copy made by create shares the same lastDateUpdate
 * holder and HeadersConfig, so the formatted date text is cached across requests. calendarHolder
 * supplies the Calendar used to turn the current millis into GMT fields.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;

public final class DateHeaderTask extends SuspendLambda implements PipelineInterceptor {
    public Request exchange;
    public final LongHolder lastDateUpdate;
    public final ContextualResult config;
    public final CallPipeline pipeline;
    public final String serverName;
    public final CalendarThreadLocal calendarHolder;

    public DateHeaderTask(CallPipeline callPipeline, String str, LongHolder longHolder, ContextualResult contextualResult, CalendarThreadLocal calendarThreadLocal, Continuation2 continuation2) {
        super(4, continuation2);
        this.pipeline = callPipeline;
        this.serverName = str;
        this.lastDateUpdate = longHolder;
        this.config = contextualResult;
        this.calendarHolder = calendarThreadLocal;
    }

    @Override
    public final Object create(Object obj, Object obj2, Object obj3, Object obj4) {
        PipelineContext pipelineContext = (PipelineContext) obj;
        Request request = (Request) obj2;
        Continuation2 continuation2 = (Continuation2) obj4;
        ContextualResult contextualResult = this.config;
        CalendarThreadLocal calendarThreadLocal = this.calendarHolder;
        DateHeaderTask task = new DateHeaderTask(this.pipeline, this.serverName, this.lastDateUpdate, contextualResult, calendarThreadLocal, continuation2);
        task.exchange = request;
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resumed value before any header is touched.
        ResultUtils.throwOnFailure(obj);
        Request request = this.exchange;
        this.pipeline.intercept(new CallInterceptor(request, 0));
        Headers headers = request.getResponse().getHeaders();
        String[] headerNames = HttpHeaders.headerNames;
        // A Date header that is already set is kept unchanged.
        if (!headers.contains("Date")) {
            Response response = request.getResponse();
            LongHolder lastUpdate = this.lastDateUpdate;
            ContextualResult contextualResult = this.config;
            ThreadLocal calendarHolder = this.calendarHolder;
            long lastMillis = lastUpdate.value;
            ((HeadersConfig) contextualResult.value).clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The cached text is rebuilt at most once per second
            if (lastMillis + 1000L <= currentTimeMillis) {
                // Stamps the rebuild time first. With a stamp of 10000 ms, a request at 10999
                // reuses the text, and one at 11000 rebuilds it and stamps 11000.
                lastUpdate.value = currentTimeMillis;
                HeadersConfig headersConfig = (HeadersConfig) contextualResult.value;
                // The Calendar comes from the thread-local holder and must be non-null, which the
                // getClass call checks.
                Object calendar = calendarHolder.get();
                calendar.getClass();
                GmtDate date = DateUtils.toGmtDate((Calendar) calendar, currentTimeMillis);
                List weekdays = DateNames.weekdays;
                StringBuilder sb = new StringBuilder();
                String dayName;
                // dayOfWeek runs from 1 for Monday to 7 for Sunday; any other value reaches throw
                // null, which throws NullPointerException.
                switch (date.dayOfWeek) {
                    case 1:
                        dayName = "Mon";
                        break;
                    case 2:
                        dayName = "Tue";
                        break;
                    case 3:
                        dayName = "Wed";
                        break;
                    case 4:
                        dayName = "Thu";
                        break;
                    case 5:
                        dayName = "Fri";
                        break;
                    case 6:
                        dayName = "Sat";
                        break;
                    case 7:
                        dayName = "Sun";
                        break;
                    default:
                        throw null;
                }
                // Builds weekday, comma, day, three-letter month, year, hh:mm:ss and GMT. Each
                // number passes through StringHelper.padStart with width 2, or 4 for the year.
                StringBuilder append = sb.append(dayName.concat(", ")).append(StringHelper.padStart(2, String.valueOf(date.dayOfMonth)) + " ");
                String monthName;
                // month runs from 1 to 12; any other value also throws NullPointerException.
                switch (date.month) {
                    case 1:
                        monthName = "Jan";
                        break;
                    case 2:
                        monthName = "Feb";
                        break;
                    case 3:
                        monthName = "Mar";
                        break;
                    case 4:
                        monthName = "Apr";
                        break;
                    case 5:
                        monthName = "May";
                        break;
                    case 6:
                        monthName = "Jun";
                        break;
                    case 7:
                        monthName = "Jul";
                        break;
                    case 8:
                        monthName = "Aug";
                        break;
                    case 9:
                        monthName = "Sep";
                        break;
                    case 10:
                        monthName = "Oct";
                        break;
                    case 11:
                        monthName = "Nov";
                        break;
                    case 12:
                        monthName = "Dec";
                        break;
                    default:
                        throw null;
                }
                headersConfig.cachedDateText = append.append(monthName.concat(" ")).append(StringHelper.padStart(4, String.valueOf(date.year))).append(" " + StringHelper.padStart(2, String.valueOf(date.hours)) + ":" + StringHelper.padStart(2, String.valueOf(date.minutes)) + ":" + StringHelper.padStart(2, String.valueOf(date.seconds)) + " ").append("GMT").toString();
            }
            // The cached text is appended whether or not this call rebuilt it.
            ResponseUtils.appendHeader(response, "Date", (String) ((HeadersConfig) contextualResult.value).cachedDateText);
        }
        // Server is taken from serverName only when no Server header is present, and this check
        // runs whether or not Date was added.
        if (!request.getResponse().getHeaders().contains("Server")) {
            ResponseUtils.appendHeader(request.getResponse(), "Server", this.serverName);
        }
        return Unit.INSTANCE;
    }
}
