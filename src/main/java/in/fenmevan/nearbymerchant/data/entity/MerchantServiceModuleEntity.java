/*
 * Groups MerchantServiceEntity items under a module key with name and color texts. services is
 * null rather than empty when unset.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MerchantServiceModuleEntity {
    private String module;
    private String name;
    private String color;
    private List<MerchantServiceEntity> services;

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public List<MerchantServiceEntity> getServices() {
        return services;
    }
}
