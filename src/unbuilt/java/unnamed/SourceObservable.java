/*
 * Picks one of several observer wrappers by an integer mode fixed at construction and subscribes
 * it to the upstream source when a downstream observer arrives. Mode 6 differs: it gives the
 * downstream a disposable first and then runs a counted drain loop that subscribes to the source.
 * Mode 4 never subscribes, and unknown modes fall back to a RelayObserver.
 */
package unnamed;

public final class SourceObservable extends AbstractObservable {
   public final int mode;

   public SourceObservable(ObservableSource source, int mode) {
      super(source);
      this.mode = mode;
   }

   @Override
   public final void subscribeActual(Observer observer) {
      switch (this.mode) {
         case 0:
            this.source.subscribe(new ValueObserver((Object) observer, 0));
            return;
         case 1:
            // Mode 1 sets the downstream field directly instead of passing it through a
            // constructor.
            ForwardingObserver forwardingObserver = new ForwardingObserver();
            forwardingObserver.downstream = observer;
            this.source.subscribe(forwardingObserver);
            return;
         case 2:
            this.source.subscribe(new ForwardingObserver(observer, 1));
            return;
         case 3:
            this.source.subscribe(new ForwardingObserver(observer, 2));
            return;
         case 4:
            // This mode always fails with a NullPointerException
            try {
               throw null;
            } catch (NullPointerException npe) {
               throw npe;
            } catch (Throwable error) {
               Exceptions.I(error);
               RxJavaPlugins.p(error);
               NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
               wrapped.initCause(error);
               throw wrapped;
            }
         case 5:
            this.source.subscribe(new ForwardingObserver(observer, 3));
            return;
         case 6:
            SubscriptionDisposable disposable = new SubscriptionDisposable();
            // The downstream receives the disposable before the first upstream subscription.
            observer.onSubscribe(disposable);
            ResubscribingObserver resubscriber = new ResubscribingObserver(observer, disposable, this.source);
            // Only the caller that finds the counter at zero runs the loop. For example, if a
            // resubscription raises the counter from 1 to 2 during subscribe, addAndGet(-1)
            // returns 1 and the source is subscribed again; the next decrement reaches 0 and ends
            // the loop.
            if (resubscriber.getAndIncrement() == 0) {
               int missed = 1;

               do {
                  resubscriber.source.subscribe(resubscriber);
                  missed = resubscriber.addAndGet(-missed);
               } while (missed != 0);
               return;
            }

            return;
         case 7:
            this.source.subscribe(new WrappingObserver(observer));
            return;
         default:
            this.source.subscribe(new RelayObserver(observer, 1));
      }
   }
}
