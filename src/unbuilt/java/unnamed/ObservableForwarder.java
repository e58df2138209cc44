/*
 * Listens for values from a CacheState and emits them on an EmitterHandle. type chooses the cast:
 * 0 expects ModelItem, and any other value expects DynamicItem. The settings are read again for
 * each value, so a change to freezeResults applies to the values that follow. A value of the wrong
 * class fails with a ClassCastException.
 */
package unnamed;

/**
 * Passes each received value on to the observer unless it is disposed, frozen first when the
 * settings ask for it.
 */
public final class ObservableForwarder implements ValueListener {

  public final int type;
  public final CacheState source;
  public final EmitterHandle observer;

  public ObservableForwarder(final CacheState source, final EmitterHandle observer, final int type) {
    this.type = type;
    this.source = source;
    this.observer = observer;
  }

  @Override
  public final void accept(final Object next) {
    switch (type) {
      case 0:
        final ModelItem intervalValue = (ModelItem) next;
        if (!observer.disposable.isDisposed()) {
          observer.onNext(((FreezeOptions) source.settings).freezeResults ? ModelObjects.freeze(intervalValue) : intervalValue);
        }
        return;
      default:
        final DynamicItem rangeValue = (DynamicItem) next;
        if (!observer.disposable.isDisposed()) {
          observer.onNext(((FreezeOptions) source.settings).freezeResults ? (DynamicItem) ModelObjects.freeze(rangeValue) : rangeValue);
        }
    }
  }
}
