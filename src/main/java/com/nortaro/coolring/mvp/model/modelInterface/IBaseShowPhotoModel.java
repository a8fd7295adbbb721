/*
 * A single call, given a Context, loads photo data; nothing is returned or called back.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

public interface IBaseShowPhotoModel {

    void getPhotoData(Context context);
}
