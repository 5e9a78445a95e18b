/*
 * Shows a refused shop name request from a parcelable entity passed in the arguments, and lets the
 * user start a new request. Create it through newInstance, because onCreateView reads the entity
 * from the arguments under a fixed key and uses it without a null check.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.ui.NearActivity;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;

/**
 * Shown when a shop name change was refused: the requested name, the reason and the review time,
 * with a way to apply again.
 */
public class ShopNameChangeApplyErrorFragment extends BaseFragment {

    public static ShopNameChangeApplyErrorFragment newInstance(ShopNameApplyEntity entity) {
        ShopNameChangeApplyErrorFragment fragment = new ShopNameChangeApplyErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARAMETER_SHOP_NAME_APPLY_ENTITY", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key must match the one written in newInstance. A missing argument bundle or entity
        // throws here as soon as its getters are called.
        ShopNameApplyEntity entity = getArguments().getParcelable("PARAMETER_SHOP_NAME_APPLY_ENTITY");
        View view = inflater.inflate(R.layout.fragment_shop_name_change_apply_error, container, false);
        ((TextView) view.findViewById(R.id.tv_apply_error_name)).setText(entity.getChangeName());
        ((TextView) view.findViewById(R.id.tv_apply_error_memo)).setText(entity.getAuditMemo());
        ((TextView) view.findViewById(R.id.tv_apply_error_time)).setText(entity.getAuditTime());
        // Reapply asks the hosting activity to add a fresh apply fragment. The host must be a
        // NearActivity, or the cast fails on tap.
        view.findViewById(R.id.tv_apply_error_reapply).setOnClickListener(v ->
                ((NearActivity) getActivity()).addFragment(ShopNameChangeApplyFragment.newInstance()));
        return view;
    }
}
