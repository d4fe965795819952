package com.brirofen.huangshangjixiang.uc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int corona_statusbar_icon_default=0x7f020000;
        public static final int dotline=0x7f020001;
        public static final int ic_launcher_uc=0x7f020002;
        public static final int ic_maps_indicator_current_position=0x7f020003;
        public static final int ic_maps_indicator_current_position_anim1=0x7f020004;
        public static final int ic_maps_indicator_current_position_anim2=0x7f020005;
        public static final int ic_maps_indicator_current_position_anim3=0x7f020006;
        public static final int ic_menu_camera=0x7f020007;
        public static final int ic_menu_refresh=0x7f020008;
        public static final int uc=0x7f020009;
    }
    public static final class id {
        public static final int back=0x7f060016;
        public static final int backgame=0x7f060002;
        public static final int btnAbout=0x7f06000c;
        public static final int btnEnterPay=0x7f060007;
        public static final int btnEnterUserCenter=0x7f060009;
        public static final int btnExitSDK=0x7f06000b;
        public static final int btnLogout=0x7f06000a;
        public static final int btnwaEnterPay=0x7f060008;
        public static final int gameLoginBtn=0x7f06000d;
        public static final int layoutGameContainer=0x7f060006;
        public static final int login=0x7f060003;
        public static final int pay=0x7f060004;
        public static final int pwa=0x7f060015;
        public static final int radio10=0x7f060010;
        public static final int radio100=0x7f060014;
        public static final int radio20=0x7f060011;
        public static final int radio30=0x7f060012;
        public static final int radio50=0x7f060013;
        public static final int radio6=0x7f06000f;
        public static final int radioGroup1=0x7f06000e;
        public static final int textView1=0x7f060000;
        public static final int textView2=0x7f060001;
        public static final int toolBar=0x7f060005;
    }
    public static final class layout {
        public static final int aboutdemo=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int game=0x7f030002;
        public static final int login=0x7f030003;
        public static final int paywithamount=0x7f030004;
        public static final int splashscreen=0x7f030005;
    }
    public static final class raw {
        public static final int corona_3rd_party_licenses=0x7f040000;
        public static final int corona_asset_widget_theme_android=0x7f040001;
        public static final int corona_asset_widget_theme_android_2x=0x7f040002;
        public static final int corona_asset_widget_theme_android_holo_dark=0x7f040003;
        public static final int corona_asset_widget_theme_android_holo_dark_2x=0x7f040004;
        public static final int corona_asset_widget_theme_android_holo_dark_4x=0x7f040005;
        public static final int corona_asset_widget_theme_android_holo_light=0x7f040006;
        public static final int corona_asset_widget_theme_android_holo_light_2x=0x7f040007;
        public static final int corona_asset_widget_theme_android_holo_light_4x=0x7f040008;
        public static final int corona_asset_widget_theme_ios=0x7f040009;
        public static final int corona_asset_widget_theme_ios7=0x7f04000a;
        public static final int corona_asset_widget_theme_ios7_2x=0x7f04000b;
        public static final int corona_asset_widget_theme_ios_2x=0x7f04000c;
        public static final int corona_asset_widget_theme_onoff_mask=0x7f04000d;
        public static final int corona_asset_widget_theme_onoff_mask_android_holo=0x7f04000e;
        public static final int corona_asset_widget_theme_pickerwheel_mask=0x7f04000f;
        public static final int corona_map_view=0x7f040010;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
