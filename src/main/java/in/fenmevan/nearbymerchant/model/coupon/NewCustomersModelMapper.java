/*
 * Converts a customers response into a NewCustomerListModel by turning the count into a string and
 * mapping each customer entry into a NewCustomerModel with a parsed avatar Uri. Any exception
 * during the list mapping is rethrown as ParamsMappingException without being logged.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;
import android.net.Uri;

import in.fenmevan.nearbymerchant.data.entity.coupon.CustomerEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.exception.ParamsMappingException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewCustomersModelMapper {

    private Context context;

    @Inject
    public NewCustomersModelMapper(Context context) {
        this.context = context;
    }

    /**
     * A null customer_info list or a failure in any single item makes the whole list fail with
     * ParamsMappingException, so no partial list is returned.
     */
    public NewCustomerListModel map(CustomersEntity customersEntity) {
        NewCustomerListModel listModel = new NewCustomerListModel();
        try {
            listModel.setCustomerCount(String.valueOf(customersEntity.customer_num));
            List<NewCustomerModel> models = new ArrayList<>();
            for (CustomerEntity entity : customersEntity.customer_info) {
                models.add(map(entity));
            }
            listModel.setNewCustomerViewModels(models);
            return listModel;

        } catch (Exception e) {
            throw new ParamsMappingException(context);
        }
    }

    /**
     * Called directly, this item map has no catch, so its exceptions reach the caller unwrapped.
     */
    public NewCustomerModel map(CustomerEntity entity) {
        NewCustomerModel model = new NewCustomerModel();
        model.setId(entity.id);
        model.setCustomerName(entity.nickname);
        model.setCustomerAvatar(Uri.parse(entity.avatar));
        return model;
    }
}
