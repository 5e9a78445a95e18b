/*
 * Enum singleton factory; the mapper has no dependencies, so each get() just constructs a new
 * HomeDataCardMapper.
 */
package in.fenmevan.nearbymerchant.model.home;

import dagger.internal.Factory;

public enum HomeDataCardMapper_Factory implements Factory<HomeDataCardMapper> {
  INSTANCE;

  @Override
  public HomeDataCardMapper get() {
    return new HomeDataCardMapper();
  }

  public static Factory<HomeDataCardMapper> create() {
    return INSTANCE;
  }
}
