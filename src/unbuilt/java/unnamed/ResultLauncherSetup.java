/*
 * Defers registering a result launcher until just before attachment, then publishes it through the
 * shared AtomicReference, which stays unset until onPreAttached runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultLauncherSetup extends LauncherSetupBase {
	public final AtomicReference resultRef;
	public final ResultCallback callback;
	public final ContractProvider contract;
	public final RegistryHolder registry;
	public final androidx.fragment.app.k activity;

	public ResultLauncherSetup(androidx.fragment.app.k activityViewModelStoreOwner, ContractProvider resultContractProvider, AtomicReference atomicReference, RegistryHolder activityResultRegistryHolder, ResultCallback resultCallback) {
		this.activity = activityViewModelStoreOwner;
		this.contract = resultContractProvider;
		this.resultRef = atomicReference;
		this.registry = activityResultRegistryHolder;
		this.callback = resultCallback;
	}

	@Override
	public final void onPreAttached() {
		androidx.fragment.app.k owner = this.activity;
		// A fresh key is generated from the owner on each call, so each pre-attach registers under
		// its own key.
		String key = owner.generateActivityResultKey();
		// The provider's result must be a ResultLauncherFactory, or the cast throws.
		ResultLauncherFactory factory = (ResultLauncherFactory) contract.apply();
		ResultLauncher launcher = factory.register(key, owner, registry, callback);
		// Other holders of the reference see the launcher only after this set.
		resultRef.set(launcher);
	}
}
