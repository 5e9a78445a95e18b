/*
 * Message list callbacks: first render of MessageModel items, a render after more data, reload,
 * header clearing and a one-item refresh by position.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.MessageModel;

import java.util.List;

public interface MessageListView extends BaseListView {

  void initialRenderList(List<MessageModel> messageList);

  void onMoreDataRender();

  void reload();

  void clearHeader();

  void refreshItem(int position);

}
