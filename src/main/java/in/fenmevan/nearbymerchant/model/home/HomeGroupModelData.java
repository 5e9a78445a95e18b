/*
 * Bundles the four home page models into one holder, with public fields, so they can be passed
 * around together.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.List;

public class HomeGroupModelData {

    public HomeAppConfigModel homeAppConfigModel;
    public HomeConfigModel homeConfigModel;
    public List<HomeDataCardModel> dataCards;
    public MchtAdviceModel mchtAdviceModel;
}
