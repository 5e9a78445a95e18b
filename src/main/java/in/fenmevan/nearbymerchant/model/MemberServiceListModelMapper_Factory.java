/*
 * One shared factory instance whose get() still creates a new stateless
 * MemberServiceListModelMapper on every call.
 */
package in.fenmevan.nearbymerchant.model;

import dagger.internal.Factory;

public enum MemberServiceListModelMapper_Factory implements Factory<MemberServiceListModelMapper> {
  INSTANCE;

  @Override
  public MemberServiceListModelMapper get() {  
    return new MemberServiceListModelMapper();
  }

  public static Factory<MemberServiceListModelMapper> create() {  
    return INSTANCE;
  }
}
