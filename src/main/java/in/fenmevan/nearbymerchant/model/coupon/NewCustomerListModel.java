/*
 * Holds a list of new-customer display models with the total count kept as a string; the setters
 * are package-private, so only code in this package, such as NewCustomersModelMapper, fills it.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import java.util.List;

public class NewCustomerListModel {

    private List<NewCustomerModel> customers;

    private String customerCount;

    public NewCustomerListModel() {
    }

    public List<NewCustomerModel> getNewCustomerViewModels() {
        return customers;
    }

    public String getCutomerCount() {
        return customerCount;
    }

    void setNewCustomerViewModels(List<NewCustomerModel> newCustomerModels) {
        this.customers = newCustomerModels;
    }

    void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

}
