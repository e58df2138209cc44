/*
 * Bundles several unrelated no-argument actions into one function object. kind chooses the action
 * and decides how source is cast. Kind 0 resets a chart to its viewport range, kind 1 collects
 * header names, and kinds 2 and 3 return the source itself. Kind 4 reads a dialog margin, kind 5
 * unregisters a file path under a lock, kind 6 disposes a channel, and kind 7 checks a preferences
 * file extension. Any other kind parses Cookie headers. A source of the wrong class for its kind
 * fails with a ClassCastException.
 */
package unnamed;

import com.afollestad.materialdialogs.internal.message.DialogContentLayout;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Zero-argument actions over a captured source; {@code kind} selects which one runs.
 */
public final class PreferencesTask extends AbstractLambda implements NoArgFunction {

  public final int kind;
  public final Object source;

  public PreferencesTask(final Object source, final int kind) {
    super(0);
    this.kind = kind;
    this.source = source;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object invoke() {
    switch (kind) {
      case 0:
        final ChartView chart = ((ChartView) source);
        Viewport viewPort = chart.viewport;
        chart.setRange(viewPort.startMillis, viewPort.endMillis);
        return Unit.INSTANCE;
      case 1:
        final HeaderList headers = ((HeaderSource) source).headers;
        // A LinkedHashSet keeps names in first-seen order and drops repeats, so names A, B, A give
        // [A, B].
        LinkedHashSet names = new LinkedHashSet<>(headers.size);

        int index = 0;
        for (int count = headers.size; index < count; ++index) {
          names.add(headers.nameAt(index).toString());
        }
        return names;
      case 2:
        return ((LazyValue) source);
      case 3:
        return ((ResponseLogger) source);
      case 4:
        return ((DialogContentLayout) source).getResources().getDimensionPixelSize(R.dimen.md_dialog_frame_margin_vertical);
      case 5:
        Object lock = FileStoreRegistry.activeFilesLock;
        File file = (File) source;
        // Holds activeFilesLock while the file's absolute path is removed from activeFiles.
        synchronized (lock) {
          FileStoreRegistry.activeFiles.remove(file.getAbsolutePath());
          return Unit.INSTANCE;
        }
      case 6:
        ((ChannelHandle) source).dispose();
        return Unit.INSTANCE;
      case 7:
        File protoFile = (File) ((FileSupplier) source).invoke();
        String fileName = protoFile.getName();
        fileName.getClass();
        // For data.preferences_pb the extension is preferences_pb; a name with no dot yields an
        // empty extension and fails the check below.
        int dotIndex = StringHelper.lastIndexOf(fileName, '.', 0, 6);
        String fileExtension = dotIndex != -1 ? fileName.substring(dotIndex + 1, fileName.length()) : "";
        if (Intrinsics.areEqual(fileExtension, "preferences_pb")) {
          // On a match the file is returned in absolute form.
          protoFile = protoFile.getAbsoluteFile();
          protoFile.getClass();
          return protoFile;
        } else {
          Throwers.throwIllegalStateTwo(protoFile, "File extension for file: ",
              " does not match required extension for Preferences file: preferences_pb");
          return null;
        }
      default:
        return getQuery();
    }
  }

  /**
   * Parses the request's Cookie headers into a map of cookie names to values.
   */
  @SuppressWarnings("unchecked")
  private Map getQuery() {
    // The EMPTY map is returned when the request has no Cookie headers at all.
    Map result = EmptyMaps.EMPTY;
    List cookieHeaders = ((RequestData) ((CallHolder) source)
        .delegate).getHeaders_2().getAll("Cookie");
    if (cookieHeaders == null) {
      return result;
    }

    HashMap cookies = new HashMap<>(cookieHeaders.size());

    // Each Cookie header is parsed on its own and merged into one map, so a name repeated across
    // headers keeps the value from the last header.
    for (String header : (List<String>) cookieHeaders) {
      TextPattern unusedPattern = CookieHeaderParser.PATTERN;
      header.getClass();
      TextPattern pattern = CookieHeaderParser.PATTERN;
      pattern.getClass();
      if (header.length() < 0) {
        throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: "
            + header.length());
      }

      // Wraps the header's pattern matches in mapping and filtering steps that yield the ValuePair
      // items read below.
      ItemSequence pairs = new FilteredSequence(
          new MappedSequence(
              new IterableView(
                  new ConnectionTask(
                      14,
                      pattern,
                      header
                  ),
                  MatchTransform.INSTANCE
              ),
              LambdaDispatcher.mapToPair
          ),
          true,
          new EntryPredicate(1)
      );

      LinkedHashMap parsed = new LinkedHashMap<>();
      Map cookieMap = parsed;
      for (Iterator iterator = pairs.iterator(); iterator.hasNext(); ) {
        ValuePair pair = (ValuePair) iterator.next();
        pair.getClass();
        String value = (String) pair.second;
        // A value wrapped in double quotes is replaced by the result of StringHelper.unquote,
        // keeping its name.
        if (StringPrefixes.startsWith(value, "\"", false) && value.endsWith("\"")) {
          String unquoted = StringHelper.unquote(value);
          pair = new ValuePair(pair.first, unquoted);
        }
        // Within one header a repeated name keeps its last value.
        cookieMap.put(pair.first, pair.second);
      }

      // A single pair is turned into a singleton map, and an empty result becomes the EMPTY map;
      // either way the entries are then merged into cookies.
      int size = cookieMap.size();
      if (size != 0) {
        if (size == 1) {
          Map.Entry entry = (Map.Entry) parsed.entrySet().iterator().next();
          cookieMap = Collections.singletonMap(entry.getKey(), entry.getValue());
          cookieMap.getClass();
        }
      } else {
        cookieMap = result;
      }

      cookies.putAll(cookieMap);
    }

    result = cookies;
    return result;
  }
}
