/*
 * Dagger factory for MemberCardModelMapper: get() builds a new mapper with the provided Context,
 * lets the members injector run on it, and returns it. The constructor used is the @Inject one, so
 * the instance takes the shared UserCache.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCardModelMapper_Factory implements Factory<MemberCardModelMapper> {
  private final MembersInjector<MemberCardModelMapper> membersInjector;
  private final Provider<Context> contextProvider;

  public MemberCardModelMapper_Factory(MembersInjector<MemberCardModelMapper> membersInjector,
      Provider<Context> contextProvider) {  
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberCardModelMapper get() {  
    MemberCardModelMapper instance = new MemberCardModelMapper(contextProvider.get());
    // Member injection must follow construction, because it acts on the instance just built.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberCardModelMapper> create(
      MembersInjector<MemberCardModelMapper> membersInjector,
      Provider<Context> contextProvider) {  
    return new MemberCardModelMapper_Factory(membersInjector, contextProvider);
  }
}
