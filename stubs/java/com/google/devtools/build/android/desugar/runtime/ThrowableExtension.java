// Stand-in for the desugar runtime's ThrowableExtension (added by the desugaring build step); on this JVM it calls the Throwable method itself.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
