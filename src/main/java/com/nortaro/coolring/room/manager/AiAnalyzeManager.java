/*
 * Saves AI analysis results through AiAnalyzeDao and reads them back for the current user and
 * device. insertData builds a row from the response plus the user id, customer id and device
 * address held in CEBlueSharedPreference. It then updates the row found for the same user, address
 * and time range, or inserts a new one. queryAiAnalyzeContent derives that range from any
 * timestamp in the same way, so it finds what insertData wrote.
 */
package com.nortaro.coolring.room.manager;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.AiAnalyzeResBean;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.room.dao.AiAnalyzeDao;
import com.nortaro.coolring.room.table.AiAnalyzeTb;

public class AiAnalyzeManager {
    private MyDatabase database;
    private AiAnalyzeDao aiAnalyzeDao;

    public AiAnalyzeManager(){
        database = MyDatabase.getInstance(MyApplication.getInstance());
        aiAnalyzeDao = database.getAiAnalyzeDao();
    }

    public void insertData(AiAnalyzeResBean resBean){
        AiAnalyzeTb aiAnalyzeTb = new AiAnalyzeTb();
        aiAnalyzeTb.setUserId(CEBlueSharedPreference.getUserId());
        aiAnalyzeTb.setCustomerId(CEBlueSharedPreference.getCustomerId());
        aiAnalyzeTb.setDevMac(CEBlueSharedPreference.getDevAddress());
        aiAnalyzeTb.setCreateTime(System.currentTimeMillis());
        aiAnalyzeTb.setUpdateTime(System.currentTimeMillis());
        aiAnalyzeTb.setFocus(resBean.getFocus());
        aiAnalyzeTb.setAiContent(resBean.getSuggestion());
        aiAnalyzeTb.setLanguage(LanguageUtils.getLanguage(MyApplication.getInstance()));

        // The raw request data goes into the reserve column next to the suggestion text.
        aiAnalyzeTb.setReserve_1(resBean.getRequestData());

        long startTime = DateUtils.long2NoHMS(aiAnalyzeTb.getCreateTime());
        long endTime = DateUtils.long2NoHMSEnd(aiAnalyzeTb.getCreateTime());
        // The range comes from DateUtils.long2NoHMS and long2NoHMSEnd applied to the creation
        // time, so repeated saves within one range land on a single row.
        AiAnalyzeTb existing = aiAnalyzeDao.queryAiAnalyzeContent(aiAnalyzeTb.getUserId(), aiAnalyzeTb.getDevMac(),startTime,endTime);
        if(existing != null){
            // Copying the found id makes update overwrite that row with every new value, including
            // a fresh createTime.
            aiAnalyzeTb.set_id(existing.get_id());
            aiAnalyzeTb.setUpdateTime(System.currentTimeMillis());
            aiAnalyzeDao.update(aiAnalyzeTb);
        }else {
            aiAnalyzeDao.insert(aiAnalyzeTb);
        }
    }

    public AiAnalyzeTb queryAiAnalyzeContent(long beginTime){
        long startTime = DateUtils.long2NoHMS(beginTime);
        long endTime = DateUtils.long2NoHMSEnd(beginTime);
        // Unlike the blood managers, the address here is taken from getDevAddress with no fallback
        // to the last connected device.
        AiAnalyzeTb aiAnalyzeTb = aiAnalyzeDao.queryAiAnalyzeContent(CEBlueSharedPreference.getUserId(),CEBlueSharedPreference.getDevAddress(),startTime,endTime);
        return aiAnalyzeTb;
    }

}
