/*
 * Runs one of three deferred actions picked by kind, and reads owner, loader and application as
 * different types for each kind. Kind 0 launches every named module, then each module function.
 * Kind 1 disposes the multipart state and frees its buffers. Any other kind creates a buffer
 * resource unless the state is already disposed.
 */
package unnamed;

import io.ktor.server.application.Application;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

public final class DeferredAction extends AbstractLambda implements Supplier {
    public final int kind;
    public final Object owner;
    public final Object loader;
    public final Object application;

    public DeferredAction(Object owner, int kind, Object loader, Object application) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.loader = loader;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ByteBufferResource result = null;

        Object application = this.application;
        Object loader = this.loader;
        Object owner = this.owner;

        switch (kind) {
            case 0:
                ModuleLauncher holder = (ModuleLauncher) owner;
                Iterable moduleNames = holder.moduleNames;
                ClassLoader classLoader = (ClassLoader) loader;
                Application app = (Application) application;
                // Every configured class name is launched, in iteration order, before any function
                // is handled.
                for (String className : (Iterable<String>) moduleNames) {
                    ModuleLauncher.launch(holder, className, classLoader, app);
                }
                
                for (Function2 function : (List<Function2>) holder.moduleFunctions) {
                    // A null entry throws NullPointerException here before any key is built.
                    function.getClass();
                    ReflectableFunction reflected;
                    if (function instanceof ReflectableFunction) {
                        reflected = (ReflectableFunction) function;
                    } else {
                        reflected = null;
                    }
                    
                    Method method;
                    String key;
                    // The launch key is the declaring class name plus the method name when a
                    // reflectable function has a backing Java method; for example, class Mod with
                    // method setup gives "Mod.setup". Otherwise the key is the function's own
                    // class name plus ".invoke".
                    if (reflected != null && (method = ReflectionHelper.getJavaMethod(reflected)) != null) {
                        Class declaringClass = method.getDeclaringClass();
                        String name = method.getName();
                        key = declaringClass.getName() + "." + name;
                    } else {
                        key = function.getClass().getName().concat(".invoke");
                    }
                    
                    try {
                        // When launching by key throws ParseFailureException, the function is
                        // called directly with the application instead.
                        ModuleLauncher.launch(holder, key, classLoader, app);
                    } catch (ParseFailureException e) {
                        function.invoke(app);
                    }
                }
                return unit;
            case 1:
                ((MultipartState) owner).disposed = true;
                LazyValue lazy = (LazyValue) loader;
                // The lazy resource is closed only if it was already created, so disposing never
                // creates one just to close it.
                if (lazy.isInitialized()) {
                    ((ByteBufferResource) lazy.getValue()).close();
                }
                ((ByteBufferSource) application).release();
                return unit;
            default:
                // When disposed, result stays null if Logger2.stateError returns rather than
                // throwing.
                if (!((MultipartState) owner).disposed) {
                    result = new ByteBufferResource((ByteBuffer) loader, ((ByteBufferSource) application).options);
                } else {
                    Logger2.stateError("Already disposed");
                }
                return result;
        }
    }
}
