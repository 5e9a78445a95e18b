/*
 * A model that also returns a list of child models of type T.
 */
package in.fenmevan.nearbymerchant.model;

import java.util.List;

public abstract class BaseModelGroup<T extends BaseModel> extends BaseModel{
    public abstract List<T> getViewModels();
}
