/*
 * Commands sent in the "command" extra; WebSocketService reacts only to COMMAND_PRINTER_CHANGED.
 */
package in.fenmevan.nearbymerchant.push.common;

public enum Command {
  BIND_PRINTER,
  PRINTER_TEST_PAGE,
  DISCONNECT,
  BLUETOOTH_PRINTER_TEST_PAGE,
  CONNECT_TEMP_BLUETOOTH_PRINTER,
  INIT_PRINTER_CONNECTION, NORMAL_CONNECT_PRINTER, COMMAND_PRINTER_CHANGED
}
