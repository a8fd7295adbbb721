package com.nortaro.coolring.sport;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.coolring.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Rules the fitness and workout screens rest on: distances (goals, totals) and paces in the user's length unit. */
public class SportRulesTest extends AppTest {

    @Test
    public void distanceAndPaceFollowTheLengthUnit() {
        SPUtils.putInt("YDUnitLengthKey", 0);
        assertEquals(12.34f, UnitUtil.getDistance(12345), 0);
        assertEquals("06'00''", UnitUtil.km_h2Avgpace(10));
        assertEquals(400, UnitUtil.m_s2pace(2.5f));
        SPUtils.putInt("YDUnitLengthKey", 1);
        assertEquals(7.67f, UnitUtil.getDistance(12345), 0);
        assertEquals("09'39''", UnitUtil.km_h2Avgpace(10));
        assertEquals(643, UnitUtil.m_s2pace(2.5f));
        assertEquals("00'00''", UnitUtil.km_h2Avgpace(0));
    }
}
