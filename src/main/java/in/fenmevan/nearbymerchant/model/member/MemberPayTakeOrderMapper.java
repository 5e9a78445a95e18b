/*
 * Serialises the whole take-order entity to JSON with a new Gson on each call and stores the
 * string as the model's only value. The model therefore carries the entity's fields as one JSON
 * string.
 */
package in.fenmevan.nearbymerchant.model.member;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.data.entity.member.MemberPayTakeOrderEntity;

import javax.inject.Inject;

public class MemberPayTakeOrderMapper {

  @Inject
  public MemberPayTakeOrderMapper() {
  }

  public MemberPayTakeOrderModel transfer(MemberPayTakeOrderEntity entity){
    Gson gson = new Gson();
    String jsonStr = gson.toJson(entity);

    MemberPayTakeOrderModel model = new MemberPayTakeOrderModel();
    model.setOrderJsonParam(jsonStr);

    return model;
  }
}
