package in.fenmevan.nearbymerchant.data.entity;

public class PayCustomerInfoEntity {
}
