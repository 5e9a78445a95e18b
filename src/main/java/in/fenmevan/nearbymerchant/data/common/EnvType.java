/*
 * Lists three server environments, each constructed with an integer code kept in a private field.
 */
package in.fenmevan.nearbymerchant.data.common;

public enum EnvType {
  ENV_TYPE_ONLINE(0),
  ENV_TYPE_QA(1),
  ENV_TYPE_OFFLINE(2);

  private int code;

  EnvType(int code) {
    this.code = code;
  }
}
