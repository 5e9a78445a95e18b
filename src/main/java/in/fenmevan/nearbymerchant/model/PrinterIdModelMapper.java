/*
 * Copies a list of PrinterEntity objects into PrinterIdModel objects, field by field.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrinterIdModelMapper {
    /**
     * The constructor is package-private, so only classes in this package, such as its factory,
     * can call it.
     */
    @Inject
    PrinterIdModelMapper() {
    }

    /**
     * Returns a new list on each call: empty for null input, otherwise one model per entity in the
     * same order.
     */
    public List<PrinterIdModel> transfer(List<PrinterEntity> entityList) {
        List<PrinterIdModel> infoList = new ArrayList<>();
        if (entityList != null) {
            PrinterIdModel info;
            for (PrinterEntity entity : entityList) {
                info = new PrinterIdModel();
                info.setPid(entity.getPid());
                info.setName(entity.getName());
                info.setpType(entity.getPtype());
                infoList.add(info);
            }
        }

        return infoList;
    }
}
