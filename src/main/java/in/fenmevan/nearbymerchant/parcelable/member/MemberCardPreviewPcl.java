/*
 * Carries the settings of a member card activity preview between Android components as a
 * Parcelable: spend threshold, points type, gift name, bonus money, start and end times, day
 * limits, a pay-once flag and the server time. Callers fill it through one of the constructors or
 * through setters. writeToParcel and the Parcel constructor then flatten it and rebuild it. Parcel
 * stores no field names, so the two sequences must list the same fields, in the same order, with
 * the same primitive types.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预览实体类
 */

public class MemberCardPreviewPcl implements Parcelable {
    // 满多少钱
    private int conditionMoney;
    private int pointsType;
    // 礼品
    private String presentsName;
    // 有效期 毫秒
    private long endTime;
    // 赠送多少消费金
    private float presentMoney;
    private long maxActivityDays;
    // 创建时 获取活动开始时间
    private long startTime;
    /**
     * Only the eight-argument constructor or the setter fills this; otherwise it stays 0.
     */
    private long startDaysLimit;
    // 一支付就领送多积分限制
    private boolean payOnceGatherMorePoints;
    // 服务器时间
    private long serverTime;

    /**
     * Leaves every field at its Java default (0, 0f, false, null) for setters to fill.
     */
    public MemberCardPreviewPcl(){}

    /**
     * Leaves startTime, startDaysLimit and serverTime at 0 and payOnceGatherMorePoints false.
     */
    public MemberCardPreviewPcl(int conditionMoney, int pointsType, String presentsName, long endTime, float presentMoney, long maxActivityDays) {
        this.conditionMoney = conditionMoney;
        this.pointsType = pointsType;
        this.presentsName = presentsName;
        this.endTime = endTime;
        this.presentMoney = presentMoney;
        this.maxActivityDays = maxActivityDays;
    }

    /**
     * startDaysLimit comes before maxActivityDays here. Both are long, so passing them in the
     * wrong order still compiles and silently swaps the two values. serverTime is still left at 0.
     */
    public MemberCardPreviewPcl(int conditionMoney, int pointsType, String presentsName, long endTime, float presentMoney, long startDaysLimit, long maxActivityDays, long startTime) {
        this.conditionMoney = conditionMoney;
        this.pointsType = pointsType;
        this.presentsName = presentsName;
        this.endTime = endTime;
        this.presentMoney = presentMoney;
        this.startDaysLimit = startDaysLimit;
        this.maxActivityDays = maxActivityDays;
        this.startTime = startTime;
    }

    public int getConditionMoney() {
        return conditionMoney;
    }

    public void setConditionMoney(int conditionMoney) {
        this.conditionMoney = conditionMoney;
    }

    public int getPointsType() {
        return pointsType;
    }

    public void setPointsType(int pointsType) {
        this.pointsType = pointsType;
    }

    public String getPresentsName() {
        return presentsName;
    }

    public void setPresentsName(String presentsName) {
        this.presentsName = presentsName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getPresentMoney() {
        return presentMoney;
    }

    public void setPresentMoney(float presentMoney) {
        this.presentMoney = presentMoney;
    }

    public long getMaxActivityDays() {
        return maxActivityDays;
    }

    public void setMaxActivityDays(long maxActivityDays) {
        this.maxActivityDays = maxActivityDays;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isPayOnceGatherMorePoints() {
        return payOnceGatherMorePoints;
    }

    public void setPayOnceGatherMorePoints(boolean payOnceGatherMorePoints) {
        this.payOnceGatherMorePoints = payOnceGatherMorePoints;
    }

    public long getStartDaysLimit() {
        return startDaysLimit;
    }

    public void setStartDaysLimit(long startDaysLimit) {
        this.startDaysLimit = startDaysLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field order (presentMoney before endTime). The Parcel
        // constructor reads in exactly this order, so a new field must be added at the same
        // position in both places.
        dest.writeInt(this.conditionMoney);
        dest.writeInt(this.pointsType);
        dest.writeString(this.presentsName);
        dest.writeFloat(this.presentMoney);
        dest.writeLong(this.endTime);
        dest.writeLong(this.maxActivityDays);
        dest.writeLong(this.startTime);
        // No constructor sets serverTime, so it travels as whatever setServerTime stored, or 0.
        dest.writeLong(this.serverTime);
        // The boolean travels as an int: true as 1, false as 0.
        dest.writeInt(this.isPayOnceGatherMorePoints() ? 1 : 0);
        dest.writeLong(this.startDaysLimit);
    }

    /**
     * Reads values back in the order writeToParcel wrote them. A single out-of-place read shifts
     * every later value onto the wrong field.
     */
    protected MemberCardPreviewPcl(Parcel in) {
        this.conditionMoney = in.readInt();
        this.pointsType = in.readInt();
        this.presentsName = in.readString();
        this.presentMoney = in.readFloat();
        this.endTime = in.readLong();
        this.maxActivityDays = in.readLong();
        this.startTime = in.readLong();
        this.serverTime = in.readLong();
        // Only 1 comes back as true; any other int gives false.
        this.payOnceGatherMorePoints = in.readInt() == 1;
        this.startDaysLimit = in.readLong();
    }

    /**
     * Parcel uses this to rebuild instances. newArray only allocates an array of nulls.
     */
    public static final Creator<MemberCardPreviewPcl> CREATOR = new Creator<MemberCardPreviewPcl>() {
        @Override
        public MemberCardPreviewPcl createFromParcel(Parcel source) {
            return new MemberCardPreviewPcl(source);
        }

        @Override
        public MemberCardPreviewPcl[] newArray(int size) {
            return new MemberCardPreviewPcl[size];
        }
    };

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return serverTime;
    }
}
