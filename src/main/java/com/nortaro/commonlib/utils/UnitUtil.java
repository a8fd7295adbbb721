/*
 * Converts between metric and imperial units for weight, length, distance, pace, blood sugar and
 * temperature, and formats some results as text. Most methods are plain arithmetic on the
 * constants below. The pace, distance, temperature and blood-sugar methods also read the user's
 * unit choice from SPUtils, so their output depends on stored settings. Two independent distance
 * settings are read: YDUnitLengthKey, which defaults to 1 when LanguageUtils reports English and
 * to 0 otherwise, and UNIT_DISTANCE, which defaults to 0.
 */
package com.nortaro.commonlib.utils;

import helper.MathHelper;

import android.util.Log;

import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.R;

import java.text.DecimalFormat;

/**
 * 单位换算工具类
 */
public class UnitUtil {
	public static float kg_lb = 0.4535924f;//千克↔﹙磅﹚
	public static float kg_st = 6.350293f;// 千克↔﹙英石﹚
	public static float m_km = 1000;// 米↔千米（公里）  1  1000
	private static float in_cm = 2.54f;// 英寸  cm
	private static float in_m = 0.0254f;// 英寸  m
	public static final float ft_cm =30.48f;// 英尺换算到cm 
	/**
	 * Holds feet per metre, so ft2m divides by it and m2ft multiplies by it; 10 m gives 32.8 ft.
	 */
	public static final float ft_m = 3.28084f;//  英尺换算到m
	public static final float F = 33.8f;
	public static final float m_mi = 1609.344f;//m与mi的换算
	/**
	 * Minutes, then seconds, each padded with zeros to at least two digits; minutes above 99 print
	 * in full.
	 */
	private static final String PACE_FORMAT = "%02d'%02d''";
	
	public static float mi2m(float mi) {
		return mi * m_mi / 1;
	}
	
	public static float m2mi(float m) {
		return m / m_mi * 1;
	}
	
	public static float m2km(float m) {
		return m / m_km;
	}

	public static float km2m(float km) {
		return km * m_km;
	}

	public static int kg2st(float kg) {
		// Adding 0.5 before the int cast rounds to the nearest stone for non-negative input; 70 kg
		// is 11.02 st, which gives 11.
		return (int) (kg / kg_st + 0.5f);// 千克转化成英石
	}

	public static float in2cm(float in) {
		return in * in_cm;
	}

	public static float in2m(float in) {
		return in * in_m;
	}

	public static float st2kg(float st) {
		return st * kg_st;// 英石转化成千克
	}

	public static int kg2lb(float kg) {
        float pounds = kg / kg_lb;
        Log.e("qob", "kg2lb "+pounds);
		// Rounded to the nearest pound the same way as kg2st: 70 kg is 154.32 lb, which gives 154.
		return (int) (pounds+0.5f);
	}

	public static int mi2km(String mi) {
		// The result is truncated, not rounded: "3" is 4.83 km and returns 4. Text that
		// Float.parseFloat cannot read throws NumberFormatException.
		return (int) mi2km(Float.parseFloat(""+mi));// 英里转化成千米
	}

	public static float mi2km(float mi) {
		return mi * m_mi / m_km;// 英里转化成千米
	}

	
	
	public static float lb2kg(float lb) {
		return lb * kg_lb;// 磅转化成千克   0.4535924
	}
	
	public static String lb2kg_us(String lb) {
		// Rounds to one decimal by applying Math.round to ten times the kilograms; "150" is 68.04
		// kg, so 680 / 10 gives "68.0".
		return (float) (Math.round(lb2kg(Float.parseFloat(lb)) * 10)) / 10 + "";
	}
	
	public static String num2StringHastwonum(float number){  
        // DecimalFormat always shows one decimal and rounds half-even by default, so 3 gives
        // "3.0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");  
        return decimalFormat.format(number);
    } 
	public static String getPaceByTime(int time) {
		// time is in seconds: 125 formats as 02'05''.
		return String.format(PACE_FORMAT, time / 60, time%60);
	}
	
	/**
	 * 根据速度得到配速
	 *
	 * @param speed
	 * @return
	 */
	public static int m_s2pace(float speed) {
		// Without this guard the float division below would give Infinity, which the int cast
		// turns into Integer.MAX_VALUE.
		if(speed==0)
		{
			return 0;
		}
		else
		{
			// speed is taken as metres per second, and the result is the whole seconds needed to
			// cover one distance unit, truncated.
			int value = SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(BaseApplication.getInstance()) ? 1 : 0);
			
			float distance = 1000;
			// Any non-zero setting returns seconds per mile (1609.3 m). For example, 2.5 gives 643
			// instead of the 400 of the zero setting.
			if(value!=0)
			{
				distance = 1609.3f;
			}
			
			return (int) (distance/speed);
		}
	}
	
	
	/**
	 * 根据千米时，得到配速
	 * @param kmph
	 * @return
	 */
	public static String km_h2Avgpace(float kmph){
		// kmph is kilometres per hour; the per-mile branch multiplies the hours per kilometre by
		// 1.6093 before converting to seconds.
		int value = SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(BaseApplication.getInstance()) ? 1 : 0);
		if(kmph==0)
		{
			return "00'00''";
		}
		else
		{
			float minutes,seconds;
			String paceText;
			if(value==0)
			{
				// For example, 10 gives 360, which is "06'00''". In the other branch (per mile), 10
				// gives 579, which is "09'39''".
				int pace = (int)((1/kmph)*3600);
				minutes = pace/60;
				seconds = pace%60;
			}
			else
			{
				int pace = (int)((1/kmph*1.6093f)*3600);
				minutes = pace/60;
				seconds = pace%60;
			}
			paceText = String.format(PACE_FORMAT, (int)minutes, (int)seconds);
					
			return paceText;
		}

	}
	
	public static float km2mi(float km){
		// Divides by metres per mile and multiplies by metres per kilometre, so 10 km gives 6.21
		// mi.
		return km / m_mi * m_km;
	}
	
	public static String float2S(float num){
		// When ten times the value rounds to a multiple of ten, the whole number is printed with
		// no decimal part; otherwise ArithUtil.round(num, 1) supplies the text.
		int tenths = ArithUtil.round(10*num);
		if (tenths % 10 == 0) {
			return tenths/10+"";
		}
		return ArithUtil.round(num, 1)+"";
	}
	
	public static float mmToMg(float num){
		if (SPUtils.getInt("YDUnitBSKey", 0) == 1) {
			// Setting 1 multiplies by 18 and keeps one decimal, so 5.5 gives 99.0; any other
			// setting returns the input unchanged.
			return Math.round(num * 18 * 10) / 10f;
		}
		return num;
	}

	public static String getTemperatureText(int celsius) {
		if (SPUtils.getInt("YDUnitTemperatureKey", 0) == 0) {
			return androidx.core.content.StringConcat.concat(celsius, "");
		}else {
			// The cast truncates toward zero: 37 °C is 98.6 °F and shows 98, and -18 °C (-0.4 °F)
			// shows 0.
			return androidx.core.content.StringConcat.concat((int) (celsius * 1.8 + 32.0), "");
		}
	}
	
	public static String getTempratraUnit() {
		if (SPUtils.getInt("YDUnitTemperatureKey", 0) == 0) {
			return "\u00b0C";
		}else {
			return "\u00b0F";
		}
	}
	
	/**获取血糖单位*/
	public static String getBsUnit(){
		if (SPUtils.getInt("YDUnitBSKey", 0) == 0) {
			return "mmol/L";
		}else {
			return "mg/dL";
		}
	}
	
	public static boolean isMmol_L(){
		if (SPUtils.getInt("YDUnitBSKey", 0) == 0) {
			return true;
		}else {
			return false;
		}
	}

	
	public static float ft2m(float ft){
		return ft/ft_m;
	}
	
	/**
	 * 米转英尺
	 * @param m
	 * @return
	 */
	public static float m2ft(float m){
		return m * ft_m ;
	}
	
	/**
	 * 英尺转cm
	 * 
	 * @param ft
	 * @return
	 */
	public static float ft2cm(float ft) {
		return ft * ft_cm;
	}
	
	public static float ft_in2cm(float ft,float in) {
		return ft2cm(ft)+in2cm(in);
	}
	
	/**
	 * @param cm
	 * @return
	 */
	public static String cm2ft_in(String cm) {
		return "";
	}

	/**
	 * cm转英尺和英寸，[0]为英尺，[1]为英寸
	 * @param cm
	 * @return
	 */
	public static int[] cm2ft(float cm) {
		int[] ftIn = new int[2];
		float ftFloat = cm * 0.0328084f;
		int ft = (int) ftFloat;
		ftIn[0] = ft;
		// Index 0 is the whole part of the feet, and the inches come from MathHelper.roundStep on
		// the feet value; 180 cm is 5.91 ft, so index 0 is 5.
		ftIn[1] = (int) MathHelper.roundStep(ftFloat, ft, 12f, 0.5f);
		return ftIn;
	}

	public static float getDistancem(int distanceM) {
		if (SPUtils.getInt("UNIT_DISTANCE", 0) == 1) {
			// A UNIT_DISTANCE value of 1 gives feet, so 100 m returns 328.08; any other value
			// returns the metres as they are.
			return m2ft(distanceM);
		}
		return distanceM;
	}

	/**
	 * 距离以米为单位，转换为公里或英里
	 * @param distance
	 * @return 最多两个小数点
	 */
	public static float getDistance(float distance) {
		int km = SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(BaseApplication.getInstance()) ? 1 : 0);
		if (km == 1) {
			// Both branches keep hundredths by truncation before the division below: 12345 m
			// becomes 767 and then 7.67 miles, or 1234 and then 12.34 km.
			distance = (int) (distance * 10 / 16093f * 100);
		}else {
			distance = (int) (distance / 10f);
		}
		distance = distance / 100f;
		return distance;
	}
	
	public static String getDistanceUnit2(){
		if (SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(BaseApplication.getInstance()) ? 1 : 0) == 0) {
			return BaseApplication.getInstance().getApplicationContext().getString(R.string.activity_distance_km);
		}else {
			return BaseApplication.getInstance().getApplicationContext().getString(R.string.activity_distance_mil);
		}
	}

	public static int getDistanceUnitSystem(){
		return SPUtils.getInt("UNIT_DISTANCE", 0);
	}

	public static String getDistanceUnit(){
		if (SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(BaseApplication.getInstance()) ? 1 : 0) == 0) {
			return "km";
		}else {
			return "mile";
		}
	}
	public static String getDistanceUnitEn(){
		// Reads UNIT_DISTANCE rather than the YDUnitLengthKey setting that getDistanceUnit reads,
		// so the two methods can return different units.
		if (SPUtils.getInt("UNIT_DISTANCE", 0) == 0) {
			return "km";
		}else {
			return "mi";
		}
	}
	
	public static String getDistanceUnitm(){
		if (SPUtils.getInt("UNIT_DISTANCE", 0) == 0) {
			return WordUtil.getString(R.string.Comment_Meter);
		}else {
			return WordUtil.getString(R.string.CE_unit_ft);
		}
	}
    
	public static float cal2Kcal(int cal) {
		return MathHelper.scale(cal, 1000f, 10f) / 10f;
	}
}
