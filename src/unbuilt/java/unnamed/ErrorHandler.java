/*
 * Groups many small callbacks behind one invoke, each reading its two constructor arguments and
 * the single invoke argument as types specific to its case. Cases 0 to 2 launch a hidden
 * credential activity unless the CancellationSignal is cancelled. Cases 3, 12 to 14, 17 and the
 * default pass a SqliteConnection to a step's adapter. Cases 15 and 16 run workspec updates, and
 * the rest update view-model flags, cancel pending work or resolve navigation targets. The types
 * are checked only by the casts inside invoke, so a caseId paired with the wrong objects fails
 * with ClassCastException when invoked, not when constructed.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.Parcel;
import android.os.ResultReceiver;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import androidx.credentials.playservices.controllers.identitycredentials.IdentityCredentialApiHiddenActivity;
import androidx.fragment.app.FragmentActivity;

import com.connectsdk.device.ConnectableDevice;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;

import solmenia.app.allcast.ui.activity.ListDeviceActivity;

import io.ktor.server.application.Application;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * All three fields are final and set once, so an instance always runs the same case with the same
 * two objects.
 */
public final class ErrorHandler implements Function2 {
    public final Object firstArg;
    public final Object secondArg;
    public final int caseId;

    public ErrorHandler(int caseId, Object firstArg, Object secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object value) {

        // Several unrelated callbacks share this class; caseId selects which one runs.
        final int caseId = this.caseId;

        switch (caseId) {
            case 0: {
            final CancellationSignal signal = (CancellationSignal) this.firstArg;
            final SignInRequest request = (SignInRequest) this.secondArg;
            final Context context = request.context;
            final BeginSignInResult result = (BeginSignInResult) value;

            CredentialProviderPlayServicesImpl.Companion.getClass();

            // When the signal is already cancelled nothing is launched and Unit is returned.
            if (!CancellationUtils.isCancelled(signal)) {
                final Intent intent = new Intent(context, HiddenActivity.class);
                // The hidden activity is tagged with the request tag and the flow name
                // BEGIN_SIGN_IN, and gets the result's pending intent under
                // EXTRA_FLOW_PENDING_INTENT.
                IntentTagger.tag(request.requestTag, intent, "BEGIN_SIGN_IN");
                PendingIntent pendingIntent = result.getPendingIntent();
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!CancellationUtils.isCancelled(signal)) {
                        Executor executor = request.getExecutor();
                        TaskRunnable2 runnable = new TaskRunnable2(request, 15);
                        executor.execute(runnable);
                    }
                }
            }
            return Unit.INSTANCE;
        }
            case 1: {
                CancellationSignal signal = (CancellationSignal) this.firstArg;
                GetRequest request = (GetRequest) this.secondArg;
                Context context = request.context;
                PendingGetCredentialHandle handle = (PendingGetCredentialHandle) value;

                CredentialProviderPlayServicesImpl.Companion.getClass();
                // Same cancellation gate as case 0; here the value is a PendingGetCredentialHandle
                // and its pending intent is forwarded.
                if (!CancellationUtils.isCancelled(signal)) {
                    final Intent intent = new Intent(context, IdentityCredentialApiHiddenActivity.class);
                    intent.setFlags(65536);
                    final ResultReceiver resultReceiver = request.resultReceiver;
                    // Copy the receiver through a Parcel before putting it into the intent.
                    Parcel parcel = Parcel.obtain();
                    parcel.getClass();
                    resultReceiver.getClass();
                    resultReceiver.writeToParcel(parcel, 0);
                    // Rewinding to position 0 lets createFromParcel read the bytes just written;
                    // without it the read would start after the written data.
                    parcel.setDataPosition(0);
                    final ResultReceiver newBinder = ResultReceiver.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    intent.putExtra("RESULT_RECEIVER", newBinder);
                    final PendingIntent pendingIntent = handle.getPendingIntent();
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                    intent.putExtra("EXTRA_ERROR_NAME", "GET_UNKNOWN");
                    // Unlike cases 0 and 2, an exception from startActivity here is not caught and
                    // goes to whoever called invoke.
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 2: {
            final CancellationSignal signal = (CancellationSignal) this.firstArg;
            final SignInIntentRequest request = (SignInIntentRequest) this.secondArg;
            final Context context = request.context;
            // Here the invoke argument is the PendingIntent itself rather than a result object
            // holding one.
            final PendingIntent pendingIntent = (PendingIntent) value;
            pendingIntent.getClass();

            CredentialProviderPlayServicesImpl.Companion.getClass();

            if (!CancellationUtils.isCancelled(signal)) {
                final Intent intent = new Intent(context, HiddenActivity.class);
                // Tagged with the request's result receiver and the flow name SIGN_IN_INTENT; a
                // failed launch falls back to TaskRunnable2 with code 16 under the same second
                // cancellation check as case 0.
                IntentTagger.tag(request.resultReceiver, intent, "SIGN_IN_INTENT");
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                try {
                    context.startActivity(intent);
                } catch (Exception e2) {
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!CancellationUtils.isCancelled(signal)) {
                        request.getExecutor().execute(new TaskRunnable2(request, 16));
                    }
                }
            }
            return Unit.INSTANCE;
        }
            case 3: {
            final TxStep step = (TxStep) this.firstArg;
            final TxInput input = (TxInput) this.secondArg;
            SqliteConnection connection = (SqliteConnection) value;
            connection.getClass();
            // The step's adapter runs against the given connection with the captured input; cases
            // 12, 13, 14, 17 and the default have the same shape with other step and input types.
            step.adapter.apply(connection, input);
            return Unit.INSTANCE;
        }
            case 4: {
            final GooglePhotosSignIn viewModel = (GooglePhotosSignIn) this.firstArg;
            final Context context = (Context) this.secondArg;
            final Throwable throwable = (Throwable) value;
            // Clears hasServerAuth and sets tokenRefreshing before showing a one-button dialog
            // with the token-error title and the throwable's localized message; the stack trace is
            // printed after the dialog call.
            viewModel.hasServerAuth.setValue(false);
            viewModel.tokenRefreshing.setValue(true);

            final String title = context.getString(R.string.firebase_token_error);
            final String message = throwable.getLocalizedMessage();
            final String okText = context.getString(R.string.ok);
            AnalyticsLogger.showDialogDefaults(context, title, message, okText, null, 32);
            throwable.printStackTrace();
            return Unit.INSTANCE;
        }
            case 5: {
            final CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.firstArg;
            final ResumeRunnable runnable = (ResumeRunnable) this.secondArg;
            final Throwable throwable = (Throwable) value;
            // Removes the pending runnable from the dispatcher's handler so it no longer runs
            // later.
            dispatcher.handler.removeCallbacks(runnable);
            return Unit.INSTANCE;
        }
            case 6: {
            final ChannelsViewModel viewModel = (ChannelsViewModel) this.firstArg;
            final FragmentActivity activity = (FragmentActivity) this.secondArg;
            final Throwable throwable = (Throwable) value;
            // Handles the error like case 4 but on a ChannelsViewModel, skips the dialog when the
            // activity is already finishing, and prints no stack trace.
            viewModel.space.setValue(false);
            viewModel.hasPermission.setValue(true);
            if (!activity.isFinishing()) {
                final String title = activity.getString(R.string.firebase_token_error);
                final String message = throwable.getLocalizedMessage();
                final String okText = activity.getString(R.string.ok);
                AnalyticsLogger.showDialogDefaults(activity, title, message, okText, null, 32);
            }
            return Unit.INSTANCE;
        }
            case 7: {
            final CacheState state = (CacheState) this.firstArg;
            final AtomicReference<CompletableDeferredImpl> holder = (AtomicReference) this.secondArg;
            final Application application = (Application) value;
            application.getClass();
            // Teardown order: cancel the application's coroutine scope, clear the cache entries,
            // then release any waiter.
            CoroutineScope scope = application.x.j;
            ScopeUtils.cancelScope(scope, null);
            ((ConcurrentHashMap) state.entries).clear();
            // getAndSet(null) hands the deferred to one caller only, so if this runs twice the
            // second run sees null and completes nothing.
            CompletableDeferredImpl deferred = holder.getAndSet(null);
            if (deferred != null) {
                deferred.complete(Unit.INSTANCE);
            }
            return Unit.INSTANCE;
        }
            case 8: {
            final ListDeviceActivity activity = (ListDeviceActivity) this.firstArg;
            final ConnectableDevice device = (ConnectableDevice) this.secondArg;
            final boolean isClosed = (Boolean) value;
            int defaultValue = ListDeviceActivity.defaultValue;

            DeviceRunnable deviceRunnable = new DeviceRunnable(isClosed, activity, device);
            // runOnUiThread runs the DeviceRunnable at once when already on the UI thread and
            // otherwise queues it there, carrying the closed flag and the device.
            activity.runOnUiThread(deviceRunnable);
            return Unit.INSTANCE;
        }
            case 9: {
                final ViewTreeNode node = (ViewTreeNode) this.firstArg;
                final NavController controller = ((ControllerOwner) this.secondArg).controller;
                final ResultBox result = (ResultBox) value;

                ResultState state = result.state;
                // Both counters are reset before any lookup, so they end at 0 whichever path
                // returns.
                state.enter = 0;
                state.exit = 0;
                // For a node that is not a ViewTreeLeaf nothing else is set, and targetId and
                // inclusive keep whatever they held.
                if (node instanceof ViewTreeLeaf) {
                    int typeId = ViewTreeNode.typeId;
                    Iterator iterator = SequenceUtils.generate(new BranchLabelOuter(22), node).iterator();

                    ViewTreeNode ancestor;
                    ViewTreeNode current;
                    // Walks the nodes the sequence yields from this node and stops at the first
                    // one equal to the parent of the controller's current node, or equal to null
                    // when there is no current node; a match returns with no target set.
                    do {
                        if (!iterator.hasNext()) {
                            // Reached only when no node matched: the sequence from the
                            // controller's root is followed to its last element, whose key id
                            // becomes an inclusive target.
                            int leafTypeId = ViewTreeLeaf.leafTypeId;
                            ViewTreeLeaf leaf = controller.getRoot();
                            ViewTreeNode deepest = (ViewTreeNode) SequenceUtils.last(SequenceUtils.generate(new BranchLabelOuter(23), leaf));
                            int targetId = deepest.key.id;

                            result.targetId = targetId;
                            result.inclusive = true;

                            return Unit.INSTANCE;
                        }
                        ancestor = (ViewTreeNode) iterator.next();
                        current = controller.getCurrent();
                    } while (!Intrinsics.areEqual(ancestor, current != null ? current.parent : null));
                }

                return Unit.INSTANCE;
            }
            case 10: {
            final NodeResolver resolver = (NodeResolver) this.firstArg;
            final NodeBuilder builder = (NodeBuilder) this.secondArg;
            final NavArgs navArgs = (NavArgs) value;

            navArgs.getClass();

            NavBackStackEntry entry = navArgs.entry;
            ViewTreeNode currentNode = navArgs.node;

            if (currentNode == null) {
                currentNode = null;
            }

            // With no current node there is nothing to resolve, so null is returned.
            if (currentNode == null) {
                return null;
            }

            // The resolver looks for a destination from the entry's arguments and the builder; a
            // null result is passed on as null.
            ViewTreeNode destination = resolver.findDestination(currentNode, entry.copyArguments(), builder);
            if (destination == null) {
                return null;
            }

            // A destination equal to the node already held returns the original NavArgs; otherwise
            // the resolver's builder wraps the destination with its resolved arguments.
            if (destination.equals(currentNode)) {
                return navArgs;
            }

            return resolver.getBuilder().withNode(destination, destination.resolve(entry.copyArguments()));
        }
            case 11: {
            final ReportingErrorHandler handler = (ReportingErrorHandler) this.firstArg;
            final ConnectionListener listener = (ConnectionListener) this.secondArg;
            final Payload payload = (Payload) value;
            // The handler is stopped before the payload is delivered; listener must be a
            // ConstraintSink or the cast throws.
            handler.stop(null);
            ((ConstraintSink) listener).onResult(payload);
            return Unit.INSTANCE;
        }
            case 12: {
                final ConnectionStep step = (ConnectionStep) this.firstArg;
                final ConnectionInput input = (ConnectionInput) this.secondArg;
                final SqliteConnection connection = (SqliteConnection) value;

                connection.getClass();
                step.adapter.apply(connection, input);
                return Unit.INSTANCE;
            }
            case 13: {
                final MapStep step = (MapStep) this.firstArg;
                final MapInput input = (MapInput) this.secondArg;
                final SqliteConnection connection = (SqliteConnection) value;

                connection.getClass();
                step.adapter.apply(connection, input);
                return Unit.INSTANCE;
            }
            case 14: {
                final TaskStep step = (TaskStep) this.firstArg;
                final TaskInput input = (TaskInput) this.secondArg;
                final SqliteConnection connection = (SqliteConnection) value;

                connection.getClass();
                step.adapter.apply(connection, input);
                return Unit.INSTANCE;
            }
            case 15: {
            final WorkSpec spec = (WorkSpec) this.firstArg;
            final String specId = (String) this.secondArg;
            final SqliteConnection connection = (SqliteConnection) value;

            connection.getClass();
            // Placeholders bind in order: 1 is the encoded state and 2 the spec id, so for id
            // "abc" the row with that id gets the encoded state.
            final SqlStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
            try {
                final int encoded = ExceptionHandler.encode(spec);
                statement.bindLong(1, encoded);
                statement.bindString(2, specId);
                statement.executeUpdateDelete();
                // The connection's change count is returned as the result, boxed as an Integer
                // rather than Unit.
                final int changes = Intrinsics.countChanges(connection);
                return changes;
            } finally {
                statement.close();
            }
        }
            case 16: {
                final WorkOutput output = (WorkOutput) this.firstArg;
                final String workSpecId = (String) this.secondArg;
                final SqliteConnection connection = (SqliteConnection) value;

                connection.getClass();
                final SqlStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                try {
                    final WorkOutput empty = WorkOutput.EMPTY;
                    // The output is serialized to bytes and stored as a blob; unlike case 15 no
                    // change count is returned.
                    final byte[] blob = StringHelper.serialize(output);
                    statement.bindBlob(1, blob);
                    statement.bindString(2, workSpecId);
                    statement.executeUpdateDelete();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                final ListStep step = (ListStep) this.firstArg;
                final SocketConfig config = (SocketConfig) this.secondArg;
                final SqliteConnection connection = (SqliteConnection) value;

                connection.getClass();
                step.adapter.apply(connection, config);
                return Unit.INSTANCE;
            }
            // Any caseId not matched above, including negatives and values over 17, lands here and
            // treats the arguments as a ChainStep and ChainInput.
            default: {
            final ChainStep step = (ChainStep) this.firstArg;
            final ChainInput input = (ChainInput) this.secondArg;
            final SqliteConnection connection = (SqliteConnection) value;

            connection.getClass();
            step.adapter.apply(connection, input);
            return Unit.INSTANCE;
        }
        }
    }
}
