/*
 * Hosts an add-spec screen. newInstance puts a goods id into the arguments, onCreateView inflates
 * and binds the layout, onActivityCreated registers a right-button listener on the inherited app
 * bar, and onDestroyView releases the bindings.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;

public class AddSpecFragment extends BaseFragment {

    public static final String ARG_GOODS_ID = "goods_id";
    private Unbinder unbinder;

    public static AddSpecFragment newInstance(String goodsid){
        AddSpecFragment fragment = new AddSpecFragment();

        Bundle bundle = new Bundle();
        bundle.putString("", goodsid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_add_spec, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // appBar is inherited from BaseFragment and must already be set by the time
        // onActivityCreated runs.
        appBar.setRightClickListener(new AppBar.OnRightClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on that having run for the same
        // view.
        unbinder.unbind();
    }
}
