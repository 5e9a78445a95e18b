package com.landicorp.pbocengine.pboc;

/**
 * The step that a PBOC transaction stage runs once it has finished.
 */
interface NextOperation extends Runnable {
}
