package com.nortaro.coolring.sport;

import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.utils.GpsSportHelper.GSState;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.utils.GpsSportHelper.GpsSportTypeConfigUtils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The workout screens rest on the sport-type config the assets hold: outdoor types need GPS, indoor ones don't; the ring's own type comes from its entry. */
public class SportConfigTest extends AppTest {

    @Test
    public void sensorsFollowTheSportType() {
        GpsSportTypeConfigUtils configs = GpsSportTypeConfigUtils.getInstance(app);
        assertTrue(GpsSportTypeConfigItem.hasConfig(GSState.GPS_ACTION, configs.getSensorConfigs(5).getSensor()));
        assertFalse(GpsSportTypeConfigItem.hasConfig(GSState.GPS_ACTION, configs.getSensorConfigs(4).getSensor()));
        assertTrue(configs.getConfigs(99, 0).isFromDev());
    }
}
