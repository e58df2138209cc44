/*
 * Builds one server call context from engine-level parts. The constructor creates the request and
 * response objects, each holding a back-reference to this call, and stores the response in the
 * call's attribute store under EngineResponse.ATTRIBUTE_KEY so later code can fetch it by key. The
 * getters return the final fields, and parameters are read through the request.
 */
package unnamed;

import io.ktor.server.application.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.net.InetSocketAddress;

public final class ApplicationCallImpl implements CallContext {

    @Override
    @NotNull
    public Application getApplication() {
        return application;
    }

    @NotNull
    public final Application application;

    @Override
    @NotNull
    public AttributeStore getAttributes() {
        return attributes;
    }

    /**
     * Field initializers run before the constructor body, so the put at the end of the constructor
     * always has a store to write into.
     */
    @NotNull
    public final AttributeStore attributes = new AttributeStore(1);

    @Override
    @NotNull
    public CallRequest getRequest() {
        return request;
    }

    @NotNull
    public final EngineRequest request;

    @Override
    @NotNull
    public CallResponse getResponse() {
        return response;
    }

    @NotNull
    public final EngineResponse response;

    public ApplicationCallImpl(@NotNull Application application,
                               @NotNull UrlInfo url,
                               @NotNull RequestHeaders headers,
                               @NotNull StreamSink input,
                               @NotNull BodyChannel requestBodyChannel,
                               @NotNull BodyChannel responseBodyChannel,
                               @NotNull kx callContextJob,
                               @Nullable InetSocketAddress localAddress,
                               @Nullable InetSocketAddress remoteAddress) {
        // These getClass calls make a null argument throw NullPointerException here, before any
        // object is built; application gets no such check.
        url.getClass();
        headers.getClass();
        input.getClass();
        requestBodyChannel.getClass();
        responseBodyChannel.getClass();
        this.application = application;
        request = new EngineRequest(this, localAddress, remoteAddress, headers, url);
        response = new EngineResponse(this, input, headers, requestBodyChannel, responseBodyChannel, callContextJob);
        getAttributes().put(EngineResponse.ATTRIBUTE_KEY, response);
    }

    @Override
    public final ParameterMap getParameters() {
        return request.parameters();
    }

}
