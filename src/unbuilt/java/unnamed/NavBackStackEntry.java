/*
 * One entry of a navigation back stack. It copies destination, arguments, owner, route and saved
 * state from a NavArgs. It builds its own saved-state controller, lifecycle registry and view
 * model store. performLifecycleUpdate attaches and restores saved state only while
 * savedStateRestored is false. On every call it then moves the registry to the lower of the
 * requested and current states.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class NavBackStackEntry {
   public final ViewTreeNode destination;
   public final Bundle arguments;
   public LifecycleState requestedState;
   public final OwnerRef owner;
   public final String route;
   public final Bundle savedState;
   public final SavedStateController savedStateController;
   public final NavArgs params;
   public final LifecycleRegistry lifecycleRegistry;
   public boolean savedStateRestored;
   public LifecycleState currentState;
   public final ViewModelStore viewModelStore;
   public final LazyValue savedStateLazy;

   public NavBackStackEntry(NavArgs navArgs) {
      this.params = navArgs;
      this.destination = navArgs.destination;
      this.arguments = navArgs.arguments;
      this.requestedState = navArgs.requestedState;
      this.owner = navArgs.owner;
      this.route = navArgs.route;
      this.savedState = navArgs.savedState;
      SavedStateAttacher attacher = new SavedStateAttacher(navArgs, new ViewModelFactory(navArgs, 29));
      this.savedStateController = new SavedStateController(attacher);
      ViewModelFactory2 storeFactory = new ViewModelFactory2(26);
      LazyValue storeLazy = new LazyValue(storeFactory);
      LifecycleRegistry registry = new LifecycleRegistry(navArgs);
      this.lifecycleRegistry = registry;
      // Every entry starts in INITIALIZED until a caller changes currentState.
      this.currentState = LifecycleState.INITIALIZED;
      // The store's lazy value is forced here, so the view model store exists from construction.
      // The saved-state lazy value below stays unforced.
      this.viewModelStore = (ViewModelStore)storeLazy.getValue();
      ViewModelFactory2 stateFactory = new ViewModelFactory2(27);
      LazyValue stateLazy = new LazyValue(stateFactory);
      this.savedStateLazy = stateLazy;
   }

   // Returns a copy of the arguments, or null when there are none.
   public final Bundle copyArguments() {
      Bundle args = this.arguments;
      if (args == null) {
         return null;
      }
      // Starts from a bundle with no key-value pairs and copies every entry into it. Adding or
      // removing keys in the returned bundle therefore leaves this entry's own arguments bundle
      // unchanged.
      Bundle bundle = BundleBuilder.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
      bundle.putAll(args);
      return bundle;
   }

   public final void performLifecycleUpdate() {
      // The flag is set before restore runs, so later calls skip the attach and restore steps even
      // if restore threw.
      if (!this.savedStateRestored) {
         SavedStateController controller = this.savedStateController;
         controller.attacher.attach();
         this.savedStateRestored = true;
         // Saved state handles are attached only when an owner is present.
         if (this.owner != null) {
            RestoreHelper.attachSavedStateHandles(this.params);
         }

         controller.restore(this.savedState);
      }

      // The registry is moved to the lower of the requested and current states.
      int requested = this.requestedState.ordinal();
      int current = this.currentState.ordinal();
      LifecycleRegistry registry = this.lifecycleRegistry;
      // The state with the smaller ordinal wins. When the ordinals are equal, currentState is
      // used.
      if (requested < current) {
         registry.setCurrentState(this.requestedState);
         return;
      }
      registry.setCurrentState(this.currentState);
   }

   @Override
   public String toString() {
      // Formats as the simple name of NavArgs, then the route in parentheses, then " destination="
      // and the destination. For example, route home gives NavArgs(home) destination=...
      String name = Reflection.factory.getOrCreateKotlinClass(NavArgs.class).getSimpleName();
      StringBuilder builder = new StringBuilder();
      builder.append('(');
      builder.append(this.route);
      builder.append(')');
      name = name + builder.toString();
      builder = new StringBuilder();
      builder.append(name);
      builder.append(" destination=");
      builder.append(this.destination);
      return builder.toString();
   }
}
