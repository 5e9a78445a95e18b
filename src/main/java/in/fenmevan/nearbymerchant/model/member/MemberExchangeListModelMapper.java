/*
 * Flattens a grouped exchange response into one flat list of MemberExchangeModel rows. Each outer
 * RecordsEntity carries a date and a total count. Each of its inner Records becomes one row, and
 * that row also gets its own group header built from the outer entry, so rows of one group carry
 * equal but separate headers. transfer returns null when the entity, its records or the outer list
 * is null or empty.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.member.MemberExchangeListEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberExchangeListModelMapper {
    /**
     * Passed to each group header so that its date can be compared with the localized today,
     * yesterday and week strings.
     */
    private Context context;
    @Inject
    public MemberExchangeListModelMapper(Context context) {
        this.context = context;
    }

    public MemberExchangeListModel transfer(MemberExchangeListEntity entity){
        MemberExchangeListModel memberExchangeListModel = null;

        if(entity != null && entity.getRecords() != null){
            List<MemberExchangeListEntity.RecordsEntity> list = entity.getRecords();
            if(list.size() > 0){
                memberExchangeListModel = new MemberExchangeListModel();
                List<MemberExchangeModel> viewModels = new ArrayList<>();
                for (MemberExchangeListEntity.RecordsEntity recordsEntity : list) {
                    List<MemberExchangeListEntity.RecordsEntity.Records> recordsList = recordsEntity.getRecords();
                    // Null or empty inner lists add no rows; if every group is empty the result is
                    // a model with an empty list, not null.
                    if(recordsList != null && recordsList.size() > 0){
                        for(MemberExchangeListEntity.RecordsEntity.Records r : recordsList){
                            MemberExchangeModel viewModel = new MemberExchangeModel();
                            MemberExchangeModel.MemberExchangeGroupModel groupViewModel = new MemberExchangeModel.MemberExchangeGroupModel();
                            viewModel.setGroupViewModel(groupViewModel);
                            groupViewModel.setDate(context, recordsEntity.getDate());
                            groupViewModel.setTotal(recordsEntity.getTotal_num()+"");
                            MemberExchangeModel.CustomerInfoEntity customerInfo = new MemberExchangeModel.CustomerInfoEntity();
                            // The full exchange time stays on the row for getHeaderId, while
                            // customerInfo keeps only the part after the space.
                            viewModel.setTxdtm(r.getExchange_time());
                            viewModel.setCustomerInfo(customerInfo);
                            customerInfo.setCustomerId(r.getCustomer_id());
                            customerInfo.setAvatar(r.getAvatar());
                            customerInfo.setGender(r.getGender());
                            customerInfo.setNickname(r.getNickname());
                            customerInfo.setExchangeTime(r.getExchange_time());
                            customerInfo.setCode(r.getCode());
                            viewModels.add(viewModel);
                        }
                    }
                }
                memberExchangeListModel.setViewModels(viewModels);
            }
        }
        return memberExchangeListModel;
    }
}
