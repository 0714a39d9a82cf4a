package com.example.fasail.player;

/**
 * Class which defined all the resources for accessing them.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int next_icon = 2130903851;
        public static int next_icon_color = 2130903852;
        public static int pause_icon = 2130903883;
        public static int pause_icon_color = 2130903884;
        public static int play_icon = 2130903895;
        public static int play_icon_color = 2130903896;
        public static int previous_icon = 2130903906;
        public static int previous_icon_color = 2130903907;
        public static int progress_color = 2130903910;
        public static int random_icon = 2130903915;
        public static int random_icon_color = 2130903916;
        public static int repeat_icon = 2130903927;
        public static int repeat_icon_color = 2130903928;
        public static int repeat_one_icon = 2130903929;
        public static int repeat_one_icon_color = 2130903930;
        public static int seek_bar_color = 2130903945;
        public static int show_random_button = 2130903972;
        public static int show_repeat_button = 2130903973;
        public static int text_audio_current_duration_color = 2130904121;
        public static int text_audio_duration_color = 2130904122;
        public static int text_audio_title_color = 2130904123;
    }

    public static final class color {
        private color() {
        }

        public static int colorAccent = 2131034164;
        public static int colorPrimary = 2131034165;
        public static int colorPrimaryDark = 2131034166;
    }

    public static final class dimen {
        private dimen() {
        }

        /**
         * Font Sizes
         */
        public static int font_small = 2131100462;
        public static int font_smaller = 2131100463;
        public static int font_normal = 2131100461;
        public static int font_large = 2131100459;
        public static int font_larger = 2131100460;
        public static int font_xlarge = 2131100464;

        public static int touch_default = 2131101138;
        public static int player_height = 2131101117;
        public static int text_size = 2131101129;

        /**
         * Spacings
         */
        public static int spacing_small = 2131101122;
        public static int spacing_smaller = 2131101123;
        public static int spacing_normal = 2131101121;
        public static int spacing_large = 2131101118;
        public static int spacing_larger = 2131101119;
        public static int spacing_minimum = 2131101120;
        public static int spacing_xlarge = 2131101124;

        public static int icon_height = 2131100472;
        public static int icon_with = 2131100473;
    }

    public static final class drawable {
        private drawable() {
        }

        /**
         * Player
         */
        public static int bg_player_dark = 2131165309;
        public static int bg_player_white = 2131165310;

        /**
         * Icons
         */
        public static int ic_fiber_manual_record = 2131165356;
        public static int ic_next = 2131165365;
        public static int ic_next_black = 2131165366;
        public static int ic_next_white = 2131165367;
        public static int ic_pause = 2131165368;
        public static int ic_pause_black = 2131165369;
        public static int ic_pause_white = 2131165370;
        public static int ic_play = 2131165371;
        public static int ic_play_black = 2131165372;
        public static int ic_play_white = 2131165373;
        public static int ic_previous = 2131165374;
        public static int ic_previous_black = 2131165375;
        public static int ic_previous_white = 2131165376;
        public static int ic_random = 2131165377;
        public static int ic_repeat = 2131165378;
        public static int ic_repeat_one = 2131165379;
        public static int ic_shuffle = 2131165382;
        public static int music_icon = 2131165444;
        public static int music_icon_white = 2131165445;
    }

    public static final class id {
        private id() {
        }

        public static int btnNext = 2131230821;
        public static int btnPause = 2131230822;
        public static int btnPlay = 2131230823;
        public static int btnPrev = 2131230824;
        public static int btnRandom = 2131230825;
        public static int btnRandomIndicator = 2131230826;
        public static int btnRepeat = 2131230827;
        public static int btnRepeatIndicator = 2131230828;
        public static int btnRepeatOne = 2131230829;
        public static int btn_next_notification = 2131230832;
        public static int btn_pause_notification = 2131230834;
        public static int btn_play_notification = 2131230835;
        public static int btn_prev_notification = 2131230836;
        public static int icon_player = 2131230945;
        public static int progressBarPlayer = 2131231086;
        public static int relativeLayout = 2131231094;
        public static int relativePlayersControls = 2131231095;
        public static int seekBar = 2131231124;
        public static int txtCurrentDuration = 2131231219;
        public static int txtCurrentMusic = 2131231220;
        public static int txtDuration = 2131231221;
        public static int txt_current_music_notification = 2131231222;
        public static int txt_duration_notification = 2131231223;
        public static int view_stub = 2131231230;
    }

    public static final class layout {
        private layout() {
        }

        public static int layout_paused_notification = 2131427380;
        public static int layout_playing_notification = 2131427381;
        public static int view_player = 2131427445;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131820583;
        public static int description_icon_player = 2131820623;
        public static int description_next_button = 2131820624;
        public static int description_play_button = 2131820625;
        public static int description_previous_button = 2131820626;
        public static int description_repeat_button = 2131820627;
        public static int description_shuffle_button = 2131820628;
        public static int play_initial_time = 2131820772;
        public static int text_long = 2131820791;
        public static int text_short = 2131820792;
        public static int track_number = 2131820793;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131886091;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int PlayerView_next_icon = 0;
        public static int PlayerView_next_icon_color = 1;
        public static int PlayerView_pause_icon = 2;
        public static int PlayerView_pause_icon_color = 3;
        public static int PlayerView_play_icon = 4;
        public static int PlayerView_play_icon_color = 5;
        public static int PlayerView_previous_icon = 6;
        public static int PlayerView_previous_icon_color = 7;
        public static int PlayerView_progress_color = 8;
        public static int PlayerView_random_icon = 9;
        public static int PlayerView_random_icon_color = 10;
        public static int PlayerView_repeat_icon = 11;
        public static int PlayerView_repeat_icon_color = 12;
        public static int PlayerView_repeat_one_icon = 13;
        public static int PlayerView_repeat_one_icon_color = 14;
        public static int PlayerView_seek_bar_color = 15;
        public static int PlayerView_show_random_button = 16;
        public static int PlayerView_show_repeat_button = 17;
        public static int PlayerView_text_audio_current_duration_color = 18;
        public static int PlayerView_text_audio_duration_color = 19;
        public static int PlayerView_text_audio_title_color = 20;

        /**
         * Attributes of PlayerView, in the order of the indices above
         */
        public static int[] PlayerView = {
                2130903851, 2130903852, 2130903883, 2130903884,
                2130903895, 2130903896, 2130903906, 2130903907,
                2130903910, 2130903915, 2130903916, 2130903927,
                2130903928, 2130903929, 2130903930, 2130903945,
                2130903972, 2130903973, 2130904121, 2130904122,
                2130904123
        };
    }
}
