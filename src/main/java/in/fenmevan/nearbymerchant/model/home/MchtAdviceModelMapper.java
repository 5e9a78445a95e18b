/*
 * Copies a server advice entity, field by field, into a MchtAdviceModel.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.data.entity.home.MerchantAdviceEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

import javax.inject.Inject;

public class MchtAdviceModelMapper {

    @Inject
    public MchtAdviceModelMapper() {

    }

    public MchtAdviceModel map(MerchantAdviceEntity entity) {
        // Any failure, including a null entity, is rethrown as ParseDomainDataException with the
        // original message, so callers deal with a single exception type.
        try {
            MchtAdviceModel adviceModel = new MchtAdviceModel();
            adviceModel.setTitle(entity.getTitle());
            adviceModel.setButton(entity.getButton());
            adviceModel.setColor(entity.getColor());
            adviceModel.setDesc(entity.getDesc());
            adviceModel.setLink(entity.getLink());
            adviceModel.setIndex(entity.getIndex());
            return adviceModel;
        } catch (Exception e) {
            throw new ParseDomainDataException(e.getMessage());
        }
    }
}
