/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birth month, height and
 * weight. It also offers log out, account removal, or, after registration, a button that finishes
 * setup. initPageData asks the presenter for the stored record, keeps it in presenter.userInfoTb
 * and fills the rows. Each picker dialog reads its starting value from that record, writes the
 * user's choice back into it, updates the matching row and calls presenter.saveUserInfo with the
 * current isChangedIcon flag and avatar file. Height and weight go into the record as whole
 * centimetres and kilograms, while the unit preferences in SPUtils only decide which dialog and
 * text format are used.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.proxy.sdkhelper.Persistent;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.BarHide;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.OnSingleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleDialog;
import com.nortaro.commonlib.dialog.SelectSingleDialog;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.FileUtil;
import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.ImageCompressionUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityPersonalInfoBinding;
import com.nortaro.coolring.interfaces.OnDialogDismissListener;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.PersonalInfoPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.fragment.GetImageFragment;
import com.nortaro.coolring.mvp.view.viewInterface.IPersonalInfoView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.widget.UnLoginDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the view for PersonalInfoPresenter and receives picked images from GetImageFragment
 * through its two callback interfaces; clicks on all profile rows and buttons arrive at the shared
 * onClick.
 */
public class PersonalInfoActivity extends MultipleActivity<PersonalInfoPresenter<IPersonalInfoView>, IPersonalInfoView> implements IPersonalInfoView, GetImageFragment.GetImgInterface, GetImageFragment.OnIconChangedListener {
    public static final int DEFAULT_ZERO = 0;
    /**
     * True when opened from registration, read from the "IS_FORM_REGISTER" bundle entry; it
     * decides which bottom buttons are visible.
     */
    private boolean isFromRegister;

    /**
     * Rebuilt on every showBirthDialog call; the confirm view inside its custom layout refers back
     * to this field.
     */
    private TimePickerView pvCustomTime;

    private EditText nickText;
    private RelativeLayout rlSexM, rlSexW;
    private ImageView ivSexM, ivSexW;
    private CustomBottomSheetDialog bottomSheetDialog, bottomSexDialog, bottomHeightDialog, bottomWeightDialog;

    private View sexView, heightCustomLayout, weightCustomLayout;
    private PlanPickerView heightPpv, weightPpv;


    private String defImageUrl;
    private int defSex, defBirthYear;
    /**
     * Fallback metric values for the initial row text: 170 cm and 50 kg when the record holds 0.
     */
    private float defHeight, defWeight;

    /**
     * Passed unchanged to every saveUserInfo call; set to true here only when a cropped image
     * comes back in onActivityResult.
     */
    private boolean isChangedIcon = false;
    /**
     * Most recently picked avatar image, sent along with every later save; null until an image is
     * picked.
     */
    private File file;

    private CustomDialogV2 removeAccountDialog;
    private UnLoginDialog unLoginDialog;
    /**
     * Both unit-specific dialogs are created on first use and cached, while their data and
     * listeners are refreshed on every opening.
     */
    private SelectDoubleDialog heightFootDialog;
    private SelectSingleDialog weightPoundDialog;
    /**
     * Created in createContentView; every other method reaches the views through it, so nothing
     * may touch it before that call.
     */
    private ActivityPersonalInfoBinding personalInfoBinding;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public void isGranted(boolean isGranted) {
        if (isGranted) {
            selectIcon();
        }

    }

    @Override
    public final BasePresenter createPresenter() {
        return new PersonalInfoPresenter<IPersonalInfoView>(this);
    }

    @Override
    public final void readLoginState(Bundle state) {
        isFromRegister = state.getBoolean("IS_FORM_REGISTER");
    }


    @Override
    public final View getTitleView() {
        return personalInfoBinding.includeTitle.llMyTitle;
    }

    @Override
    public final View createContentView() {
        personalInfoBinding = ActivityPersonalInfoBinding.inflate(getLayoutInflater());
        return personalInfoBinding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleText(WordUtil.getString(R.string.personal_profile));
        initPageData();
        if (FontUtil.isRtl(context) && titleView != null) {
            personalInfoBinding.ivJt2.setImageResource(R.mipmap.icon_black_rtl);
            personalInfoBinding.ivJt3.setImageResource(R.mipmap.icon_black_rtl);
            personalInfoBinding.ivJt4.setImageResource(R.mipmap.icon_black_rtl);
            personalInfoBinding.ivJt5.setImageResource(R.mipmap.icon_black_rtl);
            personalInfoBinding.ivJt6.setImageResource(R.mipmap.icon_black_rtl);
        }

        personalInfoBinding.rlHead.setOnClickListener(this);
        personalInfoBinding.rlNickName.setOnClickListener(this);
        personalInfoBinding.rlSex.setOnClickListener(this);
        personalInfoBinding.rlDateBirth.setOnClickListener(this);
        personalInfoBinding.rlHeight.setOnClickListener(this);
        personalInfoBinding.rlWeight.setOnClickListener(this);
        personalInfoBinding.btExit.setOnClickListener(this);
        personalInfoBinding.btLogout.setOnClickListener(this);
        personalInfoBinding.btComplete.setOnClickListener(this);
    }

    /**
     * Both unit keys default to 0, which selects centimetres and kilograms; any other value
     * switches to feet/inches and pounds.
     */
    private void initPageData() {
        String userId = SPUtils.getString("userId", "");
        int lengthUnit = SPUtils.getInt("YDUnitLengthKey", 0);
        int weightUnit = SPUtils.getInt("YDUNITWEIGHTKEY", 0);

        // The rows are filled only in onSuccess; on failure or a code error the rows keep their
        // layout text, and presenter.userInfoTb is not assigned here.
        presenter.getUserInfo(userId, new OnLoadDataListener<UserInfoTb>() {
            @Override
            public void onSuccess(UserInfoTb data) {
                // Every dialog below reads and writes this shared record, so they depend on this
                // load having succeeded.
                presenter.userInfoTb = data;
                Persistent.getInstance().setUserId(presenter.userInfoTb.getUserId());

                // The placeholder image follows the stored sex, so the avatar fallback matches
                // male or female.
                GlideAppUtils.loadCircleImage(MyApplication.getInstance(), presenter.userInfoTb.getHeadIcon(),
                        personalInfoBinding.ivPiHead, presenter.userInfoTb.getSex() == Constants.USERSEX.MALE ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);
                personalInfoBinding.tvNickName.setText(TextUtils.isEmpty(presenter.userInfoTb.getNickName()) ? getString(com.nortaro.coolring.R.string.app_name) : presenter.userInfoTb.getNickName());
                personalInfoBinding.tvSex.setText(presenter.userInfoTb.getSex() == 0 ? R.string.male : R.string.female);
                String year;
                String month;
                String yearMonth;
                // Birth is stored as an integer of year followed by month, e.g. 199006; 0 means
                // unset and shows 1990/06.
                if (presenter.userInfoTb.getBirthYear() == 0) {
                    yearMonth = "1990/06";
                } else {
                    yearMonth = presenter.userInfoTb.getBirthYear() + "";
                    // A four-digit value holds only a year, so "01" is appended: 1990 becomes
                    // "199001" and shows 1990/01.
                    if (yearMonth.length() == 4) {
                        {
                            yearMonth = yearMonth + "01";
                            year = yearMonth.substring(0, 4);
                            month = yearMonth.substring(4, 6);
                            yearMonth = year + "/" + month;
                        }
                    } else {
                        // A five-digit value has a one-digit month, so 19906 shows 1990/6, while
                        // the six-digit branch below turns 199006 into 1990/06.
                        if (yearMonth.length() == 5) {
                            year = yearMonth.substring(0, 4);
                            month = yearMonth.substring(4, 5);
                            yearMonth = year + "/" + month;
                        } else {
                            year = yearMonth.substring(0, 4);
                            month = yearMonth.substring(4, 6);
                            yearMonth = year + "/" + month;
                        }
                    }
                }
                personalInfoBinding.tvBirth.setText(yearMonth);
                // This kilogram text is replaced a few lines below by the text for the chosen
                // weight unit.
                personalInfoBinding.tvWeight.setText((presenter.userInfoTb.getWeight() == 0 ? 50 : presenter.userInfoTb.getWeight()) + getResources().getString(R.string.CE_unit_kg));

                defHeight = presenter.userInfoTb.getHeight() == 0 ? 170 : presenter.userInfoTb.getHeight();
                defWeight = presenter.userInfoTb.getWeight() == 0 ? 50 : presenter.userInfoTb.getWeight();

                if (lengthUnit == 0) {
                    personalInfoBinding.tvHeight.setText((int) defHeight + " " + getResources().getString(R.string.CE_unit_cm));
                } else {
                    // cm2ft returns feet in [0] and inches in [1], shown as e.g. 5'7''.
                    int[] hs = UnitUtil.cm2ft(defHeight);
                    personalInfoBinding.tvHeight.setText(hs[0] + "'" + hs[1] + "''");
                }

                if (weightUnit == 0) {
                    personalInfoBinding.tvWeight.setText((int) defWeight + getResources().getString(R.string.CE_unit_kg));
                } else {
                    int pound = UnitUtil.kg2lb(defWeight);
                    personalInfoBinding.tvWeight.setText(pound + " " + getResources().getString(R.string.unitPound_lb));
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onCodeError(BaseEntity<UserInfoTb> response) {

            }
        });

        // Visibility depends only on isFromRegister, so it is set at once rather than in the load
        // callback: registration shows only the complete button, otherwise log out and remove
        // account are shown.
        personalInfoBinding.btComplete.setVisibility(isFromRegister ? View.VISIBLE : View.GONE);
        personalInfoBinding.btExit.setVisibility(isFromRegister ? View.GONE : View.VISIBLE);
        personalInfoBinding.btLogout.setVisibility(isFromRegister ? View.GONE : View.VISIBLE);

    }


    private void setUserUi() {
        personalInfoBinding.tvNickName.setText(com.nortaro.coolring.R.string.app_name);
        personalInfoBinding.tvSex.setText(com.nortaro.coolring.R.string.app_name);
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the crop request code; the cropped image comes back under the uCrop output key
        if (requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (resultUri != null) {
                    File file = FileUtil.roundImg(new File(resultUri.getPath()));
                    isChangedIcon = true;
                    onGetImg(file);

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.rl_head) {
            selectIcon();
        } else if (id == com.nortaro.coolring.R.id.rl_nickName) {
            showNickDialog();
        } else if (id == com.nortaro.coolring.R.id.rl_sex) {
            showSexDialog();
        } else if (id == com.nortaro.coolring.R.id.rl_date_birth) {
            showBirthDialog();
        } else if (id == com.nortaro.coolring.R.id.rl_height) {
            int lengthUnit = SPUtils.getInt("YDUnitLengthKey", 0);
            if (lengthUnit == 0) {
                showHeightDialog();
            } else {
                selectHeightWithFoot();
            }
        } else if (id == com.nortaro.coolring.R.id.rl_weight) {
            int weightUnit = SPUtils.getInt("YDUNITWEIGHTKEY", 0);
            if (weightUnit == 0) {
                showWeightDialog();
            } else {
                showWeightDialogPound();
            }
        } else if (id == com.nortaro.coolring.R.id.bt_exit) {
            unLogin(context);
        } else if (id == com.nortaro.coolring.R.id.bt_logout) {
            showRemoveAccountDialog();
        } else if (id == com.nortaro.coolring.R.id.bt_complete) {
            // Completing registration saves, stops the loading indicator, opens MainActivity and
            // closes both WelcomeActivity and this screen; the save is started without waiting for
            // its result.
            presenter.saveUserInfo(isChangedIcon, file);
            FitLoader.stopLoading(context);
            readyGo(MainActivity.class);
            ActivityManager.getAppManager().finishActivity(WelcomeActivity.class);
            finish();
        }
    }

    /**
     * Feet/inch height picker, used when the length unit is not 0.
     */
    private void selectHeightWithFoot() {
        if (heightFootDialog == null) {
            heightFootDialog = DialogHelper.showSelectDoubleDialog(context, WordUtil.getString(R.string.height_dialog), "");
        }
        // The feet column lists 1' to 15' (15 entries) and the inch column lists 0'' to 12'' (13
        // entries).
        String[] dataF = new String[15];
        String[] dataI = new String[13];
        int[] ft_in = UnitUtil.cm2ft(presenter.userInfoTb.getHeight());
        // If the stored height's feet match no entry, the feet column opens at index 2, which is
        // 3'. The inch index is taken straight from cm2ft, so 7 selects 7''.
        int indexF = 2, indexI = ft_in[1];
        for (int i = 0; i < dataF.length; i++) {
            dataF[i] = (i + 1) + "'";
            if ((i + 1) == ft_in[0]) {
                indexF = i;
            }
        }
        heightFootDialog.setLeftData(dataF, indexF);

        for (int i = 0; i < dataI.length; i++) {
            dataI[i] = i + "''";
        }
        heightFootDialog.setRightData(dataI, indexI);

        heightFootDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String foot, String inch) {
                // Cancel only closes the dialog; the row and the record stay as they were.
                heightFootDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String foot, String inch) {
                heightFootDialog.dismiss();
                // Strips the unit marks added above: "5'" loses one character and "7''" loses two,
                // leaving "5" and "7" for parseInt.
                foot = foot.substring(0, foot.length() - 1);
                inch = inch.substring(0, inch.length() - 2);

                int feet = Integer.parseInt(foot);
                int inches = Integer.parseInt(inch);
                // The ft_in2cm result is truncated to whole centimetres because the record stores
                // height as an int.
                int cm = (int) UnitUtil.ft_in2cm(feet, inches);

                personalInfoBinding.tvHeight.setText(feet + "\'" + inches + "\'\'");
                presenter.userInfoTb.setHeight(cm);
                // A non-blank nickname row leads to a save. With a blank row the screen closes
                // instead, and the new height stays only in the in-memory record.
                boolean isEditNotDefaultUserInfo = !personalInfoBinding.tvNickName.getText().toString().trim().equals("");
                if (isEditNotDefaultUserInfo) {
                    presenter.saveUserInfo(isChangedIcon, file);
                } else {
                    onBackPressed();
                }
            }
        });

        heightFootDialog.show();
    }

    private void showWeightDialogPound() {
        if (weightPoundDialog == null) {
            weightPoundDialog = DialogHelper.showSelectSingleDialog(context, WordUtil.getString(R.string.weight_dialog), WordUtil.getString(R.string.unitPound_lb));
            weightPoundDialog.setContent("");
        }
        // Pound choices run from 55 to 661 inclusive, 607 entries. A stored weight above 661 lb
        // opens at the last entry, one below 55 stays at index 0, and an exact match in range
        // wins, e.g. 154 lb opens at index 99.
        int lowerBound = 55;
        int upperBound = 661;
        String[] dataM = new String[upperBound - lowerBound + 1];
        int curTemp = UnitUtil.kg2lb(presenter.userInfoTb.getWeight());
        int indexM = 0;
        if (curTemp > upperBound) indexM = dataM.length - 1;
        for (int i = 0; i < dataM.length; i++) {
            dataM[i] = String.valueOf(i + lowerBound);
            if (Integer.parseInt(dataM[i]) == curTemp) indexM = i;
        }
        weightPoundDialog.setSelectData(dataM, indexM);

        weightPoundDialog.setOnBtnClick(new OnSingleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String value, int index) {
                weightPoundDialog.dismiss();
            }
        }, new OnSingleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String value, int index) {
                weightPoundDialog.dismiss();
                int lb = Integer.parseInt(value);
                int kg;
                int change = 0;
                // Adding 0.5 before the int cast rounds to the nearest kilogram for positive
                // values, so 70.4 becomes 70 and 70.6 becomes 71.
                kg = (int) (UnitUtil.lb2kg(lb) + 0.5f);

                personalInfoBinding.tvWeight.setText(lb + " " + getResources().getString(R.string.unitPound_lb));
                // change is 1 only when the rounded kilograms differ from the stored value, which
                // is compared before the record is updated.
                if (presenter.userInfoTb.getWeight() == kg)
                    change = 0;
                else change = 1;
                presenter.userInfoTb.setWeight(kg);
                boolean isEditNotDefaultUserInfo = !personalInfoBinding.tvNickName.getText().toString().trim().equals("");
                // A changed value with a blank nickname row closes the screen, but the save below
                // still runs in every case.
                if (change == 1 && !isEditNotDefaultUserInfo) {
                    onBackPressed();
                }
                presenter.saveUserInfo(isChangedIcon, file);
            }
        });
        weightPoundDialog.show();
    }

    /**
     * The sheet and its text field are looked up once. Each opening preloads the field with the
     * current row text and installs a fresh confirm listener that copies the text into the row and
     * the record, then saves.
     */
    private void showNickDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = DialogHelper.getBottomSheetDialog(context, com.nortaro.coolring.R.layout.bottom_nickname);
            View customLayout = bottomSheetDialog.getCustomLayout();
            nickText = customLayout.findViewById(com.nortaro.coolring.R.id.et_nickName);
            bottomSheetDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
        }

        nickText.setText(personalInfoBinding.tvNickName.getText());
        bottomSheetDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                personalInfoBinding.tvNickName.setText(nickText.getText());
                presenter.userInfoTb.setNickName(nickText.getText().toString());
                presenter.saveUserInfo(isChangedIcon, file);
            }
        });
        bottomSheetDialog.show();

    }

    /**
     * The dialog is cached together with its cancel button. The confirm listener is reinstalled on
     * every opening; it dismisses the dialog and then asks the presenter to remove the account.
     */
    private void showRemoveAccountDialog() {
        if (removeAccountDialog == null) {
            removeAccountDialog = DialogHelper.showDoubleDialogV2(context, WordUtil.getString(R.string.remove_an_account), WordUtil.getString(R.string.remove_an_account_content));
            removeAccountDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeAccountDialog.dismiss();
                }
            });
        }
        removeAccountDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAccountDialog.dismiss();
                presenter.removeAccount();
            }
        });

        removeAccountDialog.show();
    }

    /**
     * The male row's selected flag is the only record of the pending choice. Row clicks only
     * change backgrounds, icons and that flag, and nothing is stored until the confirm button
     * reads it.
     */
    private void showSexDialog() {
        if (bottomSexDialog == null) {
            bottomSexDialog = DialogHelper.getBottomSheetDialog(context, com.nortaro.coolring.R.layout.bottom_sex);
            sexView = bottomSexDialog.getCustomLayout();
            rlSexM = sexView.findViewById(com.nortaro.coolring.R.id.rl_sex_m);
            rlSexW = sexView.findViewById(com.nortaro.coolring.R.id.rl_sex_w);
            ivSexM = sexView.findViewById(com.nortaro.coolring.R.id.iv_sex_w);
            ivSexW = sexView.findViewById(com.nortaro.coolring.R.id.iv_sex_m);
            bottomSexDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSexDialog.dismiss();
                }
            });

        }
        // Each opening resets the highlighted row from the stored sex, so a choice left
        // unconfirmed earlier is not shown again.
        if (presenter.userInfoTb.getSex() == Constants.USERSEX.MALE) {
            rlSexM.setSelected(true);
            rlSexM.setBackgroundResource(R.drawable.bg_user_info);
            rlSexW.setBackgroundResource(R.drawable.bg_user_info_selected);
            ivSexM.setVisibility(View.GONE);
            ivSexW.setVisibility(View.VISIBLE);

        } else {
            rlSexM.setSelected(false);
            rlSexM.setBackgroundResource(R.drawable.bg_user_info_selected);
            rlSexW.setBackgroundResource(R.drawable.bg_user_info);
            ivSexM.setVisibility(View.VISIBLE);
            ivSexW.setVisibility(View.GONE);
        }
        rlSexM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSexM.setBackgroundResource(R.drawable.bg_user_info);
                rlSexW.setBackgroundResource(R.drawable.bg_user_info_selected);
                ivSexM.setVisibility(View.GONE);
                ivSexW.setVisibility(View.VISIBLE);
                rlSexM.setSelected(true);
            }
        });
        rlSexW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSexM.setBackgroundResource(R.drawable.bg_user_info_selected);
                rlSexW.setBackgroundResource(R.drawable.bg_user_info);
                ivSexM.setVisibility(View.VISIBLE);
                ivSexW.setVisibility(View.GONE);
                rlSexM.setSelected(false);
            }
        });
        bottomSexDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalInfoBinding.tvSex.setText(getString(rlSexM.isSelected() ? R.string.male : R.string.female));
                presenter.userInfoTb.setSex(rlSexM.isSelected() ? Constants.USERSEX.MALE : Constants.USERSEX.FEMALE);
                presenter.saveUserInfo(isChangedIcon, file);
                // Reloads the avatar so that its placeholder matches the newly chosen sex.
                GlideAppUtils.loadCircleImage(context, presenter.userInfoTb.getHeadIcon(),
                        personalInfoBinding.ivPiHead, presenter.userInfoTb.getSex() == Constants.USERSEX.MALE ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);
                bottomSexDialog.dismiss();
            }
        });
        bottomSexDialog.show();
    }

    /**
     * Metric height picker. The value list comes from presenter.heightList and is handed to the
     * picker only when the sheet is first built, opening at index 50.
     */
    private void showHeightDialog() {
        if (bottomHeightDialog == null) {
            bottomHeightDialog = DialogHelper.getBottomSheetDialog(context,
                    com.nortaro.coolring.R.layout.bottom_height);
            heightCustomLayout = bottomHeightDialog.getCustomLayout();
            heightPpv = heightCustomLayout.findViewById(com.nortaro.coolring.R.id.npv_select_single);
            heightPpv.setDisplayedValuesAndPickedIndex(presenter.heightList.toArray(new String[presenter.heightList.size()]), 50, true);

            bottomHeightDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomHeightDialog.dismiss();
                }
            });

        }

        bottomHeightDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalInfoBinding.tvHeight.setText(heightPpv.getContentByCurrValue() + getResources().getString(R.string.CE_unit_cm));
                // The picked text is parsed as an integer, so the heightList entries must be plain
                // numbers.
                presenter.userInfoTb.setHeight(Integer.parseInt(heightPpv.getContentByCurrValue()));
                presenter.saveUserInfo(isChangedIcon, file);
                bottomHeightDialog.dismiss();

            }
        });

        // On every opening the picker jumps to the stored height's entry, or to "170" when the
        // record holds 0; indexOf yields -1 for a value that is not in the list.
        if (presenter.userInfoTb.getHeight() == 0) {
            heightPpv.setPickedIndexRelativeToRaw(presenter.heightList.indexOf("170"));
        } else {
            heightPpv.setPickedIndexRelativeToRaw(presenter.heightList.indexOf(presenter.userInfoTb.getHeight() + ""));
        }
        bottomHeightDialog.show();
    }

    /**
     * Kilogram weight picker built like the height one, from presenter.weightList, with "50" as
     * the entry used when the record holds 0.
     */
    private void showWeightDialog() {
        if (bottomWeightDialog == null) {
            bottomWeightDialog = DialogHelper.getBottomSheetDialog(context,
                    com.nortaro.coolring.R.layout.bottom_weight);
            weightCustomLayout = bottomWeightDialog.getCustomLayout();
            weightPpv = weightCustomLayout.findViewById(com.nortaro.coolring.R.id.npv_select_single);
            weightPpv.setDisplayedValuesAndPickedIndex(presenter.weightList.toArray(new String[presenter.weightList.size()]), 50, true);

            bottomWeightDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomWeightDialog.dismiss();
                }
            });

        }

        bottomWeightDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalInfoBinding.tvWeight.setText(weightPpv.getContentByCurrValue() + getResources().getString(R.string.CE_unit_kg));
                presenter.userInfoTb.setWeight(Integer.parseInt(weightPpv.getContentByCurrValue()));
                presenter.saveUserInfo(isChangedIcon, file);
                bottomWeightDialog.dismiss();

            }
        });

        if (presenter.userInfoTb.getWeight() == 0) {
            weightPpv.setPickedIndexRelativeToRaw(presenter.weightList.indexOf("50"));
        } else {
            weightPpv.setPickedIndexRelativeToRaw(presenter.weightList.indexOf(presenter.userInfoTb.getWeight() + ""));
        }

        bottomWeightDialog.show();
    }

    /**
     * Year-and-month picker covering the 90 years up to today; it opens at the stored birth month,
     * or at June 1990 when none is stored.
     */
    private void showBirthDialog() {

        Calendar calendar = Calendar.getInstance();
        int[] current = TimeUtil.date2ymd(calendar.getTime());

        if (presenter.userInfoTb.getBirthYear() == 0) {
            // Calendar months are zero-based, so (1990, 5, 1) is 1 June 1990.
            calendar.set(1990, 5, 1);
        } else {
            // The year and month parsed from the stored integer just below replace this setting,
            // using the same 4-, 5- and 6-digit rules as initPageData.
            int[] time = TimeUtil.date2ymd(new Date(presenter.userInfoTb.getBirthYear()));
            calendar.set(time[0], time[1], time[2]);
            String yearMonth = presenter.userInfoTb.getBirthYear() + "";
            String year, month;
            if (yearMonth.length() == 4) {
                yearMonth = yearMonth + "01";
                year = yearMonth.substring(0, 4);
                month = yearMonth.substring(4, 6);
            } else if (yearMonth.length() == 5) {
                year = yearMonth.substring(0, 4);
                month = yearMonth.substring(4, 5);
            } else {
                year = yearMonth.substring(0, 4);
                month = yearMonth.substring(4, 6);
            }

            // Subtracts one from the month for Calendar's zero-based months, so 199006 gives year
            // 1990 and month index 5.
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(current[0] - 90, current[1], current[2]);
        Calendar endDate = Calendar.getInstance();
        endDate.set(current[0], current[1], current[2]);

        // Only the year and month wheels are shown. On selection the date is formatted as
        // "yyyy/MM", e.g. "1990/06", the slash is dropped, and 199006 is stored as the birth value
        // and then saved.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                personalInfoBinding.tvBirth.setText(TimeUtil.date2String(date, "yyyy/MM"));
                String[] yearAndMonth = TimeUtil.date2String(date, "yyyy/MM").split("/");
                String yearMonth = yearAndMonth[0] + yearAndMonth[1];
                presenter.userInfoTb.setBirthYear(Integer.parseInt(yearMonth));
                presenter.saveUserInfo(isChangedIcon, file);
            }
        }).setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(com.nortaro.coolring.R.layout.bottom_date_birth, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom confirm view calls returnData, which sends the wheel values
                        // to onTimeSelect, and then dismisses the picker.
                        View tvSure = v.findViewById(com.nortaro.coolring.R.id.tv_sure);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(30)
                .setTextColorCenter(getResources().getColor(R.color.C67))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(3.0f)
                .setItemVisibleCount(3)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.C75))
                .setBgColor(getResources().getColor(R.color.transparent))
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
        pvCustomTime.show();
    }

    private void selectIcon() {
        // Opens the image source sheet with a black colour argument; when the sheet closes, the
        // system bar is set back to shown.
        GetImageFragment.show(this, true, getResources().getColor(com.nortaro.coolring.R.color.black), new OnDialogDismissListener() {
            @Override
            public void onDismiss() {
                setImmersionBarHide(BarHide.FLAG_SHOW_BAR);
            }
        });
    }

    @Override
    public void IconChanged() {
    }

    @Override
    public void onGetImg(File img) {
        file = img;
        GlideAppUtils.loadImage(context, file.getAbsolutePath(), personalInfoBinding.ivPiHead);
        File fileNew = ImageCompressionUtil.get(context).load(file).putGear(1).launch();
        presenter.saveUserInfo(isChangedIcon, fileNew);
    }

    /**
     * Builds a new confirmation dialog on every call instead of using the field of the same name.
     * The confirm button starts the logout upload and dismisses the dialog at once without
     * waiting. Only a successful upload moves to the login screen, and a failure leaves the user
     * here.
     */
    private CustomDialogV2 unLogin(Context context) {
        CustomDialogV2 unLoginDialog = DialogHelper.showDoubleDialogV2(
                context, WordUtil.getString(R.string.CE_LogOut), WordUtil.getString(R.string.CE_SureLogOut));
        unLoginDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unLoginDialog.dismiss();
            }
        });
        unLoginDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.uploadByLogout(new OnLoadDataListener<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        AppUtils.toLoginActivity();
                    }

                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onCodeError(BaseEntity<UserInfo> response) {

                    }
                });
                unLoginDialog.dismiss();
            }
        });
        unLoginDialog.show();
        return unLoginDialog;
    }

}
