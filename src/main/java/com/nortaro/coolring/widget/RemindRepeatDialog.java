/*
 * Dialog of seven weekday checkboxes that edits a repeat bitmask, which callers read back through
 * getRepeat. setRepeat loads a mask into the boxes and attaches the change listener, and each
 * later change in onCheckedChanged sets or clears that day's bit and then sets bit 7. In sedentary
 * mode the dialog tracks checked ids in list so that at least one day stays checked, and it shows
 * an all-days or bit-7-only mask as Monday to Friday. The caller supplies the button texts and
 * click handlers through setText and the two listener setters.
 */
package com.nortaro.coolring.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nortaro.coolring.R;

import java.util.ArrayList;
import java.util.List;

public class RemindRepeatDialog extends Dialog implements CompoundButton.OnCheckedChangeListener{
    private TextView tvTitle;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;
    private CheckBox sun;
    private CheckBox mon;
    private CheckBox tue;
    private CheckBox wed;
    private CheckBox thu;
    private CheckBox fri;
    private CheckBox sat;
    private CheckBox rep;
    private int position;
    private boolean isSedentary;
    /**
     * Filled only in sedentary mode; its size is what stops the last checked day from being
     * cleared.
     */
    List<Integer> list=new ArrayList<>();
    /** repeat byte  BitLocation = position
     * Sunday = 0, Monday = 1, Tuesday = 2, Wednesday = 3,
     * Thursday = 4, Friday = 5, Saturday = 6, bit 7 = 7
     */
    private byte repeat = 0;

    public byte getRepeat() {
        return repeat;
    }

    public void setRepeat(byte repeat) {
        this.repeat = repeat;
        CheckBox [] checkBoxes = new CheckBox[]{sun,mon,tue,wed,thu,fri,sat,rep};
        // Masking with 0xFF makes the negative byte 0b10000000 compare as 128.
        if((repeat&0xFF)==0b01111111||(repeat&0xFF)==0b10000000){
            if(isSedentary){
                this.repeat=(byte) 0b10000000;
            }
            // The listener is attached before setChecked, so every box whose state changes updates
            // repeat. In sedentary mode indexes 1 to 5, Monday to Friday, are checked: starting
            // from 0b10000000, those five checks leave 0b10111110.
            for (int i=0;i<7;i++){
                checkBoxes[i].setOnCheckedChangeListener(this);
                if(isSedentary){
                    if(i>0&&i<6){
                        checkBoxes[i].setChecked(true);
                    }else{
                        checkBoxes[i].setChecked(false);
                    }
                }else{
                    checkBoxes[i].setChecked(false);
                }

            }
        }else {
            for (int i=0;i<7;i++){
                checkBoxes[i].setOnCheckedChangeListener(this);
                // >> binds tighter than &, so this reads bit i. Example: 0b00100100 checks Tuesday
                // (bit 2) and Friday (bit 5).
                int bitvalue=repeat>>i &1;
                if(bitvalue == 1){
                    checkBoxes[i].setChecked(true);
                }else{
                    checkBoxes[i].setChecked(false);
                }
            }
        }


    }

    /**
     * isSedentary is stored before any setRepeat call, because both setRepeat and the listener
     * branch on it.
     */
    public RemindRepeatDialog(Context context,boolean isSedentary) {
        super(context);
        this.isSedentary=isSedentary;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_remind_repeat, null);
        // Android requires requestWindowFeature to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        initView(view);

        setContentView(view);
    }

    private void initView(View view) {
        tvTitle=view.findViewById(R.id.tv_title);
        tvLeftBtn=view.findViewById(R.id.tv_left_btn);
        tvRightBtn=view.findViewById(R.id.tv_right_btn);
        sun=view.findViewById(R.id.cb_sunday);
        mon=view.findViewById(R.id.cb_monday);
        tue=view.findViewById(R.id.cb_tuesday);
        wed=view.findViewById(R.id.cb_wednesday);
        thu=view.findViewById(R.id.cb_thursday);
        fri=view.findViewById(R.id.cb_friday);
        sat=view.findViewById(R.id.cb_saturday);
    }

    /**
     * Example: setBit(0, 7) gives (byte) 0x80, which is -128 as a signed byte.
     */
    public static byte setBit(byte value, int position) {
        return (byte) (value | 1 << position);

    }

    /**
     * Example: resetBit((byte) 0b10000010, 1) gives (byte) 0b10000000.
     */
    public static byte resetBit(byte value, int position) {
        return (byte) (value &  ~(1 << position));
    }

    public void setText(String title,String lText,String rText){
        tvTitle.setText(title);
        tvLeftBtn.setText(lText);
        tvRightBtn.setText(rText);
    }
    public void setOnLeftBtnListener(View.OnClickListener clickListener){
        tvLeftBtn.setOnClickListener(clickListener);
    }
    public void setOnRightBtnListener(View.OnClickListener clickListener){
        tvRightBtn.setOnClickListener(clickListener);
    }

    /**
     * 0 周日
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isSedentary){
            // When at most one id is tracked, the box is checked again and the method returns
            // before repeat changes. Re-checking it calls this listener again with isChecked true.
            if(!isChecked){
                if(list!=null&&list.size()<=1){
                    compoundButton.setChecked(true);
                    return;
                }
                // The first tracked entry is removed; the guard above depends only on the list's
                // size.
                list.remove(0);

            }else{
                list.add(compoundButton.getId());
            }

        }
        // A full 0x7F mask, every day without bit 7, is reset before the change is applied: to 1
        // in sedentary mode and to 0 otherwise.
        if((repeat&0xFF)==0b01111111){
            if(isSedentary){
                repeat=1;
            }else{
                repeat=0;
            }
        }
        int i = compoundButton.getId();
        if(i == R.id.cb_sunday){
            position=0;
            repeat=isChecked?setBit(repeat,0):resetBit(repeat,0);
        }else if(i == R.id.cb_monday){
            position=1;
            repeat=isChecked?setBit(repeat,1):resetBit(repeat,1);
        }else if(i == R.id.cb_tuesday){
            position=2;
            repeat=isChecked?setBit(repeat,2):resetBit(repeat,2);
        }else if(i == R.id.cb_wednesday){
            position=3;
            repeat=isChecked?setBit(repeat,3):resetBit(repeat,3);
        }else if(i == R.id.cb_thursday){
            position=4;
            repeat=isChecked?setBit(repeat,4):resetBit(repeat,4);
        }else if(i == R.id.cb_friday){
            position=5;
            repeat=isChecked?setBit(repeat,5):resetBit(repeat,5);
        }else if(i == R.id.cb_saturday){
            position=6;
            repeat=isChecked?setBit(repeat,6):resetBit(repeat,6);
        }
        // Bit 7 is set after every change, so checking Monday from 0 yields 0b10000010.
        repeat=setBit(repeat,7);
    }

    /**
     * Only the field used by setRepeat is replaced; the box bound in initView stays in the layout.
     */
    public void setSun(CheckBox sun) {
        this.sun = sun;
    }

    public void setMon(CheckBox mon) {
        this.mon = mon;
    }

    public void setTue(CheckBox tue) {
        this.tue = tue;
    }

    public void setWed(CheckBox wed) {
        this.wed = wed;
    }

    public void setThu(CheckBox thu) {
        this.thu = thu;
    }

    public void setFri(CheckBox fri) {
        this.fri = fri;
    }

    public void setSat(CheckBox sat) {
        this.sat = sat;
    }
}
