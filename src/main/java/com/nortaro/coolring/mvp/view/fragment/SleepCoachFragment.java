/*
 * A screen that compares the day's total sleep (the night record plus naps) with a target length
 * and shows the gap, a progress bar, a guidance message and the nap list. A load starts with
 * presenter.getSleepData for the day containing currentTime, from resume, refresh, a nap change or
 * a new date. The night record comes back through setSleepData, which then asks for naps. The nap
 * result is drawn by refreshData. The two minute totals are fields because they are filled by
 * separate callbacks; refreshData must run after setSleepData to see the night total.
 */
package com.nortaro.coolring.mvp.view.fragment;

import util.TextFormat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.NapBean;
import com.nortaro.coolring.bean.NapDataListBean;
import com.nortaro.coolring.databinding.FragmentSleepCoachBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.SleepCoachPresenter;
import com.nortaro.coolring.mvp.view.activity.AddSnoozeActivity;
import com.nortaro.coolring.mvp.view.activity.EditSnoozeActivity;
import com.nortaro.coolring.mvp.view.adapter.SporadicNapsAdapter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.ISleepCoachView;
import com.nortaro.coolring.room.table.SleepDataTb;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

public class SleepCoachFragment extends MultipleFragment<SleepCoachPresenter<ISleepCoachView>, ISleepCoachView> implements ISleepCoachView, View.OnClickListener {

    private FragmentSleepCoachBinding binding;
    /**
     * The day being shown, in epoch milliseconds. It starts at creation time and changes only
     * through onHiddenChanged.
     */
    private long currentTime = System.currentTimeMillis();
    private SporadicNapsAdapter adapter;
    /**
     * Night sleep in minutes, set only by setSleepData and read later by refreshData.
     */
    private int allSleepTime = 0;
    private int napSleepTime = 0;


    @Override
    public final View createView() {
        binding = FragmentSleepCoachBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {

        adapter = new SporadicNapsAdapter(mActivity);
        binding.rvNapSleep.setAdapter(adapter);
        // Tapping a nap opens the edit screen with that item under the key BEAN. The cast throws
        // ClassCastException if an item is not Serializable.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BEAN", (Serializable) adapter.getItem(position));
                startActivity(EditSnoozeActivity.class, bundle);
            }
        });

        // A change to the shared nap LiveData reloads from the night record, so the nap total and
        // list are rebuilt. The observer is tied to this fragment's lifecycle.
        MyLiveData.getInstance().napSleepLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                presenter.getSleepData(TimeUtil.getNowLongDaySleepTimeStart(currentTime) / 1000);
            }
        });
        binding.addSnoozeEmptyView.addSnoozeView.setOnClickListener(this);
        binding.addSnoozeView.addSnoozeView.setOnClickListener(this);
        binding.llNoNetwork.btRefresh.setOnClickListener(this);
    }

    /**
     * Exactly one of the no-network, empty and content panels is left visible. No network takes
     * priority over any data, and a null result shows the empty panel and returns early.
     */
    @Override
    public void refreshData(NapDataListBean data, boolean isNoNetwork) {
        if (isNoNetwork) {
            binding.emptyView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.GONE);
            binding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
            return;
        }
        if (data == null) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.contentView.setVisibility(View.GONE);
            binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
            return;
        } else {
            // Reset so repeated deliveries recompute the nap total rather than add to it.
            napSleepTime = 0;
            Calendar daySleepTime = Calendar.getInstance();
            for (int i = 0; i < data.getList().size(); i++) {
                NapBean bean = data.getList().get(i);
                // nap length is read as the hours and minutes of a GMT time
                daySleepTime.setTimeInMillis(bean.getEndTime() - bean.getStartTime());
                // Calendar keeps the instant set above and recomputes its fields in GMT, so the
                // zone can be set after the millis. For example, a 90-minute nap is 5,400,000 ms,
                // giving hour 1 and minute 30, which adds 90.
                daySleepTime.setTimeZone(TimeZone.getTimeZone("GMT"));
                int[] m2hsNap = TimeUtil.c2ymdhs(daySleepTime);
                napSleepTime += m2hsNap[3] * 60 + m2hsNap[4];
            }
            binding.emptyView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);
            binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
        }

        binding.tvNapH.setText(data.getHour() + "");
        binding.tvNapM.setText(data.getMinute() + "");

        // Target length in minutes, taken from the result's hour and minute.
        int maxSleep = data.getHour() * 60 + data.getMinute();
        int minSleep = data.getInitialHour() * 60 + data.getInitialMinute();
        int m = allSleepTime + napSleepTime;
        // Percentage of target reached, truncated by the int cast. For example, 420 minutes
        // against a 480-minute target gives 87.
        binding.pbNapSleep.setProgress((int) (m / (float) maxSleep * 100));
        // Zero total sleep means nothing was recorded, so neutral guidance replaces the gap text.
        if (m == 0) {
            binding.tvSleepStateMin.setText("- -");
            binding.tvSleepState.setText(com.nortaro.commonlib.R.string.no_guidance_available);
            binding.tvSleepDurationTip.setText(com.nortaro.commonlib.R.string.no_guidance_available_tip);
            binding.tvSleepState.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.white));
        } else {
            // A negative value means short of the target, and zero or more means the target is
            // met.
            int sub = m - maxSleep;
            int[] m2hs;
            // When TimeUtil.m2hm of the absolute gap has a positive first element, the gap is
            // shown as hours plus minutes, with a leading minus when short. Otherwise sub is
            // printed with m and keeps its own sign.
            if ((m2hs = TimeUtil.m2hm(Math.abs(sub)))[0] > 0) {
                if (sub < 0) {
                    binding.tvSleepStateMin.setText(TextFormat.format(new StringBuilder("-").append(m2hs[0]).append("h"), "m", m2hs[1]));
                } else {
                    binding.tvSleepStateMin.setText(TextFormat.format(new StringBuilder("").append(m2hs[0]).append("h"), "m", m2hs[1]));
                }
            } else {
                binding.tvSleepStateMin.setText((sub) + "m");
            }
            if (sub >= 0) {
                binding.tvSleepState.setText(com.nortaro.commonlib.R.string.sleep_reminder1);
                binding.tvSleepDurationTip.setText(com.nortaro.commonlib.R.string.sleep_reminder2);

                binding.tvSleepState.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C133));
            } else {
                binding.tvSleepState.setText(com.nortaro.commonlib.R.string.sleep_reminder3);
                binding.tvSleepDurationTip.setText(com.nortaro.commonlib.R.string.sleep_reminder4);
                binding.tvSleepState.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C140));
            }
        }
        adapter.setList(data.getList());
    }

    @Override
    public void setSleepData(SleepDataTb sleepDataTb) {
        allSleepTime = 0;
        napSleepTime = 0;
        if (sleepDataTb != null) {
            int[] hour_min = TimeUtil.getHourAndMin(sleepDataTb.getDeepTime() + sleepDataTb.getLightTime() + sleepDataTb.getMovementTimes());
            allSleepTime += hour_min[0] * 60 + hour_min[1];
        }
        presenter.getNapData(currentTime);
    }

    @Override
    public final BaseFmPresenter createPresenter() {
        return new SleepCoachPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An overload taking a date, not the framework's boolean onHiddenChanged. Without a presenter
     * the new date is not stored at all.
     */
    public void onHiddenChanged(long currentTime) {

        if (presenter != null) {
            this.currentTime = currentTime;
            presenter.getSleepData(TimeUtil.getNowLongDaySleepTimeStart(currentTime) / 1000);
        }
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from the night record for the stored day.
        presenter.getSleepData(TimeUtil.getNowLongDaySleepTimeStart(currentTime) / 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // Both add buttons, in the empty panel and the content panel, match this id and open the
        // add screen.
        if (resId == R.id.add_snooze_view) {
            startActivity(AddSnoozeActivity.class);

        } else if (resId == R.id.bt_refresh) {
            presenter.getSleepData(TimeUtil.getNowLongDaySleepTimeStart(currentTime) / 1000);

        }
    }
}
