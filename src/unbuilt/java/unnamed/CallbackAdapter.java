/*
 * Bundles several unrelated callbacks in one class: each instance stores a kind code and two
 * objects, and whichever interface method is invoked casts first and second to the types it needs.
 * Methods that switch on kind send any unlisted value to their default branch, so a kind paired
 * with the wrong objects fails with ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewParent;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import solmenia.app.allcast.ui.activity.MainActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackAdapter implements Continuation, OnFailureListener, CancelListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, NavigationView.OnNavigationItemSelectedListener, SynchronizationGuard.CriticalSection, CompleterAttacher {

	/**
	 * Read separately by each callback, so the same code can choose different branches in
	 * different methods.
	 */
	public final int kind;

	public final Object first;

	public final Object second;

	public CallbackAdapter( int kind, Object first, Object second ) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Expects an Executor in first and a Supplier in second. The listener on the completer's
	 * future and the task sent to the executor share one AtomicBoolean, and the listener is
	 * attached only when the future is non-null. Returns Unit at once, without waiting for the
	 * task.
	 */
	@Override
	public Object attachCompleter( Completer completer ) {
		Executor executor = ( Executor )this.first;
		Supplier supplier = ( Supplier )this.second;
		AtomicBoolean atomic = new AtomicBoolean( false );
		FutureListener futureListener = new FutureListener( atomic, 1 );
		ListenableFuture future = completer.future;

		if( future != null ) {
			future.addListener( futureListener, DirectExecutor.INSTANCE );
		}

		executor.execute( new CompleterTask( atomic, completer, supplier, 1 ) );
		return Unit.INSTANCE;
	}

	/**
	 * Kind 10 passes the stored Iterable to Uploader.e; every other kind passes the stored HashMap
	 * to Uploader.h, each with the Uploader from first.
	 */
	@Override
	public Object execute() {
		Object result;
		int kind = this.kind;
		Object second = this.second;
		Uploader uploader = ( Uploader )this.first;

		switch( kind ) {
			case 10:
				result = Uploader.e( uploader, ( Iterable )second );
				break;

			default:
				result = Uploader.h( uploader, ( HashMap )second );
				break;
		}

		return result;
	}

	/**
	 * Kind 5 ends the animator and then logs the operation when verbose logging is on; other kinds
	 * cancel the task before running the action.
	 */
	@Override
	public void onCancel() {
		int kind = this.kind;
		Object second = this.second;
		Object first = this.first;

		switch( kind ) {
			case 5:
				Animator animator = ( Animator )first;
				androidx.fragment.app.a0 operation = ( androidx.fragment.app.a0 )second;

				animator.end();

				if( FragmentManager.isLoggingEnabled( 2 ) ) {
					Log.v( "FragmentManager", "Animator from operation " + operation + " has been canceled." );
				}
				break;

			default:
				CancelableTask cancelable = ( CancelableTask )first;
				Action action = ( Action )second;

				cancelable.cancel();
				action.run();
				break;
		}
	}

	/**
	 * Shows the consent form only if the platform says one is required, reporting to a
	 * ConsentCallback built around the handler in second.
	 */
	@Override
	public void onConsentInfoUpdateSuccess() {
		MainActivity activity = ( MainActivity )this.first;
		MainActivityHandler mainActivityHandler = ( MainActivityHandler )this.second;

		UserMessagingPlatform.loadAndShowConsentFormIfRequired( activity, new ConsentCallback( mainActivityHandler ) );
	}

	/**
	 * Kinds 3 and 4 classify the failure for the credential flows; any other kind marks sign-in as
	 * failed and shows a dialog.
	 */
	@Override
	public void onFailure( Exception exception ) {
		String errorCode;
		LaunchError error;

		int kind = this.kind;
		Object second = this.second;
		Object first = this.first;

		switch( kind ) {
			case 3:
				SignInRequest signInRequest = ( SignInRequest )first;
				CancellationSignal signal = ( CancellationSignal )second;

				// Only an ApiException whose status code is in IntentTagger.retryableCodes becomes
				// GET_INTERRUPTED; every other exception becomes GET_NO_CREDENTIALS.
				if( exception instanceof ApiException && IntentTagger.retryableCodes.contains( ( ( ApiException )exception ).getStatusCode() ) ) {
					errorCode = "GET_INTERRUPTED";
				} else {
					errorCode = "GET_NO_CREDENTIALS";
				}

				error = getLaunchError( errorCode, "During begin sign in, failure response from one tap: " + exception.getMessage() );

				CredentialProviderPlayServicesImpl.Companion.getClass();
				// The error is delivered on the request's executor rather than thrown, and is
				// dropped once the signal is canceled.
				if( !CancellationUtils.isCanceled( signal ) ) {
					signInRequest.getExecutor().execute( new LaunchTask( signInRequest, error, 0 ) );
				}
				break;

			case 4:
				SelectorLauncherBase launcherBase = ( SelectorLauncherBase )first;
				signal = ( CancellationSignal )second;

				if( exception instanceof ApiException && IntentTagger.retryableCodes.contains( ( ( ApiException )exception ).getStatusCode() ) ) {
					errorCode = "GET_INTERRUPTED";
				} else {
					errorCode = "GET_NO_CREDENTIALS";
				}

				error = getLaunchError( errorCode, "During get sign-in intent, failure response from one tap: " + exception.getMessage() );

				CredentialProviderPlayServicesImpl.Companion.getClass();
				// Same check, but the error goes to an IntentTask on the launcher's executor.
				if( !CancellationUtils.isCanceled( signal ) ) {
					launcherBase.getExecutor().execute( new IntentTask( launcherBase, error, 1 ) );
				}
				break;

			default:
				GooglePhotosSignIn googlePhotoSignIn = ( GooglePhotosSignIn )first;
				Context context = ( androidx.fragment.app.q )second;

				googlePhotoSignIn.signedIn.setValue( false );

				String signInFailed = context.getString( R.string.sign_in_failed );
				// A null exception gives a dialog with no message instead of a
				// NullPointerException.
				String message = exception != null ? exception.getLocalizedMessage() : null;
				String ok = context.getString( R.string.ok );

				final String finalMessage = message;

				AnalyticsLogger.showDialogDefaults( context, signInFailed, finalMessage, ok, null, 32 );
				break;
		}
	}

	/**
	 * Compares hash codes first and confirms each with equals, so a string sharing a hash still
	 * falls through: GET_CANCELED_TAG gives type 0, GET_INTERRUPTED 2, GET_NO_CREDENTIALS 5, and
	 * any other name 4. For example, GET_INTERRUPTED reaches the branch that checks it with equals
	 * and returns type 2 with the message as given.
	 */
	private LaunchError getLaunchError( String error, String message ) {
		int hashCode = error.hashCode();
		if( hashCode != -1567968963 ) {
			if( hashCode != -154594663 ) {
				if( hashCode == 1996705159 && error.equals( "GET_NO_CREDENTIALS" ) ) {
					return new LaunchError( 5, message );
				}
			} else {
				if( error.equals( "GET_INTERRUPTED" ) ) {
					return new LaunchError( 2, message );
				}
			}
		} else {
			if( error.equals( "GET_CANCELED_TAG" ) ) {
				return new LaunchError( 0, message );
			}
		}

		return new LaunchError( 4, message );
	}

	/**
	 * Navigates to the item's id and reports it handled only when the current entry afterwards
	 * matches that id; only then is the enclosing drawer or bottom sheet closed.
	 */
	@Override
	public boolean onNavigationItemSelected( MenuItem item ) {
		NavController navController = ( NavController )this.first;
		NavigationView navigationView = ( NavigationView )this.second;
		item.getClass();
		NavStateHolder navStateHolder = navController.state;
		ViewTreeNode viewTreeNode = navStateHolder.getCurrent();
		viewTreeNode.getClass();
		NavGraph navGraph = viewTreeNode.graph;

		int enterAnim;
		int exitAnim;
		int popEnterAnim;
		int popExitAnim;

		// A null result from findNode fails instanceof, so unknown ids get the second animation
		// set.
		if( navGraph.findNode( item.getItemId() ) instanceof ActivityDestination ) {
			enterAnim = 2130772013;
			exitAnim = 2130772014;
			popEnterAnim = 2130772015;
			popExitAnim = 2130772016;
		} else {
			enterAnim = 2130837544;
			exitAnim = 2130837545;
			popEnterAnim = 2130837546;
			popExitAnim = 2130837547;
		}

		// When the order has none of the masked bits set, for example order 0, navigation pops up
		// to the destination of the first entry the filter yields from the root graph and saves
		// state; otherwise popUpTo is -1 with no saved state.
		int orderCategory = item.getOrder() & 196608;
		boolean handled = true;
		int popUpTo;
		boolean popUpToSaveState;

		if( orderCategory == 0 ) {
			int startId = NavGraph.startId;
			NavGraph rootGraph = navStateHolder.getRootGraph();

			ImmutableList immutableList = Sequences.filter( new BranchLabelOuter( 23 ), rootGraph );
			ViewTreeNode node = ( ViewTreeNode )Sequences.first( immutableList );
			popUpTo = node.destination.id;
			popUpToSaveState = true;
		} else {
			popUpTo = -1;
			popUpToSaveState = false;
		}

		NavOptions navOptions = new NavOptions( true, true, popUpTo, false, popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim );

		try {
			navController.navigate( item.getItemId(), null, navOptions );
			ViewTreeNode currentNode = navStateHolder.getCurrent();
			boolean match = false;

			if( currentNode != null ) {
				match = NavigationUI.matchDestination( item.getItemId(), currentNode );
			}

			handled = match;
		} catch( IllegalArgumentException e ) {
			int tempId = ViewTreeNode.NO_ID;
			Context context = navController.context;
			int itemId = item.getItemId();

			StringBuilder builder;
			String resourceName;

			// Ids up to 16777215 are printed as numbers; larger ones are looked up as resource
			// names, falling back to the number on NotFoundException.
			if( itemId <= 16777215 ) {
				resourceName = String.valueOf( itemId );
			} else {
				try {
					resourceName = context.getResources().getResourceName( itemId );
					resourceName.getClass();
				} catch( Resources.NotFoundException e2 ) {
					resourceName = String.valueOf( itemId );
				}
			}

			builder = new StringBuilder();

			builder.append( "Ignoring onNavDestinationSelected for MenuItem " );
			builder.append( resourceName );
			builder.append( " as it cannot be found from the current destination " );
			builder.append( navStateHolder.getCurrent() );

			String message = builder.toString();

			Log.i( "NavigationUI", message, e );

			handled = false;
		}

		// A DrawerLayout parent gets d; otherwise a bottom sheet behavior found for the view, if
		// any, is set to state 5.
		if( handled ) {
			ViewParent parent = navigationView.getParent();

			if( parent instanceof DrawerLayout ) {
				DrawerLayout drawerLayout = ( DrawerLayout )parent;
				drawerLayout.d();
			} else {
				BottomSheetBehavior findBottomSheetBehavior = NavigationUI.findBottomSheetBehavior( navigationView );
				if( findBottomSheetBehavior != null ) {
					findBottomSheetBehavior.setState( 5 );
				}
			}
		}

		return handled;
	}

	/**
	 * Kinds 0 and 1 pass the finished task with the stored Date or HashMap to ConfigFetchHandler.c
	 * or d; any other kind passes the stored task and the finished one to
	 * ConfigRealtimeHttpClient.a. Their return is the continuation's result.
	 */
	@Override
	public Object then( Task task ) {
		Object result;
		int kind = this.kind;
		Object second = this.second;
		Object first = this.first;

		switch( kind ) {
			case 0:
				ConfigFetchHandler configFetchHandler = ( ConfigFetchHandler )first;
				Date date = ( Date )second;

				result = ConfigFetchHandler.c( configFetchHandler, date, task );
				break;

			case 1:
				ConfigFetchHandler configFetchHandler2 = ( ConfigFetchHandler )first;
				HashMap hashMap = ( HashMap )second;

				result = ConfigFetchHandler.d( configFetchHandler2, hashMap, task );
				break;

			default:
				ConfigRealtimeHttpClient configRealtimeHttpClient = ( ConfigRealtimeHttpClient )first;
				Task task2 = ( Task )second;

				result = ConfigRealtimeHttpClient.a( configRealtimeHttpClient, task2, task );
				break;
		}

		return result;
	}

}
