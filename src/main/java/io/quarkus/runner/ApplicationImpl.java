/*
 * Boots the application in two phases that share one StartupContext. The static initializer runs
 * once, when the class is loaded. It sets JVM system properties, fixes the launch mode,
 * initializes configuration and the logger, and then deploys a fixed sequence of startup tasks
 * into a new context, which it publishes in STARTUP_CONTEXT. doStart takes that same context,
 * records the command-line arguments, applies the same properties again and deploys the runtime
 * tasks in order, ending with opening the HTTP socket; after that it marks the application
 * running. doStop clears the execution mode and closes the shared context, and either startup
 * phase closes it and rethrows when a task fails.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.logging.QuarkusDelayedHandler;
import io.quarkus.bootstrap.naming.DisabledInitialContextManager;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.RuntimeConfigSetup;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.dev.console.QuarkusConsole;
import io.quarkus.runner.recorded.ArcProcessor$initializeContainer1770303700;
import io.quarkus.runner.recorded.ArcProcessor$notifyBeanContainerListeners1304312071;
import io.quarkus.runner.recorded.ArcProcessor$setupExecutor1831044820;
import io.quarkus.runner.recorded.BannerProcessor$recordBanner921118789;
import io.quarkus.runner.recorded.BlockingOperationControlBuildStep$blockingOP558072755;
import io.quarkus.runner.recorded.CertificatesProcessor$initializeCertificate665446995;
import io.quarkus.runner.recorded.ConfigBuildStep$registerConfigClasses1377682816;
import io.quarkus.runner.recorded.ConfigBuildStep$validateRuntimeConfigProperty1282080724;
import io.quarkus.runner.recorded.ConfigBuildStep$validateStaticInitConfigProperty682828288;
import io.quarkus.runner.recorded.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.runner.recorded.ConfigGenerationBuildStep$releaseConfigOnShutdown561040398;
import io.quarkus.runner.recorded.ConfigGenerationBuildStep$unknownConfigFiles604069353;
import io.quarkus.runner.recorded.HttpSecurityProcessor$initBasicAuth1533626333;
import io.quarkus.runner.recorded.InitializationTaskProcessor$startApplicationInitializer180820092;
import io.quarkus.runner.recorded.JacksonProcessor$jacksonSupport1959914842;
import io.quarkus.runner.recorded.LifecycleEventsBuildStep$startupEvent1144526294;
import io.quarkus.runner.recorded.LoggingResourceProcessor$setupLoggingRuntimeInit1041640541;
import io.quarkus.runner.recorded.LoggingResourceProcessor$setupLoggingStaticInit2062061316;
import io.quarkus.runner.recorded.MutinyProcessor$buildTimeInit521613965;
import io.quarkus.runner.recorded.MutinyProcessor$runtimeInit866247078;
import io.quarkus.runner.recorded.NativeImageConfigBuildStep$build1529325661;
import io.quarkus.runner.recorded.NettyProcessor$eagerlyInitClass1832577802;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$configureHandlers184057458;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$runtimeConfiguration1462480334;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$serverSerializers1997124575;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$setupDeployment944680882;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$setupEndpoints1572724422;
import io.quarkus.runner.recorded.ShutdownListenerBuildStep$setupShutdown1533204416;
import io.quarkus.runner.recorded.SmallRyeContextPropagationProcessor$build1909893707;
import io.quarkus.runner.recorded.SmallRyeContextPropagationProcessor$buildStatic677493008;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.runner.recorded.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.runner.recorded.VertxCoreProcessor$build1754895780;
import io.quarkus.runner.recorded.VertxCoreProcessor$configureLogging482997307;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxContextHandlers780169010;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxThreadFactory1036986175;
import io.quarkus.runner.recorded.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.runner.recorded.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.runner.recorded.VertxHttpProcessor$bodyHandler1176441513;
import io.quarkus.runner.recorded.VertxHttpProcessor$cors1355075351;
import io.quarkus.runner.recorded.VertxHttpProcessor$finalizeRouter1080480622;
import io.quarkus.runner.recorded.VertxHttpProcessor$initializeRouter1170558285;
import io.quarkus.runner.recorded.VertxHttpProcessor$openSocket1873327713;
import io.quarkus.runner.recorded.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.runner.recorded.VertxProcessor$build1689596782;
import io.quarkus.runner.recorded.VertxProcessor$currentContextFactory166049300;
import io.quarkus.runner.recorded.VirtualThreadsProcessor$setup38850309;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutionModeManager;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.NativeImageRuntimePropertiesRecorder;
import io.quarkus.runtime.PreventFurtherStepsException;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.util.StepTiming;

import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

import org.jboss.logging.Logger;

public class ApplicationImpl extends Application {
    /**
     * Application-category logger, assigned in the static initializer only after
     * Config.ensureInitialized has run, so that it is created against initialized configuration.
     */
    static Logger LOG;

    /**
     * The one context shared by all three phases: it is created during class initialization,
     * filled by the static tasks, read again by doStart, and closed by doStop or by either failure
     * path. doStart dereferences it without a null check, which works because it is always
     * assigned before any static task can fail.
     */
    public static StartupContext STARTUP_CONTEXT;

    private static final String __QUARKUS_ANALYTICS_QUARKUS_VERSION = "__quarkus_analytics__quarkus.version=3.19.4";

    static {
        // Runs before any system property is set or task is deployed, so everything below sees
        // this registration already in place.
        DisabledInitialContextManager.register();
        // These seven properties are set again, with identical values, at the top of doStart, so a
        // change to any of them has to be made in both places or the two phases will disagree.
        System.setProperty("io.netty.allocator.disableCacheFinalizersForFastThreadLocalThreads", "true");
        // The JDK LogManager reads this property when it first initializes, so it has to be set
        // before anything touches java.util.logging; this is why it comes before the logger and
        // the tasks.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("io.netty.machineId", "9e:48:6c:43:10:a5:7c:09");
        // The common ForkJoinPool reads this property when the pool is first created, so it only
        // takes effect if it is set before any code uses the common pool.
        System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory", "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
        System.setProperty("logging.initial-configurator.min-level", "500");
        System.setProperty("io.netty.allocator.maxOrder", "3");
        System.setProperty("io.quarkus.security.http.test-if-basic-auth-implicitly-required", "true");
        // The launch mode is fixed before configuration is initialized and before any task runs,
        // so every later step sees NORMAL.
        LaunchMode.set(LaunchMode.NORMAL);
        StepTiming.configureEnabled();
        ExecutionModeManager.staticInit();
        Timing.staticInitStarted(false);
        // Configuration has to be ready before the logger is obtained and before any task deploys,
        // because both follow this call.
        Config.ensureInitialized();
        LOG = Logger.getLogger("io.quarkus.application");
        // The context is stored in the static field before the first task runs, so the field is
        // set even when a task then throws.
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT  = context;
        // Any Throwable from a static task lands in the catch below. Because it is rethrown out of
        // a static initializer, the JVM wraps it in ExceptionInInitializerError, and later uses of
        // the class fail with NoClassDefFoundError.
        try {
            // Marks the starting point that the printStepTime calls after each task measure
            // against.
            StepTiming.configureStart();


            {
                // Static tasks run strictly in the order written, each deploying into the same
                // context, so moving a block can leave a later task without something an earlier
                // one put into the context.
                StartupTask setup = new MutinyProcessor$buildTimeInit521613965();
                setup.deploy(context);
            }
            // Called after each deploy so that timing is reported per step rather than as a single
            // total for the whole phase.
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new LoggingResourceProcessor$setupLoggingStaticInit2062061316();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxCoreProcessor$ioThreadDetector1463825589();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new BlockingOperationControlBuildStep$blockingOP558072755();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new SmallRyeContextPropagationProcessor$buildStatic677493008();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxProcessor$currentContextFactory166049300();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VirtualThreadsProcessor$setup38850309();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new NativeImageConfigBuildStep$build1529325661();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new JacksonProcessor$jacksonSupport1959914842();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new SyntheticBeansProcessor$initStatic1190120725();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ConfigBuildStep$validateStaticInitConfigProperty682828288();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                // The bean container is initialized here, before the next block notifies its
                // listeners and before the REST setup blocks below run.
                StartupTask setup = new ArcProcessor$initializeContainer1770303700();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                // Listener notification depends on the container that the previous block created,
                // so these two blocks must stay in this order.
                StartupTask setup = new ArcProcessor$notifyBeanContainerListeners1304312071();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                // The REST endpoint, serializer, deployment and auth-failure setup steps run only
                // once the bean container is up and its listeners have been notified.
                StartupTask setup = new ResteasyReactiveProcessor$setupEndpoints1572724422();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ResteasyReactiveProcessor$serverSerializers1997124575();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ResteasyReactiveProcessor$setupDeployment944680882();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);

        } catch (Throwable e) {
            // The startup failure is reported first, then the context is closed, and only then is
            // the error rethrown, so the close still happens even though class initialization is
            // about to fail.
            ApplicationStateNotification.notifyStartupFailed(e);
            context.close();
            throw new RuntimeException("Failed to start quarkus", e);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected final void doStart(String[] args) {
        // Same properties and values as the static initializer, applied again here at the start of
        // the runtime phase.
        System.setProperty("io.netty.allocator.disableCacheFinalizersForFastThreadLocalThreads", "true");
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("io.netty.machineId", "9e:48:6c:43:10:a5:7c:09");
        System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory", "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
        System.setProperty("logging.initial-configurator.min-level", "500");
        System.setProperty("io.netty.allocator.maxOrder", "3");
        System.setProperty("io.quarkus.security.http.test-if-basic-auth-implicitly-required", "true");
        NativeImageRuntimePropertiesRecorder.doRuntime();
        ExecutionModeManager.runtimeInit();
        Timing.mainStarted();
        // Reuses the context that the static tasks filled, rather than creating a new one, so
        // runtime tasks can see everything the static phase put there.
        StartupContext context = STARTUP_CONTEXT;
        // The arguments are stored before any runtime task deploys, so every task in the chain
        // below can read them from the context.
        context.setCommandLineArguments(args);
        StepTiming.configureEnabled();
        try {
            // Restarts the step clock, so the runtime timings do not include the time spent in the
            // static phase.
            StepTiming.configureStart();


            {
                // Runtime configuration is set up first, ahead of all other runtime tasks, and the
                // config checks further down run after it.
                StartupTask setup = new RuntimeConfigSetup();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new NettyProcessor$eagerlyInitClass1832577802();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ConfigGenerationBuildStep$releaseConfigOnShutdown561040398();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxCoreProcessor$configureLogging482997307();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new HttpSecurityProcessor$initBasicAuth1533626333();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxCoreProcessor$createVertxContextHandlers780169010();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxCoreProcessor$eventLoopCount1012482323();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxHttpProcessor$cors1355075351();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                // This check runs only after RuntimeConfigSetup earlier in the chain, so it works
                // against the runtime configuration.
                StartupTask setup = new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxCoreProcessor$createVertxThreadFactory1036986175();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new BannerProcessor$recordBanner921118789();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ThreadPoolSetup$createExecutor2117483448();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new MutinyProcessor$runtimeInit866247078();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxCoreProcessor$build1754895780();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new SmallRyeContextPropagationProcessor$build1909893707();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ArcProcessor$setupExecutor1831044820();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxHttpProcessor$preinitializeRouter1141331088();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxHttpProcessor$bodyHandler1176441513();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ConfigGenerationBuildStep$unknownConfigFiles604069353();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                // Runtime logging is set up partway through this chain, so the tasks deployed
                // before it log under whatever logging setup is already in effect at that point.
                StartupTask setup = new LoggingResourceProcessor$setupLoggingRuntimeInit1041640541();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxProcessor$build1689596782();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new CertificatesProcessor$initializeCertificate665446995();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new SyntheticBeansProcessor$initRuntime975230615();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new InitializationTaskProcessor$startApplicationInitializer180820092();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ConfigBuildStep$validateRuntimeConfigProperty1282080724();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ConfigBuildStep$registerConfigClasses1377682816();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                // Router setup runs as initializeRouter, then the REST runtime configuration and
                // handler steps, then finalizeRouter; inserting a routing task after
                // finalizeRouter places it outside that sequence.
                StartupTask setup = new VertxHttpProcessor$initializeRouter1170558285();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ResteasyReactiveProcessor$runtimeConfiguration1462480334();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ResteasyReactiveProcessor$configureHandlers184057458();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new VertxHttpProcessor$finalizeRouter1080480622();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                // The startup event and the shutdown listener are both deployed before the socket
                // opens.
                StartupTask setup = new LifecycleEventsBuildStep$startupEvent1144526294();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                StartupTask setup = new ShutdownListenerBuildStep$setupShutdown1533204416();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);


            {
                // Opening the socket is the last task, so the server starts listening only after
                // the router is finalized and the startup event has been deployed.
                StartupTask setup = new VertxHttpProcessor$openSocket1873327713();
                setup.deploy(context);
            }
            StepTiming.printStepTime(context);

            // Reached only when every runtime task has deployed without throwing, so the
            // application is never marked running after a partial start.
            ExecutionModeManager.running();
            // Reports the startup time together with the application name, a version string, the
            // feature list and the active configuration profiles.
            Timing.printStartupTime("chappie-server", "0.1.0", "3.19.4", "cdi, rest, rest-jackson, smallrye-context-propagation, vertx", ConfigUtils.getProfiles(), false, false);
            QuarkusConsole.start();

        } catch (PreventFurtherStepsException e) {
            context.close();
        } catch (Throwable e) {
            // If the delayed handler was never activated, it is given a plain JDK ConsoleHandler
            // as its output, so log records are written to the console before the failure is
            // rethrown.
            QuarkusDelayedHandler handler = InitialConfigurator.DELAYED_HANDLER;
            if (!handler.isActivated()) {
                handler.setHandlers(new Handler[] { new ConsoleHandler() });
            }
            // The context is closed on this failure path as well, before the wrapped exception
            // leaves doStart.
            context.close();
            throw new RuntimeException("Failed to start quarkus", e);
        }
    }
    @Override
    protected final void doStop() {
        // The execution mode is unset before the shared context is closed.
        ExecutionModeManager.unset();
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Matches the application name passed to printStartupTime, so the two should be changed
        // together.
        return "chappie-server";
    }
}
