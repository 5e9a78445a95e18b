/*
 * Maps server service modules and their services into ServiceGroupModel and MchtServiceModel
 * objects. It marks the service recommendations the user has not yet seen by checking them against
 * MchtServiceTipCache. HomeConfigModelMapper also calls mapServices directly to build the home
 * service list.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceModuleEntity;
import in.fenmevan.nearbymerchant.data.entity.Subscript;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ServiceGroupModelMapper {

    private MchtServiceTipCache mchtServiceTipCache;

    @Inject
    public ServiceGroupModelMapper(MchtServiceTipCache mchtServiceTipCache) {
        this.mchtServiceTipCache = mchtServiceTipCache;
    }

    /**
     * Keeps the input order, one group per module. Unlike mapServices, this method needs a
     * non-null list.
     */
    public List<ServiceGroupModel> map(List<MerchantServiceModuleEntity> entities) {
        List<ServiceGroupModel> serviceGroupModels = new ArrayList<>();
        for (MerchantServiceModuleEntity entity : entities) {
            serviceGroupModels.add(map(entity));
        }
        return serviceGroupModels;
    }

    public ServiceGroupModel map(MerchantServiceModuleEntity entity) {
        ServiceGroupModel serviceGroupModel = new ServiceGroupModel();
        serviceGroupModel.setId(entity.getModule());
        serviceGroupModel.setColor(entity.getColor());
        serviceGroupModel.setName(entity.getName());
        serviceGroupModel.setServices(mapServices(entity.getServices()));
        return serviceGroupModel;
    }

    public List<MchtServiceModel> mapServices(List<MerchantServiceEntity> serviceEntities) {
        // The cache is read once per call and shared by every service in the list.
        Map<String, String> tips = mchtServiceTipCache.get();
        List<MchtServiceModel> serviceModels = new ArrayList<>();
        // A null service list gives an empty result.
        if (null != serviceEntities) {
            for (MerchantServiceEntity entity : serviceEntities) {
                MchtServiceModel serviceModel = new MchtServiceModel();
                serviceModel.setId(entity.getCode());
                serviceModel.setName(entity.getName());
                serviceModel.setIcon(entity.getIcon());
                serviceModel.setClickUrl(entity.getLink());
                Subscript subscript = entity.getSubscript();
                // Badge data is set only when both the subscript and the cached map exist.
                // Example: with cache keys {"a"}, subscript id "b" gives hasRecommendView true,
                // while id "a" gives false because that tip is already cached.
                if (null != subscript && null != tips) {
                    serviceModel.setHasRecommendView(!tips.containsKey(subscript.getId()));
                    serviceModel.setRecommendId(subscript.getId());
                    serviceModel.setRecommendText(subscript.getTitle());
                }

                serviceModels.add(serviceModel);
            }
        }

        return serviceModels;
    }
}
