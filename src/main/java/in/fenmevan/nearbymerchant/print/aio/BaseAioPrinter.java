package in.fenmevan.nearbymerchant.print.aio;

/**
 * Base of the built-in printers; each device class binds its own printer service or driver.
 */
public abstract class BaseAioPrinter implements AioPrinter {
}
