package com.nortaro.coolring;

import androidx.databinding.BindingBuildInfo;

/**
 * Trigger for BR class generation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
