/*
 * Enum singleton factory; the mapper has no dependencies, so each get() just constructs a new
 * MchtAdviceModelMapper.
 */
package in.fenmevan.nearbymerchant.model.home;

import dagger.internal.Factory;

public enum MchtAdviceModelMapper_Factory implements Factory<MchtAdviceModelMapper> {
  INSTANCE;

  @Override
  public MchtAdviceModelMapper get() {
    return new MchtAdviceModelMapper();
  }

  public static Factory<MchtAdviceModelMapper> create() {
    return INSTANCE;
  }
}
