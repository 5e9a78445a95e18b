package in.fenmevan.nearbymerchant;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the stub servers kept outside the sandboxes: one server for the whole test JVM. Each test gets
 * its own sandbox, so the app's singletons start fresh as in a new process.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // up before any app code runs: the JVM's first TLS use must find the server's trust store
        stubserver.StubServer.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(org.junit.runners.model.FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquireClass(method.getDeclaringClass().getName() + "#" + method.getName())
                .build();
    }
}
