/*
 * Wraps a list of service modules for a merchant, with a getter, a setter and a toString that
 * prints the list.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MerchantServiceModuleListEntity {

    private List<MerchantServiceModuleEntity> modules;

    public List<MerchantServiceModuleEntity> getModules() {
        return modules;
    }

    public void setModules(List<MerchantServiceModuleEntity> modules) {
        this.modules = modules;
    }


    /**
     * A null list prints as modules=null.
     */
    @Override
    public String toString() {
        return "MerchantServiceModuleListEntity{" +
                "modules=" + modules +
                '}';
    }

}
