// Stand-in for the Sunmi printer service's ICallback AIDL interface: the app always passes null, so it declares no calls.
package woyou.aidlservice.jiuiv5;

public interface ICallback extends android.os.IInterface {
}
