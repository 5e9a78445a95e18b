/*
 * Fills the injected fields of a NearFragment. The supertype injector runs first, and then the
 * public presenter field is set from the provider, so each injection takes whatever that provider
 * returns. The static create method builds the injector from the same two arguments.
 */
package com.cyrabex.essential.ui;

import com.cyrabex.essential.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<NearFragment<T>> {
  @SuppressWarnings("rawtypes")
  private final MembersInjector supertypeInjector;
  private final Provider<T> presenterProvider;

  public NearFragment_MembersInjector(
      @SuppressWarnings("rawtypes") MembersInjector supertypeInjector, Provider<T> presenterProvider) {
    // These asserts run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void injectMembers(NearFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<NearFragment<T>> create(
      @SuppressWarnings("rawtypes") MembersInjector supertypeInjector, Provider<T> presenterProvider) {
    return new NearFragment_MembersInjector<T>(supertypeInjector, presenterProvider);
  }
}
