package in.fenmevan.nearbymerchant.data.entity.specialsale;

public class SpecialSaleOrder {
}
