/*
 * Shows a small menu with three entries as a PopupWindow. The constructor inflates the menu
 * layout, binds its views and click methods with ButterKnife, and sizes the window. Each entry's
 * click method first dismisses the window and then forwards to an optional listener set through
 * setOperationListener, so the caller decides what each entry does.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.CommonUtils;

/**
 * 会员卡更多菜单popWindow
 */

public class MemberCardMorePopWindow extends PopupWindow {

    @BindView(R.id.tv_question)
    TextView tvQuestion;

    @BindView(R.id.tv_teach)
    TextView tvTeach;

    @BindView(R.id.tv_act_history)
    TextView tvActHistory;

    /**
     * Optional. While it is null, tapping an entry only dismisses the window.
     */
    private MemberCardMoreOperationListener operationListener;

    public MemberCardMorePopWindow(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_member_card_more,null);
        // Binding must happen before the visibility check below, which reads tvQuestion.
        ButterKnife.bind(this,contentView);
        setContentView(contentView);
        // The width is a fixed 150 dp, converted to pixels for the current screen density; the
        // height follows the content.
        setWidth(ScreenUtil.dip2px(context,150.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being outside-touchable and focusable lets a tap outside the window, or the back key,
        // dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable(context.getResources(),BitmapFactory.decodeResource(context.getResources(),R.color.palette_transparent)));

        // Only the common-question entry depends on this check; the other two entries always stay
        // visible.
        if (CommonUtils.isBggroup(context)) {
            tvQuestion.setVisibility(View.GONE);
        } else {
            tvQuestion.setVisibility(View.VISIBLE);
        }
    }

    public void setOperationListener(MemberCardMoreOperationListener operationListener){
        this.operationListener = operationListener;
    }

    @OnClick(R.id.tv_question)
    public void clickCommonQuestion(){
        // Dismissing before the callback lets the listener open another screen or window without
        // this popup still showing.
        dismiss();
        if (operationListener != null) {
            operationListener.onClickCommonQuestion();
        }
    }

    @OnClick(R.id.tv_teach)
    public void clickCardTeach(){
        dismiss();
        if (operationListener !=null){
            operationListener.onClickCardTeach();
        }
    }

    @OnClick(R.id.tv_act_history)
    public void clickActHistory(){
        dismiss();
        if (operationListener != null) {
            operationListener.onClickActHistory();
        }
    }

    /**
     * Callbacks for the three menu entries, each invoked after the popup has been dismissed.
     */
    public interface MemberCardMoreOperationListener{
        void onClickCommonQuestion();
        void onClickCardTeach();
        void onClickActHistory();
    }
}
