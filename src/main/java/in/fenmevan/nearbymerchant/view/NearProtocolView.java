/*
 * Single callback passing the protocol entries from NearProtocolListEntity to display.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;

import java.util.List;

public interface NearProtocolView extends BaseUiLogicView {
  void showProtocol(List<NearProtocolListEntity.ProtocolBean> protocol);
}
