/*
 * Empty Dagger module that contributes no bindings to a component.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.Module;

@Module
public class PayModule {

}
