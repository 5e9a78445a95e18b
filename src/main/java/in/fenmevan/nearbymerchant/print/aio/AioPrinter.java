package in.fenmevan.nearbymerchant.print.aio;

import in.fenmevan.nearbymerchant.print.Printer;

/**
 * A printer built into the terminal (Sunmi, A8, Brarovik).
 */
public interface AioPrinter extends Printer {
}
