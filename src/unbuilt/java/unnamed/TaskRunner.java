/*
 * Runs one deferred action picked by kind on the stored target and returns its result: the target
 * itself, a string joined from a Lookup, a ViewModel from a fragment's store, Unit after finishing
 * an activity, or Unit after enqueuing a work continuation that has no cycle. Kinds other than 0
 * to 5 take the YouTube ViewModel branch.
 */
package unnamed;

import android.app.Activity;

import androidx.work.impl.WorkDatabase;

import solmenia.app.allcast.ui.activity.UpgradePremiumActivity;
import solmenia.app.allcast.ui.activity.UpgradePremiumOptionsActivity;
import solmenia.app.allcast.ui.fragment.audio.SongsFragment;
import solmenia.app.allcast.ui.fragment.youtube.YouTubeFragment;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class TaskRunner implements Supplier {

	public final int kind;

	public final Object target;

	public TaskRunner( Object target, int kind ) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		int cycle = 1;
		Unit unit = Unit.INSTANCE;
		ViewModelBase result = null;
		Object target = this.target;

		switch( kind ) {
			// Kind 0 returns the target unchanged through the final return.
			case 0:
				break;

			case 1:
				Lookup lookup = ( Lookup )target;
				target = StringHelper.join( lookup, lookup.key );
				break;

			case 2:
				SongsFragment fragment = ( SongsFragment )target;
				SongsViewModelFactory factory = new SongsViewModelFactory( fragment.albumId, fragment.artistId );
				ModelStore store = fragment.getViewModelStore();
				CreationArgs extras = fragment.getDefaultViewModelCreationExtras();

				store.getClass();
				extras.getClass();

				CacheState provider = new CacheState( store, factory, extras );
				// The ViewModel is requested under the default key prefix plus the class's
				// qualified name; a class without one goes to Logger2.fail, and null is returned
				// if fail returns.
				ContextHolder contextHolder = ReflectionFactory.reflectionFactory.getOrCreateKotlinClass( ProviderStateC.class );

				String key = contextHolder.getQualifiedName();

				if( key != null ) {
					result = ( ProviderStateC )provider.get( contextHolder, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat( key ) );
				} else {
					Logger2.fail( "Local and anonymous classes can not be ViewModels" );
				}

				return result;

			case 3:
				Activity activity = ( UpgradePremiumActivity )target;

				int value = UpgradePremiumActivity.defaultValue;

				activity.finish();

				return unit;

			case 4:
				activity = ( UpgradePremiumOptionsActivity )target;

				value = UpgradePremiumOptionsActivity.defaultIndex;

				activity.finish();

				return unit;

			case 5:
				WorkContinuation continuation = ( WorkContinuation )target;
				String tag = WorkConstants.tag;
				ContinuationContext context = continuation.context;
				HashSet pending = new HashSet();

				// cycle starts at 1 and becomes 0 only when the iterator runs out before any
				// pending prerequisite id appears in the set from collectIds; prerequisites {a}
				// against a set {a, b}, for example, stop at a and keep cycle at 1.
				pending.addAll( continuation.prerequisites );

				HashSet reachable = WorkContinuation.collectIds( continuation );
				Iterator iterator = pending.iterator();

				do {
					if( !iterator.hasNext() ) {
						pending.removeAll( continuation.prerequisites );
						cycle = 0;
						break;
					}
				} while( !reachable.contains( ( String )iterator.next() ) );

				if( cycle == 0 ) {
					WorkDatabase database = context.database;
					Scheduler scheduler = context.scheduler;

					// Limit check and enqueue share one transaction; endTransaction in finally
					// ends it without success if either throws, and scheduling runs after it
					// closes, only when enqueueNow returned true.
					database.beginTransaction();
					boolean enqueued;

					try {
						ResultKt.checkContentUriWorkerLimit( database, scheduler, continuation );
						enqueued = WorkConstants.enqueueNow( continuation );
						database.setTransactionSuccessful();
					} finally {
						database.endTransaction();
					}

					if( enqueued ) {
						Schedulers.schedule( scheduler, context.database, context.configuration );
					}
				} else {
					// If failWithValue returns, the result is null instead of Unit.
					Logger2.failWithValue( continuation, "WorkContinuation has cycles (", ")" );
					unit = null;
				}

				return unit;

			default:
				YouTubeFragment youTubeFragment = ( YouTubeFragment )target;
				// Same lookup as case 2 for YouTubeSearchViewModel; requireNonNull rejects a null
				// context before the factory is built.
				YouTubeViewModelFactory youTubeFactory = new YouTubeViewModelFactory( Objects.requireNonNull( youTubeFragment.requireContext() ), 1 );
				ModelStore youTubeStore = youTubeFragment.getViewModelStore();
				CreationArgs youTubeExtras = youTubeFragment.getDefaultViewModelCreationExtras();

				youTubeStore.getClass();
				youTubeExtras.getClass();

				CacheState youTubeProvider = new CacheState( youTubeStore, youTubeFactory, youTubeExtras );
				ContextHolder youTubeViewModelHolder = ReflectionFactory.reflectionFactory.getOrCreateKotlinClass( YouTubeSearchViewModel.class );

				String youTubeKey = youTubeViewModelHolder.getQualifiedName();

				if( youTubeKey != null ) {
					result = ( YouTubeSearchViewModel )youTubeProvider.get( youTubeViewModelHolder, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat( youTubeKey ) );
				} else {
					Logger2.fail( "Local and anonymous classes can not be ViewModels" );
				}

				return result;
		}

		return target;
	}

}
