/*
 * Dagger factory for ShiftClassPresenter. Each get() takes fresh values from the context,
 * repository and transformer providers and passes them to the @Inject constructor. It then runs
 * the members injector on the new instance before returning it. create is a static shortcut to the
 * constructor.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import javax.inject.Provider;

public final class ShiftClassPresenter_Factory implements Factory<ShiftClassPresenter> {
    private final MembersInjector<ShiftClassPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<OperatorDataRepo> operatorDataRepoProvider;
    private final Provider<ExecutorTransformer> executorTransformerProvider;
    public ShiftClassPresenter_Factory(
    		MembersInjector<ShiftClassPresenter> membersInjector, 
    		Provider<Context> contextProvider, 
    		Provider<OperatorDataRepo> operatorDataRepoProvider, 
    		Provider<ExecutorTransformer> executorTransformerProvider) {  
      // These null checks run only when Java assertions are enabled. Otherwise a null provider
      // fails later, inside get().
      assert membersInjector != null;
      this.membersInjector = membersInjector;  
      assert contextProvider != null;
      this.contextProvider = contextProvider;  
      assert operatorDataRepoProvider != null;
      this.operatorDataRepoProvider = operatorDataRepoProvider;  
      assert executorTransformerProvider != null;
      this.executorTransformerProvider = executorTransformerProvider;  
    } 
    
    @Override
    public ShiftClassPresenter get() {  
      // Constructor injection runs first so the presenter has its dependencies. Member injection
      // then fills any injected fields on the finished object.
      ShiftClassPresenter instance = new ShiftClassPresenter(contextProvider.get(), operatorDataRepoProvider.get(), executorTransformerProvider.get());
      membersInjector.injectMembers(instance);
      return instance;  
    }
  
    public static Factory<ShiftClassPresenter> create(
    		MembersInjector<ShiftClassPresenter> membersInjector, 
    		Provider<Context> contextProvider, 
    		Provider<OperatorDataRepo> operatorDataRepoProvider, 
    		Provider<ExecutorTransformer> executorTransformerProvider) {  
      return new ShiftClassPresenter_Factory(membersInjector, contextProvider, operatorDataRepoProvider, executorTransformerProvider);
    }
}
