/*
 * A custom keypad view for entering a six-digit PIN, with the digits 0–9 placed on the keys in a
 * random order. init inflates the layout, binds the key views, shuffles the digits into numbers
 * and writes them onto the key labels. Every click lands in onClick, which maps the key's id to a
 * position in numbers and appends or removes a digit in pinDigits. It then calls updateInputText
 * to rebuild password and show it in passwordInput. The shuffle runs once per instance, so the key
 * layout stays fixed for the life of the view. Cancel always notifies the listener; done notifies
 * it only when six digits are held.
 */
package com.cyrabex.easeui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrabex.easeui.R;

import java.util.ArrayList;
import java.util.Random;

public class PasswordView extends RelativeLayout implements View.OnClickListener {
    private Context context;

    private TextView keyText1;
    private TextView keyText2;
    private TextView keyText3;
    private TextView keyText4;
    private TextView keyText5;
    private TextView keyText6;
    private TextView keyText7;
    private TextView keyText8;
    private TextView keyText9;
    private TextView keyText10;
    private TextView keyText11;
    private TextView keyText12;

    private LinearLayout keywordLayout;
    private RelativeLayout keyLayout1;
    private RelativeLayout keyLayout2;
    private RelativeLayout keyLayout4;
    private RelativeLayout keyLayout5;
    private RelativeLayout keyLayout7;
    private RelativeLayout keyLayout8;
    private RelativeLayout keyLayout10;
    private RelativeLayout keyLayout11;
    private RelativeLayout keyLayout12;

    private PasswordInputView passwordInput;
    private Button cancelButton;
    private Button doneButton;
    private OnPasswordButtonListener passwordListener;
    /**
     * Digits entered so far, as one-character strings, newest last; onClick keeps the size between
     * zero and six, and password is always their concatenation after updateInputText.
     */
    private ArrayList<String> pinDigits = new ArrayList<>();
    /**
     * Permutation of 0–9 from getRandomNum; index k holds the digit shown on key k+1 for keys 1–9,
     * and index 9 holds the digit on key 11.
     */
    private int[] numbers;
    private String password = "";


    public PasswordView(Context context) {
        super(context);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: bindKeyViews must fill the keyText fields, and getRandomNum must fill
     * numbers, before showShuffledNumbers reads both; otherwise it fails with a
     * NullPointerException.
     */
    private void init(Context context) {
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.qf_sdk_layout_password_view, this);
        bindKeyViews(contentView);
        bindViews(contentView);
        getRandomNum();
        showShuffledNumbers();

    }

    private void bindViews(View contentView) {
        passwordInput = (PasswordInputView) contentView.findViewById(R.id.pwd_input);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        doneButton = (Button) contentView.findViewById(R.id.btn_done);
        passwordInput.setInputType(0);
        passwordInput.setBorderWidth(0.5f);
        // Tapping the input field brings the keypad back after key 10 has hidden it.
        passwordInput.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }

    /**
     * Keys 10 and 12 get no digit here; key 11 takes numbers[9], so the ten digits fill keys 1–9
     * and 11.
     */
    private void showShuffledNumbers(){
        keyText1.setText(numbers[0] + "");
        keyText2.setText(numbers[1] + "");
        keyText3.setText(numbers[2] + "");
        keyText4.setText(numbers[3] + "");
        keyText5.setText(numbers[4] + "");
        keyText6.setText(numbers[5] + "");
        keyText7.setText(numbers[6] + "");
        keyText8.setText(numbers[7] + "");
        keyText9.setText(numbers[8] + "");
        keyText11.setText(numbers[9] + "");
    }

    /**
     * Each position i is swapped with a random index in 0–9; swaps alone keep the array a
     * permutation. Example: from [0..9], i=0 with index=4 gives [4,1,2,3,0,5,...].
     */
    private void getRandomNum(){
        numbers=new int[10];
        for(int i=0;i<10;i++)
            numbers[i]=i;
        Random rd=new Random();
        for(int i=0;i<10;i++){
            int index=rd.nextInt(10);
            int temp=numbers[i];
            numbers[i]=numbers[index];
            numbers[index]=temp;
        }

    }

    /**
     * Clicks for keys 3, 6 and 9 are taken on their text views rather than their layouts, so
     * onClick matches tv_btn ids for those three keys and rl_btn ids for the rest.
     */
    private void bindKeyViews(View contentView) {
        keywordLayout = (LinearLayout) contentView.findViewById(R.id.ll_keyword);
        keyText1 = (TextView) contentView.findViewById(R.id.tv_btn_1);
        keyText2 = (TextView) contentView.findViewById(R.id.tv_btn_2);
        keyText3 = (TextView) contentView.findViewById(R.id.tv_btn_3);
        keyText4 = (TextView) contentView.findViewById(R.id.tv_btn_4);
        keyText5 = (TextView) contentView.findViewById(R.id.tv_btn_5);
        keyText6 = (TextView) contentView.findViewById(R.id.tv_btn_6);
        keyText7 = (TextView) contentView.findViewById(R.id.tv_btn_7);
        keyText8 = (TextView) contentView.findViewById(R.id.tv_btn_8);
        keyText9 = (TextView) contentView.findViewById(R.id.tv_btn_9);
        keyText10 = (TextView) contentView.findViewById(R.id.tv_btn_10);
        keyText11 = (TextView) contentView.findViewById(R.id.tv_btn_11);
        keyText12 = (TextView) contentView.findViewById(R.id.tv_btn_12);
        keyLayout1 = (RelativeLayout) contentView.findViewById(R.id.rl_btn_1);
        keyLayout2 = (RelativeLayout) contentView.findViewById(R.id.rl_btn_2);
        keyLayout4 = (RelativeLayout) contentView.findViewById(R.id.rl_btn_4);
        keyLayout5 = (RelativeLayout) contentView.findViewById(R.id.rl_btn_5);
        keyLayout7 = (RelativeLayout) contentView.findViewById(R.id.rl_btn_7);
        keyLayout8 = (RelativeLayout) contentView.findViewById(R.id.rl_btn_8);
        keyLayout10 = (RelativeLayout) contentView.findViewById(R.id.rl_btn_10);
        keyLayout11 = (RelativeLayout) contentView.findViewById(R.id.rl_btn_11);
        keyLayout12 = (RelativeLayout) contentView.findViewById(R.id.rl_btn_12);

        keyLayout1.setOnClickListener(this);
        keyLayout2.setOnClickListener(this);
        keyText3.setOnClickListener(this);
        keyLayout4.setOnClickListener(this);
        keyLayout5.setOnClickListener(this);
        keyText6.setOnClickListener(this);
        keyLayout7.setOnClickListener(this);
        keyLayout8.setOnClickListener(this);
        keyText9.setOnClickListener(this);
        keyLayout10.setOnClickListener(this);
        keyLayout11.setOnClickListener(this);
        keyLayout12.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each digit key appends numbers at its position while fewer than six digits are held; a
        // seventh press is ignored. Example: with numbers[0]=4, pressing key 1 appends "4".
        if (id == R.id.rl_btn_1) {
            if(pinDigits.size()>=0&&pinDigits.size()<6){
                pinDigits.add(numbers[0]+"");
                updateInputText();
            }

        } else if (id == R.id.rl_btn_2) {
            if(pinDigits.size()>=0&&pinDigits.size()<6){
                pinDigits.add(numbers[1]+"");
                updateInputText();
            }

        } else if (id == R.id.tv_btn_3) {
            if(pinDigits.size()>=0&&pinDigits.size()<6){
                pinDigits.add(numbers[2]+"");
                updateInputText();
            }

        } else if (id == R.id.rl_btn_4) {
            if(pinDigits.size()>=0&&pinDigits.size()<6){
                pinDigits.add(numbers[3]+"");
                updateInputText();
            }
        } else if (id == R.id.rl_btn_5) {
            if(pinDigits.size()>=0&&pinDigits.size()<6){
                pinDigits.add(numbers[4]+"");
                updateInputText();
            }

        } else if (id == R.id.tv_btn_6) {
            if(pinDigits.size()>=0&&pinDigits.size()<6){
                pinDigits.add(numbers[5]+"");
                updateInputText();
            }

        } else if (id == R.id.rl_btn_7) {
            if(pinDigits.size()>=0&&pinDigits.size()<6){
                pinDigits.add(numbers[6]+"");
                updateInputText();
            }

        } else if (id == R.id.rl_btn_8) {
            if(pinDigits.size()>=0&&pinDigits.size()<6){
                pinDigits.add(numbers[7]+"");
                updateInputText();
            }

        } else if (id == R.id.tv_btn_9) {
            if(pinDigits.size()>=0&&pinDigits.size()<6){
                pinDigits.add(numbers[8]+"");
                updateInputText();
            }

        } else if (id == R.id.rl_btn_10) {
            // Key 10 hides the whole keypad container; only a tap on the input field shows it
            // again.
            keywordLayout.setVisibility(GONE);

        } else if (id == R.id.rl_btn_11) {
            if(pinDigits.size()>=0&&pinDigits.size()<6){
                pinDigits.add(numbers[9]+"");
                updateInputText();
            }

        } else if (id == R.id.rl_btn_12) {
            // Delete drops the last digit if any; the display is refreshed even when the list was
            // already empty.
            if (pinDigits.size() > 0) {
                pinDigits.remove(pinDigits.size() - 1);
            }
            updateInputText();
        }else if (id == R.id.pwd_input){
            keywordLayout.setVisibility(VISIBLE);
        }else if (id == R.id.btn_cancel){
            if(passwordListener!=null){
                passwordListener.onCancel();
            }
        }else if (id == R.id.btn_done){
            // Done does nothing unless exactly six digits are held; it passes the password string
            // that the last updateInputText built.
            if(pinDigits!=null&&pinDigits.size()==6){
                if(passwordListener!=null){
                    passwordListener.onDone(password);
                }
            }
        }
    }

    /**
     * Rebuilds the string from scratch on every change, so deletes need no special handling.
     * Example: ["3","7","1"] gives "371", and an empty list gives "".
     */
    private void updateInputText(){
        password = "";
        if(pinDigits!=null&&pinDigits.size()>0){
            for(int i=0;i<pinDigits.size();i++){
                password += pinDigits.get(i);
            }
        }

        passwordInput.setText(password);
    }



    /**
     * The listener may stay null; the cancel and done branches check for that before calling it.
     */
    public void setPasswordButtonListener(OnPasswordButtonListener listener) {
        this.passwordListener = listener;
    }

    /**
     * Callbacks for the two action buttons: onDone receives the six-digit string, and onCancel
     * fires on every cancel tap.
     */
    public interface OnPasswordButtonListener {
        /**
         * 数字回调
         */
        void onDone(String password);

        /**
         * 取消按钮回调
         */
        void onCancel();
    }

}
