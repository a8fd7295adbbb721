package com.talsaro.v2.gps;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 0x7f06010e;
        public static int black_50percent = 0x7f060110;
        public static int blue = 0x7f060113;
        public static int brack = 0x7f060114;
        public static int cadence_line_color = 0x7f060127;
        public static int color_ececec = 0x7f0601aa;
        public static int color_touming = 0x7f0601c0;
        public static int device = 0x7f060215;
        public static int gray_33 = 0x7f06022a;
        public static int gray_66 = 0x7f06022b;
        public static int gray_77 = 0x7f06022c;
        public static int gray_92 = 0x7f06022d;
        public static int gray_99 = 0x7f06022e;
        public static int gray_aa = 0x7f06022f;
        public static int gray_b2 = 0x7f060230;
        public static int gray_bb = 0x7f060232;
        public static int gray_cc = 0x7f060235;
        public static int gray_d1 = 0x7f060236;
        public static int gray_d7 = 0x7f060237;
        public static int gray_ee = 0x7f060238;
        public static int gray_f4 = 0x7f060239;
        public static int gray_f9 = 0x7f06023a;
        public static int gray_line = 0x7f06023b;
        public static int green = 0x7f06023d;
        public static int green_top = 0x7f060240;
        public static int heart_line_color = 0x7f060241;
        public static int line_color = 0x7f060246;
        public static int main_bg = 0x7f0603e4;
        public static int main_textcolor = 0x7f0603e5;
        public static int orange_hint = 0x7f0604c4;
        public static int pace_line_color = 0x7f0604c5;
        public static int pink = 0x7f0604d1;
        public static int red = 0x7f06050b;
        public static int red_deep = 0x7f06050d;
        public static int red_scale = 0x7f06050e;
        public static int red_scale_2 = 0x7f06050f;
        public static int sleep_wakeup_color = 0x7f06051e;
        public static int stride_line_color = 0x7f060522;
        public static int test = 0x7f060537;
        public static int text_frist1 = 0x7f060538;
        public static int text_frist2 = 0x7f060539;
        public static int text_frist_touming_red = 0x7f06053a;
        public static int transparent = 0x7f060543;
        public static int white = 0x7f060568;
        public static int white_00percent = 0x7f06056b;
        public static int white_10percent = 0x7f06056c;
        public static int white_20percent = 0x7f06056d;
        public static int white_30percent = 0x7f06056e;
        public static int white_40percent = 0x7f06056f;
        public static int white_60percent = 0x7f060570;
        public static int white_65percent = 0x7f060571;
        public static int white_80percent = 0x7f060572;
        public static int white_b = 0x7f060573;
        public static int white_home_bg_end = 0x7f060574;
        public static int white_home_bg_start = 0x7f060575;
        public static int white_orange = 0x7f060576;
        public static int white_with_green = 0x7f060577;

        private color() {
        }
    }

    public static final class drawable {
        public static int probg = 0x7f08025e;

        private drawable() {
        }
    }

    public static final class id {
        public static int mapview = 0x7f0a0432;

        private id() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f1000af;
        public static int ico_end = 0x7f100138;
        public static int ico_middle = 0x7f100139;
        public static int ico_start = 0x7f10013a;

        private mipmap() {
        }
    }

    public static final class string {
        public static int GSP_location = 0x7f130045;
        public static int Sports_enthusiasts = 0x7f13004a;
        public static int app_name = 0x7f1300ae;
        public static int gaode_key = 0x7f13026a;
        public static int in_the_pause = 0x7f1302cb;
        public static int paused = 0x7f130456;
        public static int resume = 0x7f130523;
        public static int search_gps = 0x7f13053d;
        public static int sporting = 0x7f130587;
        public static int start_campaign = 0x7f13059b;

        private string() {
        }
    }
}
