/*
 * Static information screen: it sets an orange back button that finishes the screen and a title,
 * inflates its layout into the base content area and fills two text views from HTML strings. The
 * second tip ends with the merchant system address rendered in orange.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.FormatUtil;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;

public class PcMemberServiceActivity extends ComponentBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
                            finishActivity();
                        }
        );
        appBar.setTitle(getString(R.string.about_member_service));
        // With attachToRoot true, inflate returns layoutContent itself, so the lookups below
        // search the whole content area.
        View mainView =
                LayoutInflater.from(this).inflate(R.layout.activity_pc_member_service, layoutContent,
                        true);
        TextView title1TextView = (TextView) mainView.findViewById(R.id.tv_tip1);
        TextView title2TextView = (TextView) mainView.findViewById(R.id.tv_tip2);

        String tip1 = getString(R.string.member_service_tip1);
        String tip2 = getString(R.string.member_service_tip2);
        String tip2550 = getString(R.string.merchant_system_url);
        // The colored markup is appended before parsing, so Html.fromHtml parses it together with
        // the rest of tip2.
        tip2 += FormatUtil.formatColorHtml(this, tip2550, R.color.palette_orange);

        title1TextView.setText(Html.fromHtml(tip1));
        title2TextView.setText(Html.fromHtml(tip2));

    }


    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }
}
