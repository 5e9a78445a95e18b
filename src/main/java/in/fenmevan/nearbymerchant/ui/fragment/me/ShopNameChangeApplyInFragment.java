/*
 * Shows a shop name change request that is still under review. The original name comes from the
 * user cache, while the requested name and creation time come from a ShopNameApplyEntity passed in
 * the arguments. newInstance has to be used so that onCreate finds the entity under its key. The
 * views are bound in onCreateView, filled in onActivityCreated and released in onDestroyView, and
 * the screen offers no input or buttons.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;

public class ShopNameChangeApplyInFragment extends BaseFragment {

    private Context context;
    private ShopNameApplyEntity entity;

    private UserCache userCache;

    private Unbinder unbinder;

    @BindView(R.id.tv_origin_name)
    TextView tvOriginName;

    @BindView(R.id.tv_apply_name)
    TextView tvChangeName;

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    public static ShopNameChangeApplyInFragment newInstance(ShopNameApplyEntity entity) {
        ShopNameChangeApplyInFragment fragment = new ShopNameChangeApplyInFragment();
        Bundle mBundle = new Bundle();
        // onCreate reads the entity back under this same key. Creating the fragment without
        // newInstance leaves getArguments null, which makes onCreate throw a NullPointerException.
        mBundle.putParcelable("PARAMETER_SHOP_NAME_APPLY_ENTITY", entity);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entity is read once per creation and then used by onActivityCreated to fill the
        // requested name and time.
        this.entity = (ShopNameApplyEntity) getArguments().getParcelable("PARAMETER_SHOP_NAME_APPLY_ENTITY");
        userCache = UserCache.getInstance(context);
        NearStatistic.onSdkEventWithAccountRole(context, "UNDER_REVIEW_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_name_change_apply_in, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The original name is taken from the cache rather than the entity, so it shows the name
        // currently stored on the device.
        tvOriginName.setText(userCache.getShopName());
        tvCreateTime.setText(entity.getCreateTime());
        tvChangeName.setText(entity.getChangeName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        return false;
    }
}
