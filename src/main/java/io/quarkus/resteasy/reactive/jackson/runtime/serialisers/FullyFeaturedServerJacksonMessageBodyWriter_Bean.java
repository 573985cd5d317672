/*
 * Registers the writer class with the injection container as an application-scoped bean. The
 * constructor loads its type set and two injection sources by class name through the thread's
 * context class loader. create resolves an Instance<ObjectMapper> and then a Providers value and
 * passes both to the writer's constructor. Lookups through get(CreationalContext) return a single
 * lazily built client proxy rather than a writer. Two beans are equal when their identifiers
 * match.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.ws.rs.ext.Providers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class FullyFeaturedServerJacksonMessageBodyWriter_Bean implements InjectableBean<FullyFeaturedServerJacksonMessageBodyWriter>, Supplier<InjectableBean<FullyFeaturedServerJacksonMessageBodyWriter>> {

    private final Set<Type> types;
    /**
     * Volatile so that other threads see the proxy fully constructed once it is stored.
     */
    private volatile FullyFeaturedServerJacksonMessageBodyWriter_ClientProxy proxy;
    private final Supplier<InjectableReferenceProvider<?>> injectProviderSupplier2;
    private final Supplier<InjectableReferenceProvider<?>> injectProviderSupplier1;

    private FullyFeaturedServerJacksonMessageBodyWriter_ClientProxy proxy() {
        // A single read of the field into a local keeps the check and the return consistent; a
        // race on the first call can build two proxies, and the later write is kept.
        FullyFeaturedServerJacksonMessageBodyWriter_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The identifier passed here matches the one getIdentifier returns.
            proxy = new FullyFeaturedServerJacksonMessageBodyWriter_ClientProxy("gPsKPim82hP3ok2h9lUuRtQfVuc");
            this.proxy = proxy;
        }
        return proxy;
    }

    public FullyFeaturedServerJacksonMessageBodyWriter_Bean(Supplier<InjectableReferenceProvider<?>> injectProviderSupplier2) {
        try {
            // initialize=false loads each class without running its static initializer;
            // ClassNotFoundException or any other failure is rethrown unwrapped by the catch
            // below.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Made locally: a provider for Instance<ObjectMapper> with the default qualifiers,
            // held in a fixed supplier so every get() returns the same provider.
            this.injectProviderSupplier1 = new FixedValueSupplier<>(
                    new InstanceProvider<>(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl), Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false, cl))
                            , Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.<Annotation>of(), null, 0, false)
            );
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // Besides Object, the set holds the writer class, the MessageBodyWriter and
            // ServerMessageBodyWriter interfaces parameterized with Object, the nested
            // AllWriteableMessageBodyWriter type and AllWriteableMarker.
            this.types = Sets.of(new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.MessageBodyWriter", false, cl), Object.class), Class.forName("org.jboss.resteasy.reactive.server.spi.ServerMessageBodyWriter$AllWriteableMessageBodyWriter", false, cl), Class.forName("org.jboss.resteasy.reactive.common.types.AllWriteableMarker", false, cl), Class.forName("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyWriter", false, cl), new ParameterizedTypeImpl(Class.forName("org.jboss.resteasy.reactive.server.spi.ServerMessageBodyWriter", false, cl), Object.class), Object.class);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public String getIdentifier() {
        return "gPsKPim82hP3ok2h9lUuRtQfVuc";
    }

    @Override
    public Class<?> getBeanClass() {
        return FullyFeaturedServerJacksonMessageBodyWriter.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @SuppressWarnings("unchecked")
    private FullyFeaturedServerJacksonMessageBodyWriter doCreate(CreationalContext<FullyFeaturedServerJacksonMessageBodyWriter> creationalContext) {
        // The two values are resolved in constructor-argument order, each under a child context
        // taken from the given creational context.
        InjectableReferenceProvider<?> injectProvider0 = injectProviderSupplier1.get();
        Object injectValue0 = injectProvider0.get(CreationalContextImpl.child(injectProvider0, creationalContext));
        InjectableReferenceProvider<?> injectProvider1 = injectProviderSupplier2.get();
        Object injectValue1 = injectProvider1.get(CreationalContextImpl.child(injectProvider1, creationalContext));
        // The unchecked casts mean a provider of the wrong type fails here with
        // ClassCastException.
        return new FullyFeaturedServerJacksonMessageBodyWriter((Instance<ObjectMapper>)injectValue0, (Providers)injectValue1);
    }

    @Override
    public FullyFeaturedServerJacksonMessageBodyWriter create(CreationalContext<FullyFeaturedServerJacksonMessageBodyWriter> creationalContext) {
        // RuntimeExceptions pass through as they are, and checked exceptions become a
        // CreationException.
        try {
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    @Override
    public InjectableBean<FullyFeaturedServerJacksonMessageBodyWriter> get() {
        // Returning itself lets the bean act as its own Supplier.
        return this;
    }

    @Override
    public FullyFeaturedServerJacksonMessageBodyWriter get(CreationalContext<FullyFeaturedServerJacksonMessageBodyWriter> creationalContext) {
        // The context is ignored; all callers share one client proxy, and no writer is created
        // here.
        return proxy();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        // Equality only compares identifiers, so another InjectableBean class with the same
        // identifier is equal too.
        if (other instanceof InjectableBean) {
            return "gPsKPim82hP3ok2h9lUuRtQfVuc".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This fixed value makes every instance of this class hash the same, in line with equals.
        return 616070922;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called and the cast is erased, so
        // checked throwables escape without a throws clause; returning RuntimeException lets
        // callers write throw rethrow$(e).
        throw (T) thrown;
    }

}
