/*
 * Holds one trade statistics response as Gson maps it: a summary total under stat, per-shop rows
 * from the "userids" key and per-operator rows from the "opuids" key. The summary and both row
 * kinds extend StatResult, which carries the shared count, total amount and order amount, so they
 * can all be read the same way. These are plain holders with no checks, and a list absent from the
 * JSON stays null rather than empty.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TradeStatResultEntity {

	private TradeStatResultSum stat;

	/**
	 * The JSON key differs from the field name, so the field can be renamed freely, but changing
	 * the annotation value stops the per-shop list from being filled.
	 */
	@SerializedName("userids")
	private List<ShopStatResultItem> shopStatResultItems;

	@SerializedName("opuids")
	private List<OperatorStatResultItem> operatorStatResultItems;

	public TradeStatResultSum getStat() {
		return stat;
	}

	public void setStat(TradeStatResultSum stat) {
		this.stat = stat;
	}

	public List<ShopStatResultItem> getShopStatResultItems() {
		return shopStatResultItems;
	}

	public void setShopStatResultItems(
			List<ShopStatResultItem> shopStatResultItems) {
		this.shopStatResultItems = shopStatResultItems;
	}

	public List<OperatorStatResultItem> getOperatorStatResultItems() {
		return operatorStatResultItems;
	}

	public void setOperatorStatResultItems(
			List<OperatorStatResultItem> operatorStatResultItems) {
		this.operatorStatResultItems = operatorStatResultItems;
	}

	@Override
	public String toString() {
		return "TradeStatResultEntity{" +
				"stat=" + stat +
				", shopStatResultItems=" + shopStatResultItems +
				", operatorStatResultItems=" + operatorStatResultItems +
				'}';
	}

	/**
	 * Shared base for the summary and both row kinds; it is abstract, so it is never built on its
	 * own. The nested subclasses' toString methods read its private fields through super, which
	 * Java allows because all of these classes sit inside the same top-level class.
	 */
	public static abstract class StatResult {
		/**
		 * The fields are long, so a count or amount sent as a JSON number beyond the int range
		 * still fits.
		 */
		@SerializedName("total_num")
		private long totalNum;

		@SerializedName("total_amt")
		private long totalAmt;

		@SerializedName("order_amt")
		private long orderAmt;

		public long getTotalNum() {
			return totalNum;
		}

		public void setTotalNum(long totalNum) {
			this.totalNum = totalNum;
		}

		public long getTotalAmt() {
			return totalAmt;
		}

		public void setTotalAmt(long totalAmt) {
			this.totalAmt = totalAmt;
		}

		public long getOrderAmt() {
			return orderAmt;
		}

		public void setOrderAmt(long orderAmt) {
			this.orderAmt = orderAmt;
		}
	}

	/**
	 * Adds no fields; it exists so the summary prints under its own name.
	 */
	public class TradeStatResultSum extends StatResult {

		@Override
		public String toString() {
			return "TradeStatResultSum{"
					+ "totalNum=" + super.totalNum +
					", totalAmt=" + super.totalAmt +
					", orderAmt=" + super.orderAmt +
					'}';
		}
	}
	
	public class ShopStatResultItem extends StatResult {

		private String name;

		/**
		 * Gson fills this from the userid key, and the accessors keep the spelling getUserid and
		 * setUserid.
		 */
		@SerializedName("userid")
		private String userId;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getUserid() {
			return userId;
		}

		public void setUserid(String userId) {
			this.userId = userId;
		}

		@Override
		public String toString() {
			return "ShopStatResultItem{"
					+ "totalNum=" + super.totalNum +
					", totalAmt=" + super.totalAmt +
					", orderAmt=" + super.orderAmt +
					", name='" + name + '\'' +
					", userid='" + userId + '\'' +
					'}';
		}
	}
	
	public class OperatorStatResultItem extends StatResult {

		private String name;

		@SerializedName("opuid")
		private String opuId;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getOpuId() {
			return opuId;
		}

		public void setOpuId(String opuId) {
			this.opuId = opuId;
		}

		@Override
		public String toString() {
			return "OperatorStatResultItem{"
					+ "totalNum=" + super.totalNum +
					", totalAmt=" + super.totalAmt +
					", orderAmt=" + super.orderAmt +
					", name='" + name + '\'' +
					", opuId='" + opuId + '\'' +
					'}';
		}
	}
}
