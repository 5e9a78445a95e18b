/*
 * Connects the seven CommonItemView fields of DeviceInfoActivity to layout views by id and clears
 * them on unbind, refusing a second unbind.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source or the view is not a CommonItemView;
    // the quoted field name goes into that error message.
    target.civDeviceName = Utils.findRequiredViewAsType(source, R.id.civ_device_name, "field 'civDeviceName'", CommonItemView.class);
    target.civDeviceCpu = Utils.findRequiredViewAsType(source, R.id.civ_device_cpu, "field 'civDeviceCpu'", CommonItemView.class);
    target.civOsVersion = Utils.findRequiredViewAsType(source, R.id.civ_os_version, "field 'civOsVersion'", CommonItemView.class);
    target.civTotalMem = Utils.findRequiredViewAsType(source, R.id.civ_total_mem, "field 'civTotalMem'", CommonItemView.class);
    target.civAvailableMem = Utils.findRequiredViewAsType(source, R.id.civ_available_mem, "field 'civAvailableMem'", CommonItemView.class);
    target.civTotalDisk = Utils.findRequiredViewAsType(source, R.id.civ_total_disk, "field 'civTotalDisk'", CommonItemView.class);
    target.civAvailableDisk = Utils.findRequiredViewAsType(source, R.id.civ_available_disk, "field 'civAvailableDisk'", CommonItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // A non-null target marks a live binding; once it is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset so the activity no longer holds the views.
    target.civDeviceName = null;
    target.civDeviceCpu = null;
    target.civOsVersion = null;
    target.civTotalMem = null;
    target.civAvailableMem = null;
    target.civTotalDisk = null;
    target.civAvailableDisk = null;
  }
}
