/*
 * Reads the language names for the language setting view from the language_list string array
 * through the view's activity resources.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.commonlib.R;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ILanguageSettingView;

import java.util.Arrays;
import java.util.List;

public class LanguageSettingPresenter<T extends ILanguageSettingView> extends BaseBlueTooth<T> {
    public LanguageSettingPresenter(T view) {
        super(view);
    }

    public List<String> getLanguageList() {
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on it
        // throws.
        return Arrays.asList(
                viewRef.get().getSelfActivity().getResources().
                        getStringArray(R.array.language_list));
    }

}
