/*
 * Kotlin-reflection style factory: the wrap methods return their argument under another view type,
 * while the create methods build ClassRef, PackageRef and TypeRef wrappers. getFunctionName and
 * getInterfaceName derive a readable name from the first interface a lambda class implements.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class TypeAdapterFactory {

    public FunctionView asMeAdapter(FunctionRef adapter) {
        return adapter;
    }

    public ClassView createClassWrapper(Class kClass) {
        return new ClassRef(kClass);
    }

    public ContainerView createSetWrapper(Class kClass) {
        return new PackageRef(kClass);
    }

    public MutablePropertyView wrapHolder(MutablePropertyRef static_wrapper) {
        return static_wrapper;
    }

    public bf1 wrapBuilder(ReflectedPropertyReference propertyBuilder) {
        return propertyBuilder;
    }

    public MemberPropertyView wrapEmitter(MemberPropertyRef bearerTokenProvider) {
        return bearerTokenProvider;
    }

    public PropertyAccessor wrapCallback(ExtensionPropertyRef reference) {
        return reference;
    }

    @NonNull
    public String getInterfaceName(@NonNull LambdaBase lambda) {
        // Needs at least one implemented interface, or the indexing throws. A name such as
        // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> loses its 21-character
        // package prefix and becomes Function1<java.lang.String, kotlin.Unit>.
        String name = lambda.getClass().getGenericInterfaces()[0].toString();
        if (name.startsWith("kotlin.jvm.functions.")) name = name.substring(21);
        return name;
    }

    @NonNull
    public String getFunctionName(@NonNull AbstractLambda functionReference) {
        return getInterfaceName(functionReference);
    }

    public TypeView createFieldAdapter(ClassView param) {
        List list = Collections.EMPTY_LIST;
        return new TypeRef(param);
    }
}
