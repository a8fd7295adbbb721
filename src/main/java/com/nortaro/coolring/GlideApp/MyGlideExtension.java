/*
 * Defines two Glide option extensions, circleImage and roundedImage, that the Glide annotation
 * processor turns into chainable request methods, which GlideAppUtils calls on GlideApp requests.
 * Both set the same default image as placeholder and error image before applying their shape
 * transform.
 */
package com.nortaro.coolring.GlideApp;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.BaseRequestOptions;
import com.nortaro.commonlib.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@GlideExtension
public class MyGlideExtension {

    private MyGlideExtension() {
    }

    @GlideOption
    public static BaseRequestOptions<?> circleImage(BaseRequestOptions<?> requestOptions) {
        return requestOptions
                .placeholder(R.mipmap.xui_ic_default_img)
                .error(R.mipmap.xui_ic_default_img)
                .circleCrop();
    }


    @GlideOption
    public static BaseRequestOptions<?> roundedImage(BaseRequestOptions<?> requestOptions){
        // A new transformation is built on each call, with radius 20 and margin 1 in the order the
        // library constructor takes them.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(20,1);
        return requestOptions.placeholder(R.mipmap.xui_ic_default_img).error(R.mipmap.xui_ic_default_img).transform(roundedCornersTransformation);
    }


}
