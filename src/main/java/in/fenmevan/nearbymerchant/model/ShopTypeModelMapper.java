/*
 * Turns server entities for shop type categories and for area and city lists into
 * ShopTypeCollectionModel objects or plain lists of ShopTypeModel. The three static transfer
 * methods share one shape: walk the top-level groups in order, build a ShopTypeModel for each
 * child, and fill three collections keyed or ordered by group name. The only non-static transfer
 * takes an index and builds its models through the private toShopTypeModel helper. City data is
 * stored in ShopTypeModel as well, with city ids and names in the id and name fields.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CascadeShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CityEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class ShopTypeModelMapper {

    @Inject
    public ShopTypeModelMapper(){}

    /**
     * For each top-level type, a null child list puts the group into originDataCollection with an
     * empty list and nowhere else; otherwise the group goes into all three collections. Example:
     * group A with null children and group B with children x and y give origin {A=[], B=[x, y]},
     * show {B=["x", "y"]} and groups ["B"].
     */
    public static ShopTypeCollectionModel transfer(CascadeShopTypeEntity entity) {
        ShopTypeCollectionModel info = new ShopTypeCollectionModel();

        // getShop_types() must not be null; its size also sets the initial capacity of both maps.
        int collectionSize = entity.getShop_types().size();

        LinkedHashMap<String, List<ShopTypeModel>> originDataCollection = new LinkedHashMap<>(collectionSize);
        LinkedHashMap<String, List<String>> showDataCollection = new LinkedHashMap<>(collectionSize);
        ArrayList<String> groupDataList = new ArrayList<>();

        CascadeShopTypeEntity.ShopTypesEntity oneshopTypesEntity;
        CascadeShopTypeEntity.ShopTypesEntity.ShoptypesEntity twoShopTypesEntity;
        for (int i = 0; i < collectionSize; i++) {
            oneshopTypesEntity = entity.getShop_types().get(i);
            if (oneshopTypesEntity.getShoptypes() == null) {
                // This is the only place where a group ends up in originDataCollection without a
                // matching key in the other two collections.
                originDataCollection.put(oneshopTypesEntity.getName(), new ArrayList<ShopTypeModel>(0));
            } else {
                int shoptypesNum = oneshopTypesEntity.getShoptypes().size();

                List<ShopTypeModel> shopTypeModels = new ArrayList<>();
                List<String> shopTypeNames = new ArrayList<>();

                // Added before the children are read, so a group with an empty but non-null child
                // list still appears, with empty lists in both maps.
                groupDataList.add(oneshopTypesEntity.getName());

                for (int j = 0; j < shoptypesNum; j++) {
                    twoShopTypesEntity = oneshopTypesEntity.getShoptypes().get(j);

                    ShopTypeModel shopTypeInfo = new ShopTypeModel();

                    shopTypeInfo.setId(twoShopTypesEntity.getId());
                    shopTypeInfo.setName(twoShopTypesEntity.getName());
                    shopTypeInfo.setParentId(twoShopTypesEntity.getParent_id());
                    shopTypeInfo.setWeight(twoShopTypesEntity.getWeight());
                    // The parent name comes from the group, while the parent id comes from the
                    // child entity's own field.
                    shopTypeInfo.setParentName(oneshopTypesEntity.getName());

                    shopTypeModels.add(shopTypeInfo);
                    shopTypeNames.add(shopTypeInfo.getName());
                }
                // If two groups share a name, the later put replaces the earlier lists but keeps
                // the earlier position in the map, while groupDataList lists the name twice.
                originDataCollection.put(oneshopTypesEntity.getName(), shopTypeModels);
                showDataCollection.put(oneshopTypesEntity.getName(), shopTypeNames);
            }
        }
        info.setOriginDataCollection(originDataCollection);
        info.setShowDataCollection(showDataCollection);
        info.setGroupDataList(groupDataList);
        return info;
    }

    /**
     * With twoTypeIndex -1, returns one model per top-level type, in source order, each built by
     * toShopTypeModel.
     */
    public List<ShopTypeModel> transfer(CascadeShopTypeEntity oneTypeEntity, int twoTypeIndex) {
        List<ShopTypeModel> twoTypeInfos = new ArrayList<>();
        List<CascadeShopTypeEntity.ShopTypesEntity> oneShopTypes = oneTypeEntity.getShop_types();
        if (twoTypeIndex == -1) {
            for (int i = 0; i < oneShopTypes.size(); i++) {
                ShopTypeModel shopTypeInfo = toShopTypeModel(oneShopTypes.get(i));
                twoTypeInfos.add(shopTypeInfo);
            }
        } else {
            CascadeShopTypeEntity.ShopTypesEntity twoTypeEntity = oneShopTypes.get(twoTypeIndex);
            List<CascadeShopTypeEntity.ShopTypesEntity.ShoptypesEntity> twoShopTypes = twoTypeEntity.getShoptypes();
            // sub-types are not converted here
            for (int i = 0; i < twoShopTypes.size(); i++) {
            }
        }
        return twoTypeInfos;
    }

    /**
     * Copies id, name, parent id and weight from a top-level type entity.
     */
    private ShopTypeModel toShopTypeModel(CascadeShopTypeEntity.ShopTypesEntity shopTypesEntity) {
        ShopTypeModel shopTypeInfo = new ShopTypeModel();
        shopTypeInfo.setId(shopTypesEntity.getId());
        shopTypeInfo.setName(shopTypesEntity.getName());
        shopTypeInfo.setParentId(shopTypesEntity.getParent_id());
        shopTypeInfo.setWeight(shopTypesEntity.getWeight());
        shopTypeInfo.setParentName(shopTypesEntity.getName());
        return shopTypeInfo;
    }


    /**
     * Same layout as the shop type version, keyed by area name: an area with a null city list gets
     * only an empty entry in originDataCollection. Each city becomes a model that takes the city's
     * id and name, has the area as its parent, and keeps a weight of 0.
     */
    public static ShopTypeCollectionModel transfer(CityInfoEntity cityInfoEntity) {
        ShopTypeCollectionModel info = new ShopTypeCollectionModel();

        int collectionSize = cityInfoEntity.getRecords().size();
        LinkedHashMap<String, List<ShopTypeModel>> originDataCollection = new LinkedHashMap<>(collectionSize);
        LinkedHashMap<String, List<String>> showDataCollection = new LinkedHashMap<>(collectionSize);
        ArrayList<String> groupDataList = new ArrayList<>();
        CityInfoEntity.RecordsEntity oneRecordsEntity;
        CityInfoEntity.RecordsEntity.CitiesEntity twoCitiesEntity;
        for (int i = 0; i < collectionSize; i++) {
            oneRecordsEntity = cityInfoEntity.getRecords().get(i);
            if (oneRecordsEntity.getCities() == null) {
                originDataCollection.put(oneRecordsEntity.getAreaname(), new ArrayList<ShopTypeModel>(0));
            } else {
                int cities = oneRecordsEntity.getCities().size();
                List<ShopTypeModel> shopTypeModels = new ArrayList<>();
                List<String> showCityNames = new ArrayList<>();
                groupDataList.add(oneRecordsEntity.getAreaname());
                for (int j = 0; j < cities; j++) {
                    twoCitiesEntity = oneRecordsEntity.getCities().get(j);
                    ShopTypeModel shopTypeInfo = new ShopTypeModel();
                    shopTypeInfo.setId(twoCitiesEntity.getCityid());
                    shopTypeInfo.setName(twoCitiesEntity.getCityname());
                    shopTypeInfo.setParentName(oneRecordsEntity.getAreaname());
                    // Here the parent id comes from the area record, unlike the shop type path,
                    // which reads it from the child.
                    shopTypeInfo.setParentId(oneRecordsEntity.getAreaid());
                    shopTypeModels.add(shopTypeInfo);
                    showCityNames.add(shopTypeInfo.getName());
                }
                originDataCollection.put(oneRecordsEntity.getAreaname(), shopTypeModels);
                showDataCollection.put(oneRecordsEntity.getAreaname(), showCityNames);
            }
        }
        info.setOriginDataCollection(originDataCollection);
        info.setShowDataCollection(showDataCollection);
        info.setGroupDataList(groupDataList);
        return info;
    }

    /**
     * Builds a single-group collection from one area: the area name is the only key and the only
     * group. Each city becomes a model with only id and name set, leaving parent id 0 and parent
     * name null.
     */
    public static ShopTypeCollectionModel transfer(CityEntity cityEntity) {
        ShopTypeCollectionModel info = new ShopTypeCollectionModel();

        LinkedHashMap<String, List<ShopTypeModel>> originDataCollection = new LinkedHashMap<>(1);
        LinkedHashMap<String, List<String>> showDataCollection = new LinkedHashMap<>(1);
        ArrayList<String> groupDataList = new ArrayList<>();

        // The put further down replaces this empty list, so the key ends up holding the city
        // models.
        originDataCollection.put(cityEntity.getArea_name(), new ArrayList<ShopTypeModel>(0));

        // getCities() is read without a null check, so the entity must carry a city list, even if
        // it is empty.
        int cityNum = cityEntity.getCities().size();

        List<ShopTypeModel> shopTypeModels = new ArrayList<>(cityNum);
        List<String> cities = new ArrayList<>(cityNum);
        groupDataList.add(cityEntity.getArea_name());

        CityEntity.CitiesEntity citiesEntity;
        for (int i = 0; i < cityNum; i++) {
            citiesEntity = cityEntity.getCities().get(i);
            ShopTypeModel shopTypeInfo = new ShopTypeModel();
            shopTypeInfo.setId(citiesEntity.getCity_no());
            shopTypeInfo.setName(citiesEntity.getCity_name());
            shopTypeModels.add(shopTypeInfo);
            cities.add(shopTypeInfo.getName());
        }
        originDataCollection.put(cityEntity.getArea_name(), shopTypeModels);
        showDataCollection.put(cityEntity.getArea_name(), cities);
        info.setOriginDataCollection(originDataCollection);
        info.setShowDataCollection(showDataCollection);
        info.setGroupDataList(groupDataList);
        return info;
    }
}
