/*
 * Lazily creates one shared PBOCEngineImpl; the synchronized getter makes concurrent first calls
 * get that same instance.
 */
package com.landicorp.pbocengine;

import com.landicorp.pbocengine.pboc.PBOCEngineImpl;

public class PBOCFactory {
    private static PBOCEngine engine;

    public static synchronized PBOCEngine getDefault() {
        if (engine == null) {
            engine = new PBOCEngineImpl();
        }
        return engine;
    }
}
