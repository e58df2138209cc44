/*
 * Decides which reflected Kotlin functions can be bound to an Application or PluginScope, and
 * picks one from a list of candidates. isValidFunction rejects operator, infix, inline, abstract
 * and suspend functions. It also rejects a single extension receiver of another type, synthetic
 * methods, static methods without parameters, and any parameter that is not Application- or
 * PluginScope-typed unless it is the instance parameter or d() holds. isSubtypeOf resolves each
 * parameter's Java class for these type checks. selectFunction sorts the candidates by three keys
 * and returns the head of the sorted list.
 */
package unnamed;

import io.ktor.server.application.Application;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.KParameterImpl;
import kotlin.reflect.jvm.internal.KTypeImpl;
import kotlin.reflect.jvm.internal.ReflectProperties;

public abstract class ExtensionFunctionsKt {
    public static final Class<?> applicationClass;
    public static final ThreadLocal cache;
    public static final Class<?> pluginClass;

    static {
        cache = new ThreadLocal();
        pluginClass = PluginScope.class;
        applicationClass = Application.class;
    }

    /**
     * The comparator applies three keys in turn: first-parameter match, then required-parameter
     * count, then parameter count. A later key only breaks ties left by the earlier ones.
     */
    public static final ReflectedFunction selectFunction(ArrayList list) {

        return (ReflectedFunction) ListUtils.firstOrNull(ListUtils.sortedWith(list, new MultiKeyComparator(new KeyFunction[] {LambdaDispatcher.firstParamMatches, LambdaDispatcher.countRequiredParams, LambdaDispatcher.parameterCount}, 0)));
    }

    public static final boolean isValidFunction(ReflectedFunction function) {
        if (function.isOperator() || function.isInfix() || function.isInline() || function.isAbstract() || function.isSuspend()) {
            return false;
        }
        // the single extension receiver, or null when there is none or more than one
        Object instanceParameter = null;
        // modify records that one extension receiver was already seen. A second receiver clears
        // the result and ends the loop, so two receivers count the same as none.
        boolean modify = false;
        for (ReflectedParameter parameter : (List<ReflectedParameter>) function.getParameters()) {
            if (((KParameterImpl) parameter).c == ParameterKind.EXTENSION_RECEIVER) {
                if (modify) {
                    instanceParameter = null;
                    break;
                }
                instanceParameter = parameter;
                modify = true;
            }
        }
        ReflectedParameter receiver = (ReflectedParameter) instanceParameter;
        final Class<?> app = applicationClass;
        Class<?> pluginClass2 = pluginClass;
        // A function with no single extension receiver passes this step. When there is one, its
        // type must be assignable to Application or PluginScope.
        if (receiver != null && !isSubtypeOf(receiver, app) && !isSubtypeOf(receiver, pluginClass2)) {
            return false;
        }
        Method method = JvmMapping.javaMethodOf(function);
        // javaMethodOf can give null, and then the synthetic and static test is skipped. A static
        // method is rejected only when the function also has an empty parameter list.
        if (method != null && (method.isSynthetic()
                || Modifier.isStatic(method.getModifiers()) && function.getParameters().isEmpty())) {
            return false;
        }
        // Every parameter must be Application- or PluginScope-typed, be the instance parameter, or
        // satisfy d(). The first one that fails makes the whole function invalid.
        for (ReflectedParameter parameter : (List<ReflectedParameter>) function.getParameters()) {
            if (!isSubtypeOf(parameter, app) && !isSubtypeOf(parameter, pluginClass2)) {
                KParameterImpl impl = (KParameterImpl) parameter;
                if (impl.c != ParameterKind.INSTANCE && !impl.d()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The method uses the lazily held Java type when the KTypeImpl has one, and otherwise computes
     * it with PermissionCheck.javaTypeOf. Only a plain Class is tested, so a parameterized or
     * other non-Class type yields false.
     */
    public static final boolean isSubtypeOf(ReflectedParameter parameter, Class<?> cls) {
        Class cls2;
        KTypeImpl kType = ((KParameterImpl) parameter).c();

        ReflectProperties.LazySoftVal lazySoftVal = kType.b;

        Type type = lazySoftVal != null ? (Type) lazySoftVal.invoke() : null;
        if (type == null) {
            type = PermissionCheck.javaTypeOf(kType);
        }
        if (type instanceof Class) {
            cls2 = (Class) type;
        } else {
            cls2 = null;
        }
        if (cls2 != null) {
            return cls.isAssignableFrom(cls2);
        }
        return false;
    }
}
