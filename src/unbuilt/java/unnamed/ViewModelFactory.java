/*
 * A Function0 whose single invoke runs one of many unrelated actions, chosen by an int fixed at
 * construction and applied to an untyped owner that each case casts to the type it needs. Most
 * cases look up a view model. They build a ViewModelResolver from a store, a factory and creation
 * extras, then resolve the model class under a key made of a fixed prefix plus its qualified name.
 * Other cases run a side effect and return Unit, open a database helper, or build a navigation
 * controller bound to a host fragment and restore its saved state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.UuidGenerator;

import solmenia.app.allcast.ui.fragment.castcontrol.CastControlFragment;
import solmenia.app.allcast.ui.fragment.gallery.AllMediaFragment;
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment;
import solmenia.app.allcast.ui.fragment.googlephotos.GooglePhotosFragment;
import solmenia.app.allcast.ui.fragment.home.HomeFragment;
import solmenia.app.allcast.ui.fragment.imageonline.ImageOnlineFragment;
import solmenia.app.allcast.ui.fragment.iptv.IPTVChannelsFragment;
import solmenia.app.allcast.ui.fragment.iptv.IPTVFragment;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Deferred action whose behaviour is selected by {@code caseId} and applied to {@code owner}.
 */
public final class ViewModelFactory implements Function0 {
    /**
     * The target of the action. Its runtime type must match the cast made by the case for caseId,
     * for example an Iterable for case 7. A mismatch surfaces as ClassCastException only when
     * invoke runs, not at construction.
     */
    public final Object owner;
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases. Any other value,
     * negatives included, falls to the default branch, which treats owner as a
     * SavedStateRegistryOwnerAccess.
     */
    public final int caseId;

    /**
     * The argument order is (owner, caseId), the reverse of the order in which the fields are set.
     */
    public ViewModelFactory(Object obj, int i) {
        this.caseId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        // Results vary by case. A case may return the built object, Unit for pure side effects, a
        // Boolean for case 19, or null. Null comes from case 8, and from any error path whose
        // Logger2 call returns normally.
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object obj = this.owner;
        switch (i) {
            case 0:
                {
                    // Cases 0, 4, 6, 12, 14, 16, 17 and 18 share this lookup. Store and extras
                    // come from the owner itself, so the model is scoped to that screen. A
                    // DefaultViewModelFactory built with 3 is the factory. Case 11 instead uses
                    // the hosting activity.
                    ProviderScreen providerScreen = (ProviderScreen) obj;
                    DefaultViewModelFactory factoryProducer = new DefaultViewModelFactory(3);
                    ViewModelStore viewModelStore = providerScreen.getViewModelStore();
                    CreationExtras extras = providerScreen.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factoryProducer, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(ProviderState.class);
                    String qualifiedName = modelClass.qualifiedName();
                    ProviderState viewModel;
                    // qualifiedName is null for local and anonymous classes, which cannot form a
                    // key. Then the error path runs, and null is returned if that call comes back.
                    if (qualifiedName != null) {
                        // The key follows AndroidX ViewModelProvider's default-key format, the
                        // prefix followed directly by the class's qualified name.
                        viewModel = (ProviderState) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 1:
                {
                    MediaPickerFragment mediaPickerFragment = (MediaPickerFragment) obj;
                    // The flag is read when invoke runs, not when this object is built. The
                    // factory therefore gets the fragment's value at lookup time.
                    boolean isPhotoMode = mediaPickerFragment.isPhotoMode;
                    MediaViewModelFactory factoryProducer2 = new MediaViewModelFactory(isPhotoMode);
                    ViewModelStore viewModelStore = mediaPickerFragment.getViewModelStore();
                    CreationExtras extras = mediaPickerFragment.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factoryProducer2, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(MediaViewModel.class);
                    String qualifiedName = modelClass.qualifiedName();
                    MediaViewModel viewModel;
                    if (qualifiedName != null) {
                        viewModel = (MediaViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 2:
                {
                    AllMediaFragment allMediaFragment = (AllMediaFragment) obj;
                    // bucketId and isPhoto are both read at invoke time and handed to the factory,
                    // which can use them to create the ScanState.
                    String bucketId = allMediaFragment.bucketId;
                    boolean isPhoto = allMediaFragment.isPhoto;
                    AllMediaViewModelFactory factoryProducer = new AllMediaViewModelFactory(bucketId, isPhoto);
                    ViewModelStore viewModelStore = allMediaFragment.getViewModelStore();
                    CreationExtras extras = allMediaFragment.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factoryProducer, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(ScanState.class);
                    String qualifiedName = modelClass.qualifiedName();
                    ScanState viewModel;
                    if (qualifiedName != null) {
                        viewModel = (ScanState) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 3:
                // Only reference arrays pass this cast. A primitive array such as int[] throws
                // ClassCastException.
                return ArrayHelpers.wrap((Object[]) obj);
            case 4:
                {
                    ProviderScreenB providerScreen = (ProviderScreenB) obj;
                    DefaultViewModelFactory factoryProducer3 = new DefaultViewModelFactory(3);
                    ViewModelStore viewModelStore = providerScreen.getViewModelStore();
                    CreationExtras extras = providerScreen.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factoryProducer3, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(ProviderStateB.class);
                    String qualifiedName = modelClass.qualifiedName();
                    ProviderStateB viewModel;
                    if (qualifiedName != null) {
                        viewModel = (ProviderStateB) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 5:
                {
                    androidx.fragment.app.k baseFragment = (BaseFragment) obj;
                    // Opens the system app-details settings screen for this app. The data URI is
                    // "package:" plus the activity's package name, e.g. "package:com.example.app".
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + baseFragment.requireActivity().getPackageName()));
                    baseFragment.requireContext().startActivity(intent);
                    return unit;
                }
            case 6:
                {
                    CastControlFragment castControlFragment = (CastControlFragment) obj;
                    DefaultViewModelFactory factoryProducer4 = new DefaultViewModelFactory(3);
                    ViewModelStore viewModelStore = castControlFragment.getViewModelStore();
                    CreationExtras extras = castControlFragment.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factoryProducer4, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(MediaPlayerViewModel.class);
                    String qualifiedName = modelClass.qualifiedName();
                    MediaPlayerViewModel viewModel;
                    if (qualifiedName != null) {
                        viewModel = (MediaPlayerViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 7:
                // Each invoke returns a fresh iterator from the owner. Repeated calls start over
                // rather than sharing a position.
                return ((Iterable) obj).iterator();
            case 8:
                ((ReportingActivity) obj).reportFullyDrawn();
                // This side-effect case returns null rather than Unit.
                return null;
            case 9:
                // ":memory:" is SQLite's name for an in-memory database, so the result is not
                // backed by a file.
                return ((ChoreographerHolder) obj).open(":memory:");
            case 10:
                {
                    SQLiteHelperConfig config = (SQLiteHelperConfig) obj;
                    String name = config.name;
                    SQLiteOpenHelper helper;
                    // The no-backup directory is used only when a name exists and the flag is set.
                    // Otherwise the configured name, possibly null, is passed through unchanged.
                    if (name != null && config.useNoBackupDirectory) {
                        Context context = config.context;
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        // requireNonNull throws NullPointerException if the platform returns no
                        // no-backup directory, instead of building a relative path.
                        File file = new File(Objects.requireNonNull(noBackupFilesDir), name);
                        Context context2 = config.context;
                        // For a name of "app.db" this gives the absolute path of "app.db" inside
                        // the no-backup directory, and that full path replaces the bare name.
                        String fullPath = file.getAbsolutePath();
                        TypedWrapper wrapper = new TypedWrapper(19);
                        OpenCallback callback = config.callback;
                        boolean allowDataLoss = config.allowDataLoss;
                        helper = new SupportOpenHelper(context2, fullPath, wrapper, callback, allowDataLoss);
                    } else {
                        Context context = config.context;
                        String databaseName = config.name;
                        TypedWrapper wrapper = new TypedWrapper(19);
                        OpenCallback callback = config.callback;
                        boolean allowDataLoss = config.allowDataLoss;
                        helper = new SupportOpenHelper(context, databaseName, wrapper, callback, allowDataLoss);
                    }
                    // The write-ahead-logging setting is applied after construction, and it is
                    // applied in both branches.
                    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                    return helper;
                }
            case 11:
                {
                    // The store, factory and extras all come from the hosting activity, not the
                    // fragment. Every lookup of CastViewModel through that activity's store
                    // therefore shares one store.
                    androidx.fragment.app.FragmentActivity activity = ((GoogleDriveFragment) obj).requireActivity();
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    ViewModelProviderFactory factory = activity.getDefaultViewModelProviderFactory();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factory, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(CastViewModel.class);
                    String qualifiedName = modelClass.qualifiedName();
                    CastViewModel viewModel;
                    if (qualifiedName != null) {
                        viewModel = (CastViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 12:
                {
                    GooglePhotosFragment googlePhotosFragment = (GooglePhotosFragment) obj;
                    DefaultViewModelFactory factoryProducer5 = new DefaultViewModelFactory(3);
                    ViewModelStore viewModelStore = googlePhotosFragment.getViewModelStore();
                    CreationExtras extras = googlePhotosFragment.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factoryProducer5, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(GooglePhotosSignIn.class);
                    String qualifiedName = modelClass.qualifiedName();
                    GooglePhotosSignIn viewModel;
                    if (qualifiedName != null) {
                        viewModel = (GooglePhotosSignIn) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 13:
                return (List) obj;
            case 14:
                {
                    HomeFragment homeFragment = (HomeFragment) obj;
                    DefaultViewModelFactory factoryProducer6 = new DefaultViewModelFactory(3);
                    ViewModelStore viewModelStore = homeFragment.getViewModelStore();
                    CreationExtras extras = homeFragment.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factoryProducer6, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(SessionState.class);
                    String qualifiedName = modelClass.qualifiedName();
                    SessionState viewModel;
                    if (qualifiedName != null) {
                        viewModel = (SessionState) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 15:
                {
                    ProtocolConnection connection = (ProtocolConnection) obj;
                    try {
                        // keeps the IOException handler reachable for the compiler
                        if (false) {
                            throw (IOException) null;
                        }
                        // The ping arguments are passed through as given.
                        connection.writer.ping(2, 0, false);
                    } catch (IOException e2) {
                        // A failed write closes the connection, with PROTOCOL_ERROR in both code
                        // positions and the IOException as cause. Unit is returned whether or not
                        // the ping succeeded.
                        ProtocolErrorCode errorCode = ProtocolErrorCode.PROTOCOL_ERROR;
                        connection.close(errorCode, errorCode, e2);
                    }
                    return unit;
                }
            case 16:
                {
                    IPTVChannelsFragment iPTVChannelsFragment = (IPTVChannelsFragment) obj;
                    DefaultViewModelFactory factoryProducer7 = new DefaultViewModelFactory(3);
                    ViewModelStore viewModelStore = iPTVChannelsFragment.getViewModelStore();
                    CreationExtras extras = iPTVChannelsFragment.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factoryProducer7, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(ChannelsViewModel.class);
                    String qualifiedName = modelClass.qualifiedName();
                    ChannelsViewModel viewModel;
                    if (qualifiedName != null) {
                        viewModel = (ChannelsViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 17:
                {
                    IPTVFragment iPTVFragment = (IPTVFragment) obj;
                    DefaultViewModelFactory factoryProducer8 = new DefaultViewModelFactory(3);
                    ViewModelStore viewModelStore = iPTVFragment.getViewModelStore();
                    CreationExtras extras = iPTVFragment.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factoryProducer8, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(IPTVViewModel.class);
                    String qualifiedName = modelClass.qualifiedName();
                    IPTVViewModel viewModel;
                    if (qualifiedName != null) {
                        viewModel = (IPTVViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 18:
                {
                    ImageOnlineFragment imageOnlineFragment = (ImageOnlineFragment) obj;
                    DefaultViewModelFactory factoryProducer9 = new DefaultViewModelFactory(3);
                    ViewModelStore viewModelStore = imageOnlineFragment.getViewModelStore();
                    CreationExtras extras = imageOnlineFragment.getDefaultViewModelCreationExtras();
                    ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factoryProducer9, extras);
                    KotlinClass modelClass = ClassReflection.factory.classOf(ImageOnlineViewModel.class);
                    String qualifiedName = modelClass.qualifiedName();
                    ImageOnlineViewModel viewModel;
                    if (qualifiedName != null) {
                        viewModel = (ImageOnlineViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    } else {
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        viewModel = null;
                    }
                    return viewModel;
                }
            case 19:
                {
                    StatusSource status = ((StatusHolder) obj).status;
                    // True when the source is disabled or already complete. Because of
                    // short-circuiting, isComplete is not called when the source is disabled. For
                    // example, enabled and incomplete gives false.
                    return !status.isEnabled() || status.isComplete();
                }
            case 20:
                {
                    ProgressState progressState = (ProgressState) obj;
                    CacheListener cacheListener = progressState.loading;
                    Boolean bool = Boolean.FALSE;
                    // Both flags are set to false, loading first and then busy. One Boolean.FALSE
                    // instance serves both updates.
                    cacheListener.update(bool);
                    progressState.busy.update(bool);
                    return unit;
                }
            case 21:
                {
                    NavEntryState entryState = ((NavEntry) obj).entryState;
                    // Two preconditions hold in order. The entry must be on the back stack, and
                    // its lifecycle must not be DESTROYED. Each failure has its own error message.
                    if (entryState.addedToBackStack) {
                        if (entryState.lifecycleRegistry.currentState != LifecycleState.DESTROYED) {
                            // The default factory is taken from a lazy value, so it is created on
                            // first use here.
                            ViewModelHandle handle = ViewModelProviders.create(entryState.owner, (ViewModelProviderFactory) entryState.defaultFactoryLazy.getValue());
                            KotlinClass modelClass = ClassReflection.factory.classOf(SavedStateViewModel.class);
                            ViewModelResolver resolver = (ViewModelResolver) handle.resolver;
                            String qualifiedName = modelClass.qualifiedName();
                            if (qualifiedName != null) {
                                // Returns the handle field of the resolved SavedStateViewModel,
                                // not the view model itself.
                                return ((SavedStateViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).handle;
                            }
                            Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                        } else {
                            Logger2.stateError("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                        }
                    } else {
                        Logger2.stateError("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    }
                    // Reached only when one of the Logger2 error calls above returns normally.
                    return null;
                }
            case 22:
                // Builds a link spec from the string alone. The other two parts are null.
                return new NavLinkSpec((String) obj, null, null);
            case 23:
                {
                    NavHostFragment navHostFragment = (NavHostFragment) obj;
                    Context context3 = navHostFragment.getContext();
                    // getContext is null while the fragment is detached, so no controller can be
                    // built then.
                    if (context3 != null) {
                        FragmentNavController navController = new FragmentNavController(context3);
                        NavControllerCore controllerCore = navController.core;
                        NavLifecycleObserver listener = controllerCore.lifecycleObserver;
                        NavigatorRegistry dispatcher = controllerCore.navigatorRegistry;
                        // The lifecycle observer moves from any previous owner to this fragment.
                        // When the fragment is already the owner, nothing is removed or re-added,
                        // which avoids registering the observer twice.
                        if (!navHostFragment.equals(controllerCore.lifecycleOwner)) {
                            LifecycleOwner previousOwner = controllerCore.lifecycleOwner;
                            if (previousOwner != null) {
                                Lifecycle lifecycle = previousOwner.getLifecycle();
                                if (lifecycle != null) {
                                    lifecycle.removeObserver(listener);
                                }
                            }
                            controllerCore.lifecycleOwner = navHostFragment;
                            navHostFragment.getLifecycle().addObserver(listener);
                        }
                        ViewModelStore viewModelStore = navHostFragment.getViewModelStore();
                        // The controller's current store view model, compared below with the one
                        // resolved from this fragment's store.
                        NavStoreViewModel owner = controllerCore.viewModel;
                        NavStoreViewModelFactory factory = NavViewModelDefaults.factory;
                        EmptyCreationExtras emptyExtras = EmptyCreationExtras.INSTANCE;
                        ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factory, emptyExtras);
                        KClassFactory classFactory = ClassReflection.factory;
                        KotlinClass modelClass = classFactory.classOf(NavStoreViewModel.class);
                        String qualifiedName = modelClass.qualifiedName();
                        if (qualifiedName != null) {
                            // When the fragment's store holds a different NavStoreViewModel, the
                            // controller switches to it. That switch is refused once the back
                            // queue has entries, because the existing stack would otherwise be
                            // tied to the old store.
                            if (!ObjectChecks.equal(owner, (NavStoreViewModel) resolver.resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)))) {
                                if (!controllerCore.backQueue.isEmpty()) {
                                    Logger2.stateError("ViewModelStore should be set before setGraph call");
                                    return null;
                                }
                                // A second resolver over the same store, factory and extras,
                                // resolved with the same class and key format as the check above.
                                ViewModelResolver newResolver = new ViewModelResolver(viewModelStore, factory, emptyExtras);
                                KotlinClass newModelClass = classFactory.classOf(NavStoreViewModel.class);
                                String newQualifiedName = newModelClass.qualifiedName();
                                if (newQualifiedName == null) {
                                    Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                                    return null;
                                }
                                controllerCore.viewModel = (NavStoreViewModel) newResolver.resolve(newModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(newQualifiedName));
                            }
                            Context dialogContext = navHostFragment.requireContext();
                            androidx.fragment.app.FragmentManager dialogFragmentManager = navHostFragment.getChildFragmentManager();
                            // Both navigators use the child fragment manager. The dialog navigator
                            // is registered first, then the screen navigator.
                            dispatcher.addNavigator(new FragmentDialogNavigator(dialogContext, dialogFragmentManager));
                            Context requireContext = navHostFragment.requireContext();
                            androidx.fragment.app.FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
                            int id = navHostFragment.getId();
                            // A fragment id of 0 or -1 counts as having no id, and the navigation
                            // container resource is used instead. Any other id, e.g. 42, is used
                            // as the container directly.
                            int containerId = id == 0 || id == -1 ? R.id.nav_host_fragment_container : id;
                            dispatcher.addNavigator(new FragmentScreenNavigator(requireContext, childFragmentManager, containerId));
                            // consumeRestoredStateForKey hands back the restored bundle once, and
                            // it is null when there is nothing to restore, as on a first launch.
                            Bundle bundle = navHostFragment.getSavedStateRegistry()
                                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
                            if (bundle != null) {
                                // The app's class loader is set before nested bundles are read, so
                                // app-defined parcelable classes can be unmarshalled.
                                bundle.setClassLoader(context3.getClassLoader());
                                LinkedHashMap linkedHashMap = controllerCore.backStackStates;
                                Bundle navigatorState;
                                if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                                    navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                                    // A key that is present but holds null is treated as an error,
                                    // not as absent state.
                                    if (navigatorState == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:navigatorState");
                                        throw null;
                                    }
                                } else {
                                    navigatorState = null;
                                }
                                controllerCore.navigatorStateToRestore = navigatorState;
                                controllerCore.backStackToRestore = bundle.containsKey("android-support-nav:controller:backStack")
                                        ? (Bundle[]) BundleReader.getBundleList(bundle, "android-support-nav:controller:backStack")
                                        .toArray(new Bundle[0]) : null;
                                // Saved back-stack states are cleared before they are refilled
                                // from the bundle, so no entries from earlier survive.
                                linkedHashMap.clear();
                                if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                                        && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                                    int[] intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                                    if (intArray == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackDestIds");
                                        throw null;
                                    }
                                    List stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                                    if (stringArrayList == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackIds");
                                        throw null;
                                    }
                                    int index = 0;
                                    // Pairs destIds[i] with ids[i], and an empty id is stored as
                                    // null. For example, destIds [5, 7] with ids ["a", ""] map 5
                                    // to "a" and 7 to null. The id list must be at least as long
                                    // as the int array, or get throws.
                                    for (int destId : intArray) {
                                        int nextIndex = index + 1;
                                        Integer valueOf = destId;
                                        controllerCore.backStackMap.put(valueOf,
                                                !ObjectChecks.equal(stringArrayList.get(index), "") ? (String) stringArrayList.get(index)
                                                : null);
                                        index = nextIndex;
                                    }
                                }
                                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                                    Iterable stringArrayList2 = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                                    if (stringArrayList2 == null) {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackStates");
                                        throw null;
                                    }
                                    // Only ids that have their own per-id key get a deque. Ids
                                    // without one are skipped and get no entry in the map.
                                    for (String id2 : (Iterable<String>) stringArrayList2) {
                                        if (bundle.containsKey("android-support-nav:controller:backStackStates:" + id2)) {
                                            List states = BundleReader.getBundleList(bundle,
                                                    "android-support-nav:controller:backStackStates:" + id2);
                                            int size = states.size();
                                            // The deque is sized to the saved list, and entries
                                            // are appended in their saved order.
                                            StateDeque stateDeque = new StateDeque(size);
                                            for (Bundle bundle5 : (List<Bundle>) states) {
                                                stateDeque.addLast(new BackStackEntryState(bundle5));
                                            }
                                            linkedHashMap.put(id2, stateDeque);
                                        }
                                    }
                                }
                                // Reading the flag with defaults false and then true tells absent
                                // apart from stored false. Absent gives false, then true, which
                                // yields null. A stored false gives false both times, and a stored
                                // true gives true. Null then becomes false below.
                                boolean z = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                                Boolean deepLinkHandled;
                                if (!z && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                    deepLinkHandled = null;
                                } else {
                                    deepLinkHandled = z;
                                }
                                navController.deepLinkHandled = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                            }
                            navHostFragment.getSavedStateRegistry()
                                    .registerSavedStateProvider("android-support-nav:fragment:navControllerState", new SavedStateCallback(navController, 2));
                            BaseBundle bundle6 = navHostFragment.getSavedStateRegistry()
                                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                            if (bundle6 != null) {
                                // A restored graph id replaces whatever graphId the fragment
                                // already held.
                                navHostFragment.graphId = bundle6.getInt("android-support-nav:fragment:graphId");
                            }
                            navHostFragment.getSavedStateRegistry()
                                    .registerSavedStateProvider("android-support-nav:fragment:graphId", new SavedStateCallback(navHostFragment, 3));
                            int graphId = navHostFragment.graphId;
                            LazyValue lazyValue = navController.inflaterLazy;
                            // A nonzero stored or restored graph id takes precedence over the
                            // arguments. The graph inflater is created lazily on first use.
                            if (graphId != 0) {
                                controllerCore.setGraph(((NavGraphInflater) lazyValue.getValue()).inflate(graphId), null);
                            } else {
                                Bundle arguments = navHostFragment.getArguments();
                                int argumentGraphId;
                                if (arguments != null) {
                                    argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                                } else {
                                    argumentGraphId = 0;
                                }
                                Bundle startDestinationArgs = arguments != null
                                        ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                                        : null;
                                // An argument graph id of 0, or no arguments at all, leaves the
                                // controller without a graph. In that case the start-destination
                                // arguments are not applied.
                                if (argumentGraphId != 0) {
                                    controllerCore.setGraph(((NavGraphInflater) lazyValue.getValue()).inflate(argumentGraphId), startDestinationArgs);
                                }
                            }
                            return navController;
                        }
                        // Reached when the store view model class has no qualified name, so no key
                        // could be built.
                        Logger2.argumentError("Local and anonymous classes can not be ViewModels");
                    } else {
                        Logger2.stateError("NavController cannot be created before the fragment is attached");
                    }
                    return null;
                }
            case 24:
                return ProcessDataManagerImpl.c((UuidGenerator) obj);
            case 25:
                ByteUtil.closeSilently((ReleasableResource) obj);
                return unit;
            case 26:
                // The wrapper's value field is cast to Closeable and closed. The wrapper itself is
                // not closed.
                ByteUtil.closeSilently((Closeable) ((EventWrapper) obj).value);
                return unit;
            case 27:
                {
                    CancellableJob job = ((RemoteCommandSender) obj).job;
                    // Cancels the job held by the sender. The sender object itself is left in
                    // place.
                    job.cancel();
                    return unit;
                }
            case 28:
                return RestoreHelper.restore((RestorableOwner) obj);
            default:
                {
                    SavedStateRegistryOwnerAccess owner2 = (SavedStateRegistryOwnerAccess) obj;
                    // The observer is built from the owner and added to the owner's own lifecycle.
                    // Each invoke adds another observer.
                    owner2.getLifecycle().addObserver(new SavedStateAttacher(owner2));
                    return unit;
                }
        }
    }
}
