/*
 * Builds one configuration source of fixed property values when the class is initialized, and adds
 * it to each SmallRyeConfigBuilder passed to configBuilder. The static block fills a map with
 * property names and values, wraps it in a DefaultValuesConfigSource with the highest possible
 * ordinal, then wraps that in a DisableableConfigSource. The result goes into a static field.
 * Since the field is set during class initialization, it is ready before any call to
 * configBuilder, and every builder receives the same instance.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {
    /**
     * Shared by all instances and every call to configBuilder; it is assigned exactly once, at the
     * end of the static block.
     */
    static final ConfigSource source;

    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // Returns whatever withSources returns, so callers can keep chaining on the builder.
        return builder.withSources(source);
    }

    static {
        // This local map is also named builder but is unrelated to the method parameter; it holds
        // raw strings only, so typed values such as "30s", "10k" or "1M" stay as text here and are
        // converted when they are read.
        final Map<String, String> builder = new HashMap<>();
            builder.put("quarkus.analytics.timeout", "3000");
            builder.put("quarkus.application.name", "chappie-server");
            // The braces here lack the leading "$", so this is not a config expression and the
            // text is stored literally.
            builder.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
            builder.put("quarkus.application.version", "0.1.0");
            builder.put("quarkus.http.auth.form.enabled", "false");
            builder.put("quarkus.http.auth.form.post-location", "/j_security_check");
            builder.put("quarkus.http.auth.proactive", "true");
            builder.put("quarkus.http.compress-media-types", "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript,application/json,application/graphql+json,application/xhtml+xml");
            builder.put("quarkus.http.compressors", "gzip,deflate");
            builder.put("quarkus.http.enable-compression", "false");
            builder.put("quarkus.http.enable-decompression", "false");
            builder.put("quarkus.http.non-application-root-path", "q");
            builder.put("quarkus.http.root-path", "/");
            builder.put("quarkus.http.ssl.client-auth", "NONE");
            builder.put("quarkus.http.test-timeout", "30s");
            builder.put("quarkus.http.virtual", "false");
            builder.put("quarkus.jackson.accept-case-insensitive-enums", "false");
            builder.put("quarkus.jackson.fail-on-empty-beans", "true");
            builder.put("quarkus.jackson.fail-on-unknown-properties", "false");
            builder.put("quarkus.jackson.timezone", "UTC");
            builder.put("quarkus.jackson.write-dates-as-timestamps", "false");
            builder.put("quarkus.jackson.write-durations-as-timestamps", "true");
            builder.put("quarkus.live-reload.connect-timeout", "30s");
            builder.put("quarkus.live-reload.enabled", "true");
            builder.put("quarkus.live-reload.instrumentation", "false");
            builder.put("quarkus.live-reload.retry-interval", "2s");
            builder.put("quarkus.live-reload.retry-max-attempts", "10");
            // Stored unexpanded; SmallRye resolves "${name:default}" when the property is read, so
            // with user.language unset and user.country unset the value becomes "en-".
            builder.put("quarkus.locales", "${user.language:en}-${user.country:}");
            builder.put("quarkus.log.decorate-stacktraces", "true");
            builder.put("quarkus.log.metrics.enabled", "false");
            builder.put("quarkus.log.min-level", "DEBUG");
            // Another expression stored verbatim: if quarkus.management.auth.basic has no value,
            // this property resolves to the default after the colon, "false".
            builder.put("quarkus.management.auth.enabled", "${quarkus.management.auth.basic:false}");
            builder.put("quarkus.management.auth.proactive", "true");
            builder.put("quarkus.management.enable-compression", "false");
            builder.put("quarkus.management.enable-decompression", "false");
            builder.put("quarkus.management.enabled", "false");
            builder.put("quarkus.management.root-path", "/q");
            builder.put("quarkus.management.ssl.client-auth", "NONE");
            builder.put("quarkus.rest.build-time-condition-aware", "true");
            builder.put("quarkus.rest.default-produces", "true");
            builder.put("quarkus.rest.fail-on-duplicate", "true");
            builder.put("quarkus.rest.input-buffer-size", "10k");
            builder.put("quarkus.rest.min-chunk-size", "128");
            builder.put("quarkus.rest.output-buffer-size", "8191");
            builder.put("quarkus.rest.removes-trailing-slash", "true");
            builder.put("quarkus.rest.resume-on404", "false");
            builder.put("quarkus.rest.single-default-produces", "true");
            builder.put("quarkus.virtual-threads.enabled", "true");
            builder.put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
            builder.put("quarkus.virtual-threads.shutdown-check-interval", "5s");
            builder.put("quarkus.virtual-threads.shutdown-timeout", "1M");
        // The ordinal Integer.MAX_VALUE is the largest an int can hold, so this source outranks
        // every source with a lower ordinal. The name string is how this source is identified
        // among the others.
        DefaultValuesConfigSource defaultValuesConfigSource = new DefaultValuesConfigSource(builder, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
        // The wrapper, not the defaults source itself, is what lands in the static field and is
        // handed to every builder.
        source = new DisableableConfigSource(defaultValuesConfigSource);
    }
}
