/*
 * Sends user feedback in one of two forms: a title with content, or a type, content, email and
 * image paths. Both forms report through untyped listeners.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

import com.nortaro.coolring.interfaces.OnLoadDataListener;

import java.util.List;

public interface IBaseProblemFeedbackModel {

    void sendProblemFeedBack(Context context,String title,String content,OnLoadDataListener listener);

    void sendProblemFeedBack(Context context, String type, String content, String email,List<String> imagePaths, OnLoadDataListener listener);
}
