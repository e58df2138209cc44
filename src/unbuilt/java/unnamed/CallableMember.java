package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Describes a callable member together with its signature and modifiers.
 */
public interface CallableMember extends Annotated {
    /**
     * Returns the name of this callable.
     */
    String getName();

    /**
     * Returns the list of parameters of this callable.
     */
    List getParameters();

    /**
     * Returns the type parameters of this callable.
     */
    List getTypeParameters();

    /**
     * Returns the return type of this callable.
     */
    TypeInfo getReturnType();

    /**
     * Calls the callable with the specified arguments.
     */
    Object call(Object ... args);

    /**
     * Calls this callable with the specified arguments mapped to their respective parameters.
     */
    Object callBy(Map args);

    /**
     * Returns the visibility of this callable.
     */
    VisibilityKind getVisibility();

    /**
     * Whether this callable is open.
     */
    boolean isOpen();

    /**
     * Whether this callable is abstract.
     */
    boolean isAbstract();

    /**
     * Whether this callable is final.
     */
    boolean isFinal();

    /**
     * Whether this callable is 'suspend'.
     */
    boolean isSuspend();
}
