/*
 * Three-step progress widget. It inflates a layout with two connecting lines and step circles, and
 * colours them from the model's process number. It then fills up to three step rows with each
 * audit entry's title, time, memo and status badge. The constructor only inflates and looks up
 * views, so initView must be called with a model before anything is shown. Titles of steps before
 * the process number turn orange, the rest stay dark.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.model.BankCardModel;
import in.fenmevan.nearbymerchant.utils.StepLine;

import java.util.List;

public class BankCardChangeValidateStepView extends FrameLayout {

	private View contentView;
	private View stepOneLine;
	private View stepTwoLine;
	private TextView stepTwoText;
	private TextView stepThreeText;

	private LayoutInflater inflater;
	private Context context;

	public BankCardChangeValidateStepView(@NonNull Context context) {
		this(context, null);

	}

	public BankCardChangeValidateStepView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors chain here, so inflation runs once whichever entry point is used.
	 */
	public BankCardChangeValidateStepView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		initViews();
	}

	private void initViews() {
		// Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
		// this FrameLayout's only child.
		contentView = inflater.inflate(R.layout.view_bank_card_change_validate_step, this, false);
		addView(contentView);
		stepOneLine = contentView.findViewById(R.id.v_step_one);
		stepTwoLine = contentView.findViewById(R.id.v_step_two);
		stepTwoText = (TextView) contentView.findViewById(R.id.tv_step_two);
		stepThreeText = (TextView) contentView.findViewById(R.id.tv_step_three);
	}

	/**
	 * Step 1 draws the first line with StepLine and greys the second line and circles two and
	 * three. Step 2 turns the first line orange, draws the second line with StepLine and turns
	 * circle two orange. Step 3 turns both lines and both circles orange. Any other value leaves
	 * every view as it was.
	 */
	private void setStep(int step) {
		if (step == 1) {
			// setBackground exists from API 16; older devices use setBackgroundDrawable instead.
			if (Build.VERSION.SDK_INT >= 16) {
				stepOneLine.setBackground(new StepLine(context));
			} else {
				stepOneLine.setBackgroundDrawable(new StepLine(context));
			}
			stepTwoLine.setBackgroundColor(getResources().getColor(R.color.palette_gray));
			stepTwoText.setBackgroundResource(R.drawable.shape_circle_gray_dot23);
			stepThreeText.setBackgroundResource(R.drawable.shape_circle_gray_dot23);
		} else if (step == 2) {
			stepOneLine.setBackgroundColor(getResources().getColor(R.color.palette_orange));
			if (Build.VERSION.SDK_INT >= 16) {
				stepTwoLine.setBackground(new StepLine(context));
			} else {
				stepTwoLine.setBackgroundDrawable(new StepLine(context));
			}
			stepTwoText.setBackgroundResource(R.drawable.shape_circle_orange_dot23);
			stepThreeText.setBackgroundResource(R.drawable.shape_circle_gray_dot23);
		} else if (step == 3) {
			stepOneLine.setBackgroundColor(getResources().getColor(R.color.palette_orange));
			stepTwoLine.setBackgroundColor(getResources().getColor(R.color.palette_orange));
			stepTwoText.setBackgroundResource(R.drawable.shape_circle_orange_dot23);
			stepThreeText.setBackgroundResource(R.drawable.shape_circle_orange_dot23);
		}
	}

	public void initView(BankCardModel model) {
		// process picks both the step colouring and which titles turn orange further down.
		int process = model.getProcess();
		//设置step与颜色
		setStep(process);

		// Must be non-null; entries map by index to the step rows.
		List<BankCardListEntity.BankCardAuditInfo> auditInfos = model.getAuditInfos();

		View view = null;
		BankCardListEntity.BankCardAuditInfo info;
		//设置text
		for (int i = 0; i < auditInfos.size(); i++) {

			// Indices 0, 1 and 2 choose the rows for steps one, two and three.
			if (i == 0) {
				view = this.findViewById(R.id.layout_step_one);
			} else if (i == 1) {
				view = this.findViewById(R.id.layout_step_two);

			} else if (i == 2) {
				view = this.findViewById(R.id.layout_step_three);
			}
			info = auditInfos.get(i);

			// A null entry, or a row the layout lacks, is skipped without touching the view.
			if (view != null && info != null) {
				TextView title = (TextView) view.findViewById(R.id.tv_step_title);
				TextView time = (TextView) view.findViewById(R.id.tv_step_time);
				TextView state = (TextView) view.findViewById(R.id.tv_step_status);
				TextView memo = (TextView) view.findViewById(R.id.tv_step_memo);

				title.setText(info.getName());
				// Time and memo collapse to GONE when their text is null or empty, so no blank
				// line is left in the row.
				if (TextUtils.isEmpty(info.getTime())) {
					time.setVisibility(GONE);
				} else {
					time.setVisibility(VISIBLE);
				}

				if (TextUtils.isEmpty(info.getMemo())) {
					memo.setVisibility(GONE);
				} else {
					memo.setVisibility(VISIBLE);
				}

				time.setText(info.getTime());
				memo.setText(info.getMemo());
				// i is zero-based, so with process 2 the titles at i = 0 and 1 are orange and the
				// one at i = 2 is dark.
				if (i < process) {
					title.setTextColor(getResources().getColor(R.color.palette_orange));
				} else {
					title.setTextColor(getResources().getColor(R.color.palette_black_light));
				}

				String s = info.getState();
				String st_title = info.getSt_title();
				// The badge is set only when st_title has text. State "1" gives an orange frame,
				// "2" green and "3" red; any other code keeps the badge's previous frame and
				// colour.
				if (!TextUtils.isEmpty(st_title)) {
					state.setText(st_title);
					if ("1".equals(s)) {
						state.setBackgroundResource(R.drawable.shape_frame_round_orange);
						state.setTextColor(getResources().getColor(R.color.palette_orange));
					} else if ("2".equals(s)) {
						state.setBackgroundResource(R.drawable.shape_frame_round_green);
						state.setTextColor(getResources().getColor(R.color.palette_71D321));
					} else if ("3".equals(s)) {
						state.setBackgroundResource(R.drawable.shape_frame_round_red);
						state.setTextColor(getResources().getColor(R.color.palette_FF3D1F));
					}
				}
			}

		}

	}
}
