/*
 * Singleton enum factory for PoiSearchModelMapper; get() builds a new mapper on each call, so
 * separate mappers do not share the remembered fix.
 */
package in.fenmevan.nearbymerchant.model;

import dagger.internal.Factory;

public enum PoiSearchModelMapper_Factory implements Factory<PoiSearchModelMapper> {
  INSTANCE;

  @Override public PoiSearchModelMapper get() {  
    return new PoiSearchModelMapper();
  }

  public static Factory<PoiSearchModelMapper> create() {
    return INSTANCE;
  }
}
