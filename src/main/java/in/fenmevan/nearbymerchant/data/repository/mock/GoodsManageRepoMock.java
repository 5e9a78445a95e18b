/*
 * Serves fixed in-memory goods data in place of the goods management repository, with no network
 * access. The two list queries build fresh entities on each call and emit them once through
 * Observable.just, ignoring their shop and type arguments. Every add, update, sort and
 * availability change emits true whatever it is given, while delGoods returns null.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GoodsManageRepoMock implements GoodsManageDataRepo {
    @Override
    public Observable<GoodsTypeListEntity> goodsTypeList(String shopId, boolean needNum) {
        GoodsTypeListEntity goodsTypeListEntity = new GoodsTypeListEntity();
        List<GoodsTypeListEntity.ListEntity> typeList = new ArrayList<>();
        // Builds 30 categories with ids 0 to 29 and weights ten times the id, so id 29 has weight
        // 290. All of them are created with available set to 0.
        for (int i = 0; i < 30; i++) {
            GoodsTypeListEntity.ListEntity listEntity = new GoodsTypeListEntity.ListEntity();
            listEntity.setAvailable(0);
            listEntity.setDescr("商品类别描述");
            listEntity.setId(i);
            listEntity.setName("商品分类" + i);
            listEntity.setWeight(i*10);
            typeList.add(listEntity);
        }
        goodsTypeListEntity.setList(typeList);
        // Observable.just holds the entity built above, so every subscriber to this returned
        // Observable receives that same object.
        return Observable.just(goodsTypeListEntity);
    }

    @Override
    public Observable<Boolean> addGoodsType(String shopId, String typeName, String typeDesc) {
        // Emits true at once without storing the new type.
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> updateGoodsType(String shopId, String id, String name, String descr, String weight) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> goodsAvailable(String typeId, boolean avail) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> resortGoodsTypeList(String[] ids) {
        return Observable.just(true);
    }

    /**
     * The shop and type ids filter nothing, and a new GoodsListEntity is created and emitted on
     * every call.
     */
    @Override
    public Observable<GoodsListEntity> goodsList(String shopId, String typeId) {
        GoodsListEntity goodsListEntity = new GoodsListEntity();
        List<GoodsListEntity.ListEntity> goodsList = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            GoodsListEntity.ListEntity listEntity = new GoodsListEntity.ListEntity();
            listEntity.setWeight(i*10);
            // Integer division puts items into categories in pairs: items 4 and 5 both get
            // category id "2" and the name 商品分类2.
            listEntity.setCate_id(i/2+"");
            listEntity.setName("菜品" + i);
            listEntity.setDescr("这是一个菜品描述");
            listEntity.setAvailable(1);
            listEntity.setCate_name("商品分类" + i/2);
            listEntity.setId(i+"");
            listEntity.setImg("http://img4.imgtn.bdimg.com/it/u=1150422140,3642668586&fm=21&gp=0.jpg");
            // Every item gets the same amounts, 1000 original and 800 transaction.
            listEntity.setOrigamt(1000);
            listEntity.setTxamt(800);
            if (i%2 == 0) {
            }
        }
        return Observable.just(goodsListEntity);
    }

    @Override
    public Observable<Boolean> addNewGoods(GoodsEditRequest request) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> updateGoods(GoodsEditRequest request) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> goodsTypeAvailable(String id, boolean availble) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> sortGoodsList(GoodsSortRequest request) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> delGoods(String shopId, String goodsId) {
        return null;
    }
}
