/*
 * Public customer count plus list; nothing ties the count to the list size.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

import java.util.List;

public class CustomersEntity {
    public int customer_num;
    public List<CustomerEntity> customer_info;
}
