/*
 * Shows a read-only overview of the device: name, CPU architecture, OS version, and total and
 * available memory and disk. The CPU, disk and memory queries run inside an RxJava Observable
 * whose threading comes from an AsyncExecutorTransformer. Their results are parked in fields, and
 * the subscriber then copies those fields, plus two direct lookups, into the bound item views.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.base.lib.utils.DeviceUtil;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;

import rx.Observable;

/**
 * 设备信息数据
 */
public class DeviceInfoActivity extends ComponentBaseActivity {
	@BindView(R.id.civ_device_name)
	CommonItemView civDeviceName;

	@BindView(R.id.civ_device_cpu)
	CommonItemView civDeviceCpu;

	@BindView(R.id.civ_os_version)
	CommonItemView civOsVersion;

	@BindView(R.id.civ_total_mem)
	CommonItemView civTotalMem;

	@BindView(R.id.civ_available_mem)
	CommonItemView civAvailableMem;

	@BindView(R.id.civ_total_disk)
	CommonItemView civTotalDisk;

	@BindView(R.id.civ_available_disk)
	CommonItemView civAvailableDisk;

	/**
	 * Created in onCreate before applyScreenStayLit, which needs it for the compose step.
	 */
	private ExecutorTransformer executorTransformer;

	/**
	 * Stays null if getCpuArchitecture returns null, which leaves the CPU row showing null text.
	 */
	private String cpuInfo;
	/**
	 * Starts empty, so a row shows blank text rather than null if it is read before the emission
	 * assigns it.
	 */
	private String diskTotalSize = "";
	private String diskAvailableSize = "";

	private String memTotalSize = "";
	private String memAvailableSize = "";

	public static Intent getCallingIntent(Context context) {
		return new Intent(context, DeviceInfoActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_info);
		ButterKnife.bind(this);
		executorTransformer = new AsyncExecutorTransformer();
		applyScreenStayLit();
	}

	private void applyScreenStayLit() {
		appBar.setTitle(getString(R.string.device_info_overview));
		appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> finishActivity());

		// The emission carries only a null signal; the data travels through the fields, which are
		// filled before onNext and read in the subscriber.
		Observable.unsafeCreate(subscriber -> {
			Object[] objects = DeviceUtil.getCpuArchitecture();

			if (objects != null) {
				StringBuilder sb = new StringBuilder();
				// Items are joined with no separator, so items "ab" and "cd" give "abcd".
				for (Object object : objects) {
					sb.append(object);
				}
				cpuInfo = sb.toString();
			}

			diskTotalSize = DeviceUtil.getDiskTotalSize(getApplicationContext());
			diskAvailableSize = DeviceUtil.getDiskAvailableSize(getApplicationContext());

			memTotalSize = DeviceUtil.getTotalMem(getApplicationContext());
			memAvailableSize = DeviceUtil.getAvailableMem(getApplicationContext());
			subscriber.onNext(null);

		}).compose(executorTransformer.transformer()).subscribe((o) -> {
			// Device name and OS version are read here in the subscriber, not inside the emission
			// like the other values.
			civDeviceName.setRightTvText(DeviceUtil.getDeviceName());
			civDeviceCpu.setRightTvText(cpuInfo);
			civOsVersion.setRightTvText(DeviceUtil.getOsVersionStr());

			civAvailableDisk.setRightTvText(diskAvailableSize);
			civTotalDisk.setRightTvText(diskTotalSize);

			civTotalMem.setRightTvText(memTotalSize);
			civAvailableMem.setRightTvText(memAvailableSize);
		});
	}

	@Override
	protected NearFragment onCreateFragment() {
		return null;
	}
}
