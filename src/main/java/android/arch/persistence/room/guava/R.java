package android.arch.persistence.room.guava;

public final class R {

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131361861;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131427564;
        public static final int TextAppearance_Compat_Notification_Info = 2131427565;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427567;
        public static final int TextAppearance_Compat_Notification_Time = 2131427570;
        public static final int TextAppearance_Compat_Notification_Title = 2131427572;
        public static final int Widget_Compat_NotificationActionContainer = 2131427678;
        public static final int Widget_Compat_NotificationActionText = 2131427679;
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130837664, 2130837665, 2130837666, 2130837667, 2130837668, 2130837669};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130837662, 2130837670, 2130837671, 2130837672, 2130837899};
    }

    public static final class layout {
        public static final int notification_action = 2131296290;
        public static final int notification_action_tombstone = 2131296291;
        public static final int notification_template_custom_big = 2131296298;
        public static final int notification_template_icon_group = 2131296299;
        public static final int notification_template_part_chronometer = 2131296303;
        public static final int notification_template_part_time = 2131296304;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131230725;
    }

    public static final class id {
        public static final int action_container = 2131165199;
        public static final int action_divider = 2131165201;
        public static final int action_image = 2131165202;
        public static final int action_text = 2131165208;
        public static final int actions = 2131165209;
        public static final int async = 2131165256;
        public static final int blocking = 2131165259;
        public static final int chronometer = 2131165271;
        public static final int forever = 2131165303;
        public static final int icon = 2131165310;
        public static final int icon_group = 2131165311;
        public static final int info = 2131165314;
        public static final int italic = 2131165316;
        public static final int line1 = 2131165321;
        public static final int line3 = 2131165322;
        public static final int normal = 2131165333;
        public static final int notification_background = 2131165334;
        public static final int notification_main_column = 2131165335;
        public static final int notification_main_column_container = 2131165336;
        public static final int right_icon = 2131165352;
        public static final int right_side = 2131165353;
        public static final int text = 2131165395;
        public static final int text2 = 2131165396;
        public static final int time = 2131165399;
        public static final int title = 2131165400;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131099756;
        public static final int notification_bg = 2131099757;
        public static final int notification_bg_low = 2131099758;
        public static final int notification_bg_low_normal = 2131099759;
        public static final int notification_bg_low_pressed = 2131099760;
        public static final int notification_bg_normal = 2131099761;
        public static final int notification_bg_normal_pressed = 2131099762;
        public static final int notification_icon_background = 2131099763;
        public static final int notification_template_icon_bg = 2131099764;
        public static final int notification_template_icon_low_bg = 2131099765;
        public static final int notification_tile_bg = 2131099766;
        public static final int notify_panel_notification_icon_bg = 2131099767;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034187;
        public static final int compat_button_inset_vertical_material = 2131034188;
        public static final int compat_button_padding_horizontal_material = 2131034189;
        public static final int compat_button_padding_vertical_material = 2131034190;
        public static final int compat_control_corner_material = 2131034191;
        public static final int notification_action_icon_size = 2131034210;
        public static final int notification_action_text_size = 2131034211;
        public static final int notification_big_circle_margin = 2131034212;
        public static final int notification_content_margin_start = 2131034213;
        public static final int notification_large_icon_height = 2131034214;
        public static final int notification_large_icon_width = 2131034215;
        public static final int notification_main_column_padding_top = 2131034216;
        public static final int notification_media_narrow_margin = 2131034217;
        public static final int notification_right_icon_size = 2131034218;
        public static final int notification_right_side_padding_top = 2131034219;
        public static final int notification_small_icon_background_padding = 2131034220;
        public static final int notification_small_icon_size_as_large = 2131034221;
        public static final int notification_subtext_size = 2131034222;
        public static final int notification_top_pad = 2131034223;
        public static final int notification_top_pad_large_text = 2131034224;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968641;
        public static final int notification_icon_bg_color = 2130968642;
        public static final int ripple_material_light = 2130968653;
        public static final int secondary_text_default_material_light = 2130968655;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class attr {
        public static final int font = 2130837662;
        public static final int fontProviderAuthority = 2130837664;
        public static final int fontProviderCerts = 2130837665;
        public static final int fontProviderFetchStrategy = 2130837666;
        public static final int fontProviderFetchTimeout = 2130837667;
        public static final int fontProviderPackage = 2130837668;
        public static final int fontProviderQuery = 2130837669;
        public static final int fontStyle = 2130837670;
        public static final int fontWeight = 2130837672;
    }
}
