// Stand-in for Landi's eptapi RFDriver: the driver of an activated contactless card.
package com.landicorp.android.eptapi.card;

public class RFDriver {
}
