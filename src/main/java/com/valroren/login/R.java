package com.valroren.login;

public final class R {
    public static final class drawable {

        public static int checkbox_bg_default = 2131230834;

        public static int home_head_et_style = 2131230923;


    }
    public static final class id {
        public static int back = 2131361885;

        public static int cb_agreement = 2131361911;

        public static int certifyCityChange_layout = 2131361915;

        public static int certify_city = 2131361916;

        public static int certify_city_change = 2131361917;

        public static int certify_driver_change = 2131361918;

        public static int certify_driver_change_layout = 2131361919;

        public static int certify_driver_online_change = 2131361920;

        public static int certify_driver_online_change_layout = 2131361921;

        public static int certify_driving_change = 2131361922;

        public static int certify_driving_change_layout = 2131361923;

        public static int certify_id_change = 2131361924;

        public static int certify_id_change_layout = 2131361925;

        public static int certify_name = 2131361926;

        public static int certify_number = 2131361927;

        public static int certify_transport_online_change = 2131361928;

        public static int certify_transport_online_change_layout = 2131361929;

        public static int cl_agreement = 2131361951;

        public static int cl_bg = 2131361953;

        public static int cl_code = 2131361961;

        public static int cl_phone = 2131361969;

        public static int constraintLayout = 2131361996;

        public static int constraintLayout2 = 2131361997;

        public static int driver_end = 2131362053;

        public static int driver_number = 2131362054;

        public static int driver_start = 2131362055;

        public static int drivingNum = 2131362056;

        public static int driving_brand = 2131362057;

        public static int driving_color = 2131362058;

        public static int driving_model = 2131362059;

        public static int driving_name = 2131362060;

        public static int driving_vin = 2131362061;

        public static int et_code = 2131362085;

        public static int et_phone = 2131362091;

        public static int headerContainer = 2131362177;

        public static int isNew = 2131362206;

        public static int iv = 2131362209;

        public static int ivBackUpdate = 2131362211;

        public static int ivCarPerson = 2131362212;

        public static int ivCarPersonUpdate = 2131362213;

        public static int ivDriver = 2131362214;

        public static int ivDriverOnline = 2131362215;

        public static int ivDriverOnlineUpdate = 2131362216;

        public static int ivDriverUpdate = 2131362217;

        public static int ivDriving = 2131362218;

        public static int ivDrivingUpdate = 2131362219;

        public static int ivFrontUpdate = 2131362220;

        public static int ivIdCardBack = 2131362221;

        public static int ivIdCardFront = 2131362222;

        public static int ivIdPerson = 2131362223;

        public static int ivIdPersonUpdate = 2131362224;

        public static int ivTransportOnline = 2131362227;

        public static int ivTransportOnlineUpdate = 2131362228;

        public static int iv_back = 2131362233;

        public static int iv_bg = 2131362235;

        public static int iv_code = 2131362245;

        public static int iv_phone = 2131362273;

        public static int l_bg = 2131362299;

        public static int l_bottom = 2131362302;

        public static int l_go = 2131362315;

        public static int l_sub = 2131362342;

        public static int login_out = 2131362400;

        public static int main = 2131362401;

        public static int progressbar = 2131362524;

        public static int recycler_view = 2131362549;

        public static int refresh_layout = 2131362551;

        public static int rl_back = 2131362563;

        public static int rl_car_person = 2131362564;

        public static int rl_driver = 2131362566;

        public static int rl_driver_online = 2131362567;

        public static int rl_driving = 2131362568;

        public static int rl_front = 2131362569;

        public static int rl_id_person = 2131362570;

        public static int rl_transport_online = 2131362571;

        public static int search_locate_content_et = 2131362602;

        public static int submit = 2131362669;

        public static int title = 2131362720;

        public static int title1 = 2131362721;

        public static int title_bar = 2131362724;

        public static int tool_bar_fl = 2131362728;

        public static int tv = 2131362742;

        public static int tvProvince = 2131362745;

        public static int tv_brand = 2131362767;

        public static int tv_cancel = 2131362770;

        public static int tv_car_person = 2131362775;

        public static int tv_content = 2131362796;

        public static int tv_get = 2131362824;

        public static int tv_go = 2131362825;

        public static int tv_login = 2131362841;

        public static int tv_refuse = 2131362876;

        public static int tv_title = 2131362907;

        public static int tv_title1 = 2131362908;

        public static int update = 2131362937;

        public static int update_driver_online_success = 2131362938;

        public static int update_driver_success = 2131362939;

        public static int update_driving_success = 2131362940;

        public static int update_id_success = 2131362941;

        public static int update_transport_online_success = 2131362942;

        public static int v_status_bar = 2131362956;

        public static int view_empty_data = 2131362961;

        public static int webView = 2131362975;

        public static int web_protocol_content = 2131362976;


    }
    public static final class layout {

        public static int activity_certify_driver = 2131558434;

        public static int activity_certify_driver_online = 2131558435;

        public static int activity_certify_driving = 2131558436;

        public static int activity_certify_id = 2131558437;

        public static int activity_certify_index = 2131558438;

        public static int activity_certify_submit = 2131558439;

        public static int activity_certify_transport_online = 2131558440;

        public static int activity_login = 2131558452;

        public static int activity_privacy_policy = 2131558467;

        public static int activity_search_brand = 2131558468;

        public static int activity_splash = 2131558471;

        public static int activity_web_driver_list = 2131558473;

        public static int activity_web_driver_register = 2131558474;

        public static int dialog_agree_protocol = 2131558497;

        public static int item_brand = 2131558555;


    }
    public static final class mipmap {
        public static int agree_un = 2131623936;
        public static int agreed = 2131623937;
        public static int certify_bg = 2131623949;
        public static int certify_commit_success_bg = 2131623950;
        public static int certify_commit_success_img = 2131623951;
        public static int certify_driver = 2131623952;
        public static int certify_driver_online = 2131623953;
        public static int certify_driving = 2131623954;
        public static int certify_driving_car_person = 2131623955;
        public static int certify_id_back = 2131623956;
        public static int certify_id_front = 2131623957;
        public static int certify_id_person = 2131623958;
        public static int certify_info_bg = 2131623959;
        public static int certify_transport_online = 2131623960;
        public static int certify_update_success = 2131623961;
        public static int ic_agreement_default = 2131623972;
        public static int ic_agreement_select = 2131623973;
        public static int ic_light_main_search = 2131624010;
        public static int ic_psw_invisible = 2131624052;
        public static int ic_psw_visible = 2131624053;
        public static int img_navi_driver = 2131624133;
        public static int login_bg = 2131624162;
        public static int login_code = 2131624163;
        public static int login_phone = 2131624164;
        public static int splash_bg = 2131624174;


    }
    public static final class string {

        public static int certify_car_person = 2131820627;

        public static int certify_change = 2131820628;

        public static int certify_city = 2131820629;

        public static int certify_city_change = 2131820630;

        public static int certify_commit = 2131820631;

        public static int certify_commit_dialog_tip = 2131820632;

        public static int certify_commit_review = 2131820633;

        public static int certify_commit_success = 2131820634;

        public static int certify_commit_success_tip = 2131820635;

        public static int certify_commit_tip = 2131820636;

        public static int certify_commit_title = 2131820637;

        public static int certify_commit_title1 = 2131820638;

        public static int certify_driver = 2131820639;

        public static int certify_driver_info1 = 2131820640;

        public static int certify_driver_info3 = 2131820641;

        public static int certify_driver_info5 = 2131820642;

        public static int certify_driver_info6 = 2131820643;

        public static int certify_driver_info7 = 2131820644;

        public static int certify_driver_info8 = 2131820645;

        public static int certify_driver_info9 = 2131820646;

        public static int certify_driver_online = 2131820647;

        public static int certify_driver_online_update = 2131820648;

        public static int certify_driving = 2131820649;

        public static int certify_driving_info = 2131820650;

        public static int certify_driving_info1 = 2131820651;

        public static int certify_driving_info10 = 2131820652;

        public static int certify_driving_info11 = 2131820653;

        public static int certify_driving_info12 = 2131820654;

        public static int certify_driving_info13 = 2131820655;

        public static int certify_driving_info14 = 2131820656;

        public static int certify_driving_info2 = 2131820657;

        public static int certify_driving_info3 = 2131820658;

        public static int certify_driving_info4 = 2131820659;

        public static int certify_driving_info5 = 2131820660;

        public static int certify_driving_info6 = 2131820661;

        public static int certify_driving_info7 = 2131820662;

        public static int certify_driving_info8 = 2131820663;

        public static int certify_driving_info9 = 2131820664;

        public static int certify_driving_info_input = 2131820665;

        public static int certify_id = 2131820666;

        public static int certify_id_name = 2131820667;

        public static int certify_id_name_input = 2131820668;

        public static int certify_id_number = 2131820669;

        public static int certify_id_number_input = 2131820670;

        public static int certify_id_person = 2131820672;

        public static int certify_id_photo = 2131820673;

        public static int certify_id_photo_back = 2131820674;

        public static int certify_id_photo_front = 2131820675;

        public static int certify_id_tip = 2131820676;

        public static int certify_info_date = 2131820677;

        public static int certify_info_tip = 2131820678;

        public static int certify_info_update_tip = 2131820679;

        public static int certify_tip = 2131820680;

        public static int certify_title = 2131820681;

        public static int certify_transport_online = 2131820682;

        public static int certify_transport_online_update = 2131820683;

        public static int certify_update_success = 2131820684;

        public static int dialog_protocol_cancel = 2131820775;

        public static int dialog_protocol_confirm = 2131820776;

        public static int dialog_protocol_content = 2131820777;

        public static int dialog_protocol_title = 2131820778;

        public static int error_login = 2131820790;

        public static int login_agreement = 2131820893;

        public static int login_name = 2131820900;

        public static int login_privacy_agreement = 2131820901;

        public static int login_title = 2131820902;

        public static int login_title1 = 2131820903;

        public static int login_user_agreement = 2131820904;

        public static int splash_time = 2131821125;

        public static int tips_read_user_agreement = 2131821150;

        public static int update = 2131821154;

        public static int update_loading = 2131821155;

        public static int update_success = 2131821156;


    }
}
