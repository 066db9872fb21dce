package com.privevio.quickcash;

public final class R {

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static int almond = 2131099675;
        public static int bk_clr = 2131099682;
        public static int black = 2131099683;
        public static int brass = 2131099684;
        public static int bronze = 2131099691;
        public static int burgundy = 2131099696;
        public static int burnt_sienna = 2131099697;
        public static int chocolate = 2131099706;
        public static int cinnamon = 2131099707;
        public static int dark_purple = 2131099719;
        public static int dark_red = 2131099720;
        public static int goldenorane = 2131099767;
        public static int green = 2131099768;
        public static int hm_ban_blu = 2131099771;
        public static int hm_blu = 2131099772;
        public static int light_purple = 2131099773;
        public static int light_purple2 = 2131099774;
        public static int light_violet = 2131099775;
        public static int mahogany = 2131100211;
        public static int maroon = 2131100212;
        public static int medium_brown = 2131100377;
        public static int medium_purple = 2131100378;
        public static int medium_purple2 = 2131100379;
        public static int new_blue = 2131100435;
        public static int orange1 = 2131100438;
        public static int orange2 = 2131100439;
        public static int orange3 = 2131100440;
        public static int orange4 = 2131100441;
        public static int purple = 2131100450;
        public static int purple_200 = 2131100451;
        public static int red = 2131100452;
        public static int scrtch_bk_blu = 2131100455;
        public static int skin = 2131100460;
        public static int teal_700 = 2131100467;
        public static int txt_cement = 2131100470;
        public static int very_dark_bk = 2131100471;
        public static int white = 2131100472;
        public static int yellow = 2131100473;

        private color() {
        }
    }

    public static final class drawable {
        public static int bly = 2131230842;
        public static int coin64 = 2131230851;
        public static int cq_opt_a_bk = 2131230871;
        public static int cq_opt_b_bk = 2131230872;
        public static int cq_opt_c_bk = 2131230873;
        public static int dialog_background = 2131230879;
        public static int eg_rfr = 2131230880;
        public static int eh = 2131230881;
        public static int frm_bk = 2131230882;
        public static int gm1_btn = 2131230883;
        public static int gm3_btn = 2131230884;
        public static int gm4_btn = 2131230885;
        public static int gm5_btn = 2131230886;
        public static int gm6_btn = 2131230887;
        public static int green_background = 2131230890;
        public static int green_option_background = 2131230891;
        public static int history = 2131230892;
        public static int hm_grd = 2131230893;
        public static int hm_icn = 2131230894;
        public static int ic_launcher_background = 2131230905;
        public static int ic_launcher_foreground = 2131230906;
        public static int kly = 2131230916;
        public static int lght_strk_bk = 2131230917;
        public static int light_violet_option_background = 2131230918;
        public static int mly = 2131230940;
        public static int opt_4_bk = 2131230992;
        public static int orange_background = 2131230993;
        public static int question_background = 2131230994;
        public static int qz = 2131230995;
        public static int qz_bk = 2131230996;
        public static int qzicn = 2131230997;
        public static int qzz = 2131230998;
        public static int red_background = 2131230999;
        public static int red_option_background = 2131231000;
        public static int refer = 2131231001;
        public static int rfr_cd_bk = 2131231002;
        public static int rh = 2131231003;
        public static int rt = 2131231004;
        public static int rupee128 = 2131231005;
        public static int rupee64 = 2131231006;
        public static int sndl = 2131231007;
        public static int timer = 2131231009;
        public static int tly = 2131231010;
        public static int upisml = 2131231013;
        public static int wht_bk_arw = 2131231014;
        public static int wht_strk = 2131231015;
        public static int wlt = 2131231016;
        public static int wlt_wht_bk = 2131231017;
        public static int wtch_vid = 2131231018;

        private drawable() {
        }
    }

    public static final class font {
        public static int abhaya_libre_semibold = 2131296256;
        public static int andada = 2131296257;
        public static int artifika = 2131296258;
        public static int averia_gruesa_libre = 2131296259;
        public static int averia_serif_libre_bold = 2131296260;
        public static int averia_serif_libre_light = 2131296261;
        public static int brawler = 2131296262;
        public static int calistoga = 2131296263;
        public static int castoro = 2131296264;
        public static int open_sans_semibold = 2131296265;
        public static int source_sans_pro = 2131296266;
        public static int volkhov = 2131296267;

        private font() {
        }
    }

    public static final class id {
        public static int animationView = 2131361872;
        public static int bal = 2131361883;
        public static int bolly_hero = 2131361890;
        public static int cardView2 = 2131361905;
        public static int cardView3 = 2131361906;
        public static int cardView4 = 2131361907;
        public static int cardView5 = 2131361908;
        public static int cardView6 = 2131361909;
        public static int cl1 = 2131361923;
        public static int cn_won = 2131361929;
        public static int cncl = 2131361930;
        public static int cns = 2131361931;
        public static int constraintLayout = 2131361936;
        public static int constraintLayout4 = 2131361937;
        public static int currency_type = 2131361947;
        public static int divider = 2131361973;
        public static int divider7 = 2131361974;
        public static int eh = 2131361991;
        public static int eml = 2131361994;
        public static int enter_code_layout = 2131361999;
        public static int enter_refer_code = 2131362000;
        public static int hero_hindi = 2131362032;
        public static int hero_kannada = 2131362033;
        public static int hero_mlylm = 2131362034;
        public static int hero_tamil = 2131362035;
        public static int hero_telugu = 2131362036;
        public static int history = 2131362039;
        public static int hm_cn_lyot4 = 2131362040;
        public static int imageView = 2131362052;
        public static int imageView1 = 2131362053;
        public static int imageView10 = 2131362054;
        public static int imageView2 = 2131362055;
        public static int imageView3 = 2131362056;
        public static int imageView32 = 2131362057;
        public static int imageView5 = 2131362058;
        public static int imageView6 = 2131362059;
        public static int imageView7 = 2131362060;
        public static int imageView8 = 2131362061;
        public static int imageView9 = 2131362062;
        public static int img = 2131362063;
        public static int invt = 2131362069;
        public static int kolly_hero = 2131362075;
        public static int lgn_layout = 2131362081;
        public static int linearLayout12 = 2131362086;
        public static int linearLayout14 = 2131362087;
        public static int linearLayout15 = 2131362088;
        public static int linearLayout2 = 2131362089;
        public static int linearLayout3 = 2131362090;
        public static int linearLayout369 = 2131362091;
        public static int linearLayout5 = 2131362092;
        public static int linearLayout6 = 2131362093;
        public static int linearLayout7 = 2131362094;
        public static int linearLayout8 = 2131362095;
        public static int linearLayout9 = 2131362096;
        public static int lk_10 = 2131362099;
        public static int loading_layout = 2131362100;
        public static int login_password = 2131362101;
        public static int lottieAnimationView = 2131362102;
        public static int ma1 = 2131362105;
        public static int ma2 = 2131362106;
        public static int ma3 = 2131362107;
        public static int ma4 = 2131362108;
        public static int ma5 = 2131362109;
        public static int ma6 = 2131362110;
        public static int molly_hero = 2131362139;
        public static int num = 2131362189;
        public static int nxt = 2131362190;
        public static int pytm_num = 2131362228;
        public static int question = 2131362229;
        public static int quiz_options_container = 2131362230;
        public static int quiz_optn_A = 2131362231;
        public static int quiz_optn_B = 2131362232;
        public static int quiz_optn_C = 2131362233;
        public static int quiz_optn_D = 2131362234;
        public static int rdm_opt = 2131362237;
        public static int redeem = 2131362239;
        public static int retry = 2131362242;
        public static int rfr = 2131362245;
        public static int rfr_cd = 2131362246;
        public static int rh = 2131362247;
        public static int rsn = 2131362254;
        public static int rsn_lyot = 2131362255;
        public static int rt = 2131362256;
        public static int sandal_hero = 2131362257;
        public static int score = 2131362262;
        public static int scr = 2131362263;
        public static int scrollView2 = 2131362269;
        public static int scrollView3 = 2131362270;
        public static int slct_amt_wrng = 2131362294;
        public static int start = 2131362314;
        public static int status = 2131362320;
        public static int stmnt = 2131362321;
        public static int submit = 2131362325;
        public static int textView = 2131362349;
        public static int textView100 = 2131362350;
        public static int textView11 = 2131362351;
        public static int textView12 = 2131362352;
        public static int textView13 = 2131362353;
        public static int textView15 = 2131362354;
        public static int textView2 = 2131362355;
        public static int textView22 = 2131362356;
        public static int textView41 = 2131362357;
        public static int textView6 = 2131362358;
        public static int textView7 = 2131362359;
        public static int textView9 = 2131362360;
        public static int time = 2131362370;
        public static int tm_lft = 2131362374;
        public static int tolly_hero = 2131362376;
        public static int transfer_history_recyclerview = 2131362380;
        public static int unlck_txt = 2131362395;
        public static int w1 = 2131362407;
        public static int w2 = 2131362408;
        public static int w3 = 2131362409;
        public static int w4 = 2131362410;
        public static int wlt = 2131362416;
        public static int won = 2131362417;
        public static int won_history_amount = 2131362418;
        public static int won_history_date = 2131362419;
        public static int won_history_message = 2131362420;
        public static int won_history_recyclerview = 2131362421;
        public static int won_stat = 2131362422;
        public static int wtch = 2131362426;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_eh = 2131558428;
        public static int activity_go = 2131558429;
        public static int activity_hm = 2131558430;
        public static int activity_hsty = 2131558431;
        public static int activity_lgn = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_mic = 2131558434;
        public static int activity_mq_ga = 2131558435;
        public static int activity_phm = 2131558436;
        public static int activity_re = 2131558437;
        public static int activity_th = 2131558438;
        public static int activity_wlt = 2131558439;
        public static int dialog_earn = 2131558458;
        public static int dialog_withdraw_scss = 2131558459;
        public static int item_transfer = 2131558462;
        public static int item_won_history = 2131558463;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int celeb = 2131820544;
        public static int cmncoin = 2131820545;
        public static int hit = 2131820547;
        public static int ldng_anim = 2131820548;
        public static int ma1 = 2131820549;
        public static int ma3 = 2131820550;
        public static int ma4 = 2131820551;
        public static int ma5 = 2131820552;
        public static int ma6 = 2131820553;
        public static int ma7 = 2131820554;
        public static int main_internet = 2131820555;
        public static int ntwk_er = 2131820556;
        public static int pb = 2131820557;
        public static int point = 2131820558;
        public static int rae = 2131820559;
        public static int scratch = 2131820560;
        public static int swoosh = 2131820561;
        public static int turn_off = 2131820562;
        public static int turn_on = 2131820563;
        public static int wing = 2131820564;
        public static int wtdrw_scs = 2131820565;

        private raw() {
        }
    }

    public static final class string {
        public static int ad = 2131886107;
        public static int ad_num = 2131886108;
        public static int ad_smrt = 2131886109;
        public static int addd = 2131886110;
        public static int agr = 2131886111;
        public static int al_sdk_id = 2131886112;
        public static int alph_num_stng = 2131886113;
        public static int alph_stng = 2131886114;
        public static int amn = 2131886115;
        public static int ap = 2131886117;
        public static int ap_id = 2131886118;
        public static int app_name = 2131886119;
        public static int appoid = 2131886121;
        public static int ban_al = 2131886122;
        public static int ban_fb = 2131886123;
        public static int bolly_hero = 2131886124;
        public static int bolly_heroin = 2131886125;
        public static int cb_ap_id = 2131886139;
        public static int cb_ap_sig = 2131886140;
        public static int cd_enty = 2131886141;
        public static int cds = 2131886142;
        public static int clr_qz = 2131886147;
        public static int clr_whl = 2131886148;
        public static int cls = 2131886149;
        public static int cma = 2131886150;
        public static int cmp_tsk = 2131886151;
        public static int cmpltd = 2131886152;
        public static int cn_refund = 2131886153;
        public static int cncl = 2131886154;
        public static int cncl_cap = 2131886155;
        public static int cns = 2131886156;
        public static int cns_indx = 2131886157;
        public static int cns_t_wlt = 2131886158;
        public static int cns_wtdrn = 2131886159;
        public static int cntst = 2131886160;
        public static int coin_refnd_amt = 2131886161;
        public static int continue_playing = 2131886180;
        public static int ctch_chry = 2131886182;
        public static int cw = 2131886183;
        public static int d_frmt = 2131886184;
        public static int d_t_frmt = 2131886185;
        public static int d_t_frmt2 = 2131886186;
        public static int default_web_client_id = 2131886187;
        public static int dflt_tm = 2131886188;
        public static int dne = 2131886189;
        public static int double_your_score = 2131886190;
        public static int dt_cm = 2131886191;
        public static int dta = 2131886192;
        public static int e_indx = 2131886193;
        public static int eh = 2131886194;
        public static int elvn = 2131886195;
        public static int elvn_fv_nn = 2131886196;
        public static int eml = 2131886197;
        public static int end_tm = 2131886198;
        public static int ent_num = 2131886199;
        public static int entr_vld_code = 2131886200;
        public static int enty = 2131886201;
        public static int evpn = 2131886204;
        public static int evui = 2131886205;
        public static int exit = 2131886206;
        public static int ext_caps = 2131886208;
        public static int firebase_database_url = 2131886214;
        public static int fld = 2131886215;
        public static int flpy_brd = 2131886216;
        public static int fr = 2131886217;
        public static int fsu = 2131886218;
        public static int fv = 2131886219;
        public static int gcm_defaultSenderId = 2131886220;
        public static int gdpr = 2131886221;
        public static int gindx = 2131886222;
        public static int gm = 2131886223;
        public static int gm_typ = 2131886224;
        public static int google_api_key = 2131886225;
        public static int google_app_id = 2131886226;
        public static int google_crash_reporting_api_key = 2131886227;
        public static int google_storage_bucket = 2131886228;
        public static int hero_hindi = 2131886229;
        public static int hero_kannada = 2131886230;
        public static int hero_mlylm = 2131886231;
        public static int hero_tamil = 2131886232;
        public static int hero_telugu = 2131886233;
        public static int heroin_hindi = 2131886234;
        public static int heroin_kannada = 2131886235;
        public static int heroin_mlylm = 2131886236;
        public static int heroin_tamil = 2131886237;
        public static int heroin_telugu = 2131886238;
        public static int hgh = 2131886239;
        public static int id = 2131886242;
        public static int im_ac_id = 2131886243;
        public static int indx = 2131886244;
        public static int int_ad_num = 2131886245;
        public static int inter = 2131886246;
        public static int inter_al = 2131886247;
        public static int inter_an = 2131886248;
        public static int inter_cb = 2131886249;
        public static int inter_fb = 2131886250;
        public static int inter_smto = 2131886251;
        public static int invt = 2131886252;
        public static int jnd = 2131886254;
        public static int kolly_hero = 2131886255;
        public static int kolly_heroin = 2131886256;
        public static int ld = 2131886257;
        public static int ldng = 2131886258;
        public static int ldrnt = 2131886259;
        public static int ll = 2131886260;
        public static int min = 2131886299;
        public static int mk_sur_intrnt = 2131886300;
        public static int molly_hero = 2131886301;
        public static int molly_heroin = 2131886302;
        public static int mx = 2131886365;
        public static int n0 = 2131886366;
        public static int n1 = 2131886367;
        public static int n2 = 2131886368;
        public static int n3 = 2131886369;
        public static int n4 = 2131886370;
        public static int n5 = 2131886371;
        public static int n6 = 2131886372;
        public static int n7 = 2131886373;
        public static int n8 = 2131886374;
        public static int nectr = 2131886375;
        public static int need_cal = 2131886376;
        public static int nm = 2131886377;
        public static int no = 2131886378;
        public static int noo_trnsfr_hsty = 2131886379;
        public static int nooo_erng_hsty_avl = 2131886380;
        public static int num = 2131886381;
        public static int nw = 2131886382;
        public static int nw_cntst_strtd = 2131886383;
        public static int nw_vrsn_avl = 2131886384;
        public static int nwrnt = 2131886385;
        public static int nxt = 2131886386;
        public static int o = 2131886387;
        public static int oh = 2131886388;
        public static int old = 2131886389;
        public static int on = 2131886390;
        public static int oo = 2131886391;
        public static int opnrnt = 2131886392;
        public static int opt = 2131886393;
        public static int options = 2131886394;
        public static int ovrrnt = 2131886395;
        public static int pckg = 2131886401;
        public static int ply_bly_hero = 2131886402;
        public static int ply_bly_heroin = 2131886403;
        public static int ply_ca = 2131886404;
        public static int ply_cq = 2131886405;
        public static int ply_cw = 2131886406;
        public static int ply_fb = 2131886407;
        public static int ply_kly_hero = 2131886408;
        public static int ply_kly_heroin = 2131886409;
        public static int ply_mly_hero = 2131886410;
        public static int ply_mly_heroin = 2131886411;
        public static int ply_mm = 2131886412;
        public static int ply_mz = 2131886413;
        public static int ply_pp = 2131886414;
        public static int ply_qz = 2131886415;
        public static int ply_rp = 2131886416;
        public static int ply_sndly_hero = 2131886417;
        public static int ply_sndly_heroin = 2131886418;
        public static int ply_st = 2131886419;
        public static int ply_tly_hero = 2131886420;
        public static int ply_tly_heroin = 2131886421;
        public static int pndng = 2131886422;
        public static int png_png = 2131886423;
        public static int pp = 2131886424;
        public static int prechk = 2131886425;
        public static int project_id = 2131886426;
        public static int ps = 2131886427;
        public static int ques_bnk = 2131886428;
        public static int rcns = 2131886429;
        public static int rdm = 2131886430;
        public static int rdm_cnt = 2131886431;
        public static int ref_amt = 2131886432;
        public static int ref_refund = 2131886433;
        public static int refer_refund_amt = 2131886434;
        public static int refndd = 2131886435;
        public static int refund = 2131886436;
        public static int review = 2131886437;
        public static int review_al = 2131886438;
        public static int review_an = 2131886439;
        public static int review_cb = 2131886440;
        public static int review_fb = 2131886441;
        public static int review_smto = 2131886442;
        public static int rf_ad = 2131886443;
        public static int rfr = 2131886444;
        public static int rfr_bal = 2131886445;
        public static int rfr_ern_frm = 2131886446;
        public static int rfr_indx = 2131886447;
        public static int rfr_ref_amt = 2131886448;
        public static int rfr_wthdrw_bns = 2131886449;
        public static int rfsh = 2131886450;
        public static int rh = 2131886451;
        public static int rindx = 2131886452;
        public static int rnm = 2131886453;
        public static int rsn1 = 2131886454;
        public static int rsn2 = 2131886455;
        public static int rsn3 = 2131886456;
        public static int rtry = 2131886457;
        public static int s = 2131886458;
        public static int sandal_hero = 2131886459;
        public static int sandal_heroin = 2131886460;
        public static int sbmt = 2131886461;
        public static int scr = 2131886462;
        public static int scs = 2131886463;
        public static int sfd = 2131886468;
        public static int sio_ap_id = 2131886471;
        public static int sls = 2131886472;
        public static int smt_lnk_typ = 2131886473;
        public static int smt_lnk_typ_tm = 2131886474;
        public static int smt_tm = 2131886475;
        public static int smto_ap_id = 2131886476;
        public static int sngC = 2131886477;
        public static int ssu = 2131886478;
        public static int st1 = 2131886479;
        public static int st11 = 2131886480;
        public static int st12 = 2131886481;
        public static int st13 = 2131886482;
        public static int st14 = 2131886483;
        public static int st15 = 2131886484;
        public static int st16 = 2131886485;
        public static int st2 = 2131886486;
        public static int st22 = 2131886487;
        public static int st29 = 2131886488;
        public static int st3 = 2131886489;
        public static int st4 = 2131886490;
        public static int st41 = 2131886491;
        public static int st42 = 2131886492;
        public static int st43 = 2131886493;
        public static int st5 = 2131886494;
        public static int st6 = 2131886495;
        public static int st7 = 2131886496;
        public static int st8 = 2131886497;
        public static int state = 2131886498;
        public static int step = 2131886500;
        public static int strt = 2131886501;
        public static int stus = 2131886502;
        public static int sub_cap = 2131886503;
        public static int sug_an = 2131886504;
        public static int t = 2131886505;
        public static int t_frmt = 2131886506;
        public static int t_indx = 2131886507;
        public static int test = 2131886508;
        public static int thr = 2131886509;
        public static int thr_nn = 2131886510;
        public static int timr = 2131886511;
        public static int tm = 2131886512;
        public static int tn = 2131886513;
        public static int tns = 2131886514;
        public static int tolly_hero = 2131886515;
        public static int tolly_heroin = 2131886516;
        public static int tot_cnt = 2131886517;
        public static int trn_of_cap = 2131886518;
        public static int trnsfr_hsty = 2131886519;
        public static int tw = 2131886520;
        public static int typ = 2131886521;
        public static int updt = 2131886522;
        public static int updt2 = 2131886523;
        public static int updt_t_ltst = 2131886524;
        public static int url = 2131886525;
        public static int usrs = 2131886526;
        public static int vrsn = 2131886527;
        public static int w = 2131886528;
        public static int wa1 = 2131886529;
        public static int wa2 = 2131886530;
        public static int wa3 = 2131886531;
        public static int wa4 = 2131886532;
        public static int watch = 2131886533;
        public static int weh = 2131886534;
        public static int wn = 2131886535;
        public static int wn_cnt = 2131886536;
        public static int wn_hsty = 2131886537;
        public static int wrf = 2131886538;
        public static int wrss = 2131886539;
        public static int wtch_vid = 2131886540;
        public static int wtdrn = 2131886541;
        public static int wtdrw = 2131886542;
        public static int wth_int = 2131886543;
        public static int xtr = 2131886544;
        public static int yes = 2131886545;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_QuickCash = 2131951736;
        public static int BlueTheme = 2131951904;
        public static int NewDialog = 2131951928;
        public static int OrangeTheme = 2131951929;
        public static int OrangeTheme2 = 2131951930;
        public static int ProgressTheme = 2131951945;
        public static int Theme_QuickCash = 2131952250;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
