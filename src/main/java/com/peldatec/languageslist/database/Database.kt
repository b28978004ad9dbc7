/*
 * Provides one Room database and its language DAO to the whole app through Hilt, and seeds the
 * language table when the database file is created. Hilt builds the database before the DAO,
 * because the DAO provider takes the database as its parameter. Both live for the application's
 * lifetime in the singleton component. The seed rows store language codes, 0/1 flags and resource
 * names as plain text. DatabaseUtils resolves those names to strings and drawables when it reads
 * the rows, and its list leaves out any row whose name has no matching string resource.
 */
package com.peldatec.languageslist.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so every binding here is shared by all injection sites for as
 * long as the application process lives.
 */
@Module
@InstallIn(SingletonComponent::class)
object Database {

    @Provides
    @Singleton
    fun provideYourDao(db: AppDatabase) = db.languageInfoDao()

    /**
     * The application context is used so the database never holds on to an Activity or other
     * short-lived context. The trailing comma after the parameter is allowed by Kotlin and changes
     * nothing.
     */
    @Provides
    @Singleton
    fun provideYourDatabase(
        @ApplicationContext app: Context,

        ): AppDatabase {

        // Opens the file named languages_database in the app's database directory, or creates it
        // if it does not exist. Without allowMainThreadQueries, a DAO call made on the main thread
        // throws IllegalStateException. DatabaseUtils calls the DAO directly and returns plain
        // lists, with no thread switch of its own. The callback is added before build, so it is
        // already registered when Room first opens and creates the file.
        return Room.databaseBuilder(
            app,
            AppDatabase::class.java,
            "languages_database"
        ).allowMainThreadQueries()
            .addCallback(object : RoomDatabase.Callback() {
                // Fills the language table once, when the database file is first created
                // isExperimentalLanguage, NOT NULL in the current schema, is 0 in every row.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // Room calls this after it has created the tables, so the insert below finds
                    // its table in place. Several seed rows share codes. Three rows carry 'ar' and
                    // differ only in fullCode, name and icon, and the Romanian and Moldova rows
                    // share even fullCode ro_RO. Ids 0 to 118 each appear once, so among these
                    // columns only id tells every row apart.
                    super.onCreate(db)
                    // A single multi-row INSERT with an explicit column list, so each value tuple
                    // follows that list rather than the table's own column order. Worked row:
                    // ('Ara', 'ar', 1, 'ar', 'ar', 'ar_EG', 'EgyptName', 2, 'ic_flag_of_egypt', 0,
                    // 0) stores iso_639_2 Ara, iso_639_1 ar, isGoogleOcr 1, offlineFirebaseCode
                    // ar, huaweiCode ar, fullCode ar_EG, nameRes EgyptName, id 2, iconRes
                    // ic_flag_of_egypt and isOfflineOcr 0. Flags are written as 0 and 1 because
                    // SQLite has no boolean type. trimEnd drops the newline and spaces after the
                    // final semicolon, while the leading indentation stays and SQLite ignores it.
                    val list = """
                            insert into languageinfodb(iso_639_2, iso_639_1, isGoogleOcr, offlineFirebaseCode, huaweiCode, fullCode, nameRes, id, iconRes, isOfflineOcr, isExperimentalLanguage) values 
                            ('Afr', 'af', 1, 'af', null, 'af_ZA', 'AfrikaansName', 0, 'ic_afrikaans', 1, 0), 
                            ('Amh', 'am', 0, null, null, 'am_ET', 'AmharicName', 1, 'ic_amharic', 0, 0), 
                            ('Ara', 'ar', 1, 'ar', 'ar', 'ar_EG', 'EgyptName', 2, 'ic_flag_of_egypt', 0, 0), 
                            ('Ara', 'ar', 1, 'ar', 'ar', 'ar_SA', 'SaudiName', 3, 'ic_saudiarabia', 0, 0), 
                            ('Ara', 'ar', 1, 'ar', 'ar', 'ar_AE', 'Arabic_UnionName', 4, 'ic_flag_of_the_united_arab_emirates', 0, 0), 
                            ('Aze', 'az', 1, null, null, 'az_AZ', 'AzerbaijanName', 5, 'ic_azerbaijan', 1, 0), 
                            ('Bel', 'be', 1, 'be', null, 'be_BY', 'BelarusianName', 6, 'ic_belarussian', 0, 0), 
                            ('Ben', 'bn', 1, 'bn', null, 'bn_BD', 'BengaliName', 7, 'ic_flag_of_bangladesh', 0, 0), 
                            ('Bos', 'bs', 1, null, null, 'bs_BA', 'BosnianName', 8, 'ic_bosnian', 1, 0), 
                            ('Bul', 'bg', 1, 'bg', null, 'bg_BG', 'BulgariaName', 9, 'ic_bulgaria', 0, 0), 
                            ('Cat', 'ca', 1, 'ca', null, 'ca_ES', 'CataloniaName', 10, 'ic_catalonia', 1, 0), 
                            ('Ceb', 'ceb', 1, null, null, 'ceb_PH', 'FilipinoName', 11, 'ic_philippines', 1, 0), 
                            ('Cos', 'co', 0, null, null, 'co_FR', 'CorsicanName', 12, 'ic_corsica', 1, 0), 
                            ('Ces', 'cs', 1, 'cs', null, 'cs_CZ', 'CzechName', 13, 'ic_czech', 1, 0), 
                            ('Cym', 'cy', 1, 'cy', null, 'cy_GB', 'WalesName', 14, 'ic_wales', 1, 0), 
                            ('Dan', 'da', 1, 'da', 'da', 'da_DK', 'DanishName', 15, 'ic_denmark', 1, 0), 
                            ('Deu', 'de', 1, 'de', 'de', 'de_DE', 'GermanyName', 16, 'ic_germany', 1, 0), 
                            ('Baq', 'eu', 1, null, null, 'eu_ES', 'BasqueName', 17, 'ic_basque', 1, 0), 
                            ('Eng', 'en', 1, 'en', 'en', 'en_AU', 'AustraliaName', 18, 'ic_australia', 1, 0), 
                            ('Eng', 'en', 1, 'en', 'en', 'en_GB', 'EnglishName', 19, 'ic_english', 1, 0), 
                            ('Eng', 'en', 1, 'en', 'en', 'en_US', 'USAName', 20, 'ic_unitedstatesofamerica', 1, 0), 
                            ('Eng', 'en', 1, 'en', 'en', 'en_CA', 'CanadaName', 117, 'ic_canada', 1, 0), 
                            ('Epo', 'eo', 1, 'eo', null, 'eo_WORLD', 'EsperantoName', 21, 'ic_esperanto', 1, 0), 
                            ('Est', 'et', 1, 'et', null, 'et_EE', 'EstonianName', 22, 'ic_estonia', 1, 0), 
                            ('Gre', 'el', 1, 'el', null, 'el_GR', 'GreeceName', 23, 'ic_greece', 0, 0), 
                            ('Spa', 'es', 1, 'es', 'es', 'es_ES', 'SpainName', 24, 'ic_spain', 1, 0), 
                            ('Spa', 'es', 1, 'es', 'es', 'es_MX', 'MexicanName', 25, 'ic_mexico', 1, 0), 
                            ('Spa', 'es', 1, 'es', 'es', 'es_US', 'SpanishUSName', 26, 'ic_unitedstatesofamerica', 1, 0), 
                            ('Fin', 'fi', 1, 'fi', 'fi', 'fi_FI', 'FinlandName', 27, 'ic_finland', 1, 0), 
                            ('Fra', 'fr', 1, 'fr', 'fr', 'fr_CA', 'France_CAName', 28, 'ic_canada', 1, 0), 
                            ('Fra', 'fr', 1, 'fr', 'fr', 'fr_FR', 'FranceName', 29, 'ic_france', 1, 0), 
                            ('Fry', 'fy', 0, null, null, 'fy_NL', 'FrisianName', 30, 'ic_frisian', 1, 0), 
                            ('Per', 'fa', 1, 'fa', null, 'fa_IR', 'PersianName', 31, 'ic_iran', 0, 0), 
                            ('Glg', 'gl', 1, 'gl', null, 'gl_ES', 'GalicianName', 32, 'ic_galicia', 1, 0), 
                            ('Guj', 'gu', 1, 'gu', null, 'gu_IN', 'GujaratiName', 33, 'ic_india', 0, 0), 
                            ('Gle', 'ga', 1, 'ga', null, 'ga_IE', 'IrishName', 34, 'ic_ireland', 1, 0), 
                            ('Gla', 'gd', 1, null, null, 'gd_GB', 'GaelicName', 35, 'ic_scotland', 1, 0), 
                            ('Arm', 'hy', 1, null, null, 'hy_AM', 'ArmeniaName', 36, 'ic_armenian', 0, 0), 
                            ('Hat', 'ht', 1, 'ht', null, 'ht_HT', 'Haitian_CreoleName', 37, 'ic_haiti', 1, 0), 
                            ('Hrv', 'hr', 1, 'hr', null, 'hr_HR', 'CroatianName', 38, 'ic_croatia', 1, 0), 
                            ('Hau', 'ha', 0, null, null, 'ha_NE', 'HausaName', 39, 'ic_flag_of_the_hausa_people', 1, 0), 
                            ('Haw', 'haw', 0, null, null, 'haw_US', 'HawaiianName', 40, 'ic_hawaii', 1, 0), 
                            ('Heb', 'he', 1, 'he', null, 'he_IL', 'HebrewName', 41, 'ic_israel', 0, 0), 
                            ('Hin', 'hi', 1, 'hi', null, 'hi_IN', 'HindiName', 42, 'ic_india', 0, 0), 
                            ('Hmn', 'hmn', 0, null, null, 'hmn_CN', 'China_hmnName', 43, 'ic_china', 1, 0), 
                            ('Hun', 'hu', 1, 'hu', null, 'hu_HU', 'HungarianName', 44, 'ic_hungary', 1, 0), 
                            ('Isl', 'is', 1, 'is', null, 'is_IS', 'IcelandicName', 45, 'ic_iceland', 1, 0), 
                            ('Ibo', 'ig', 0, null, null, 'ig_NG', 'IgboName', 46, 'ic_nigeria', 1, 0), 
                            ('Ind', 'id', 1, 'id', null, 'id_ID', 'IndonesiaName', 47, 'ic_indonesia', 1, 0), 
                            ('Ita', 'it', 1, 'it', 'it', 'it_IT', 'ItalianName', 48, 'ic_italy', 1, 0), 
                            ('Jpn', 'ja', 1, 'ja', 'ja', 'ja_JP', 'JapanName', 49, 'ic_japan', 0, 0), 
                            ('Jav', 'jv', 0, null, null, 'jv_ID', 'JavaneseName', 50, 'ic_indonesia', 1, 0), 
                            ('Geo', 'ka', 0, 'ka', null, 'ka_GE', 'GeorgianName', 51, 'ic_georgia', 0, 0), 
                            ('Kan', 'kn', 1, 'kn', null, 'kn_IN', 'KannadaName', 52, 'ic_india', 0, 0), 
                            ('Kaz', 'kk', 1, null, null, 'kk_KZ', 'KazakhName', 53, 'ic_kazakhstan', 0, 0), 
                            ('Khm', 'km', 1, null, null, 'km_KH', 'KhmerName', 54, 'ic_cambodia', 0, 0), 
                            ('Kor', 'ko', 1, 'ko', 'ko', 'ko_KR', 'KoreanName', 55, 'ic_korea', 0, 0), 
                            ('Kur', 'ku', 0, null, null, 'ku_IR', 'KurdishName', 56, 'ic_kurdistan', 1, 0), 
                            ('Kir', 'ky', 1, null, null, 'ky_KG', 'KyrgyzName', 57, 'ic_kyrgistan', 0, 0), 
                            ('Lao', 'lo', 1, null, null, 'lo_LA', 'LaosName', 58, 'ic_laos', 0, 0), 
                            ('Lat', 'la', 1, null, null, 'la_VAT', 'LatinName', 59, 'ic_vatican', 1, 0), 
                            ('Lav', 'lv', 1, 'lv', null, 'lv_LV', 'LatvianName', 60, 'ic_latvia', 1, 0), 
                            ('Lit', 'lt', 1, 'lt', null, 'lt_LT', 'LithuanianName', 61, 'ic_lithuania', 1, 0), 
                            ('Ltz', 'lb', 1, null, null, 'lb_LU', 'LuxembourgishName', 62, 'ic_luxembourg', 1, 0), 
                            ('Mac', 'mk', 1, 'mk', null, 'mk_MK', 'MacedonianName', 63, 'ic_mk', 0, 0), 
                            ('Mlg', 'mg', 1, null, null, 'mg_MG', 'MalagasyName', 64, 'ic_madagascar', 1, 0), 
                            ('May', 'ms', 1, 'ms', 'ms', 'ms_MY', 'MalayName', 65, 'ic_malaysia', 1, 0), 
                            ('Mal', 'ml', 1, null, null, 'ml_IN', 'MalayalamName', 66, 'ic_india', 0, 0), 
                            ('Mlt', 'mt', 1, 'mt', null, 'mt_MT', 'MaltaName', 67, 'ic_malta', 1, 0), 
                            ('Mao', 'mi', 1, null, null, 'mi_NZ', 'MaoriName', 68, 'ic_maori', 1, 0), 
                            ('Mar', 'mr', 1, 'mr', null, 'mr_IN', 'MarathiName', 69, 'ic_india', 0, 0), 
                            ('Mon', 'mn', 1, null, null, 'mn_MN', 'MongoliaName', 70, 'ic_mongolia', 0, 0), 
                            ('Mya', 'my', 0, null, null, 'my_MM', 'MyanmarName', 71, 'ic_myanmar', 0, 0), 
                            ('Nya', 'ny', 0, null, null, 'ny_MW', 'ChichewaName', 72, 'ic_malawi', 1, 0), 
                            ('Dut', 'nl', 1, 'nl', null, 'nl_NL', 'DutchName', 73, 'ic_netherlands', 1, 0), 
                            ('Nep', 'ne', 1, null, null, 'ne_NP', 'NepaliName', 74, 'ic_nepal', 0, 0), 
                            ('Nor', 'no', 1, 'no', 'no', 'no_NO', 'NorwayName', 75, 'ic_norway', 1, 0), 
                            ('Ori', 'or', 0, null, null, 'or_OR', 'OdiaName', 76, 'ic_india', 0, 0), 
                            ('Pus', 'ps', 0, null, null, 'ps_AF', 'PashtoName', 77, 'ic_afghanistan', 0, 0), 
                            ('Pol', 'pl', 1, 'pl', 'pl', 'pl_PL', 'PolishName', 78, 'ic_poland', 1, 0), 
                            ('Por', 'pt', 1, 'pt', 'pt', 'pt_PT', 'PortugueseName', 79, 'ic_portugal', 1, 0), 
                            ('Por', 'pt', 1, 'pt', 'pt', 'pt_BR', 'BrazilName', 80, 'ic_brazil', 1, 0), 
                            ('Pan', 'pa', 1, null, null, 'pa_PK', 'PunjabiName', 81, 'ic_pakistan', 0, 0), 
                            ('Kin', 'rw', 0, null, null, 'rw_RW', 'KinyarwandaName', 82, 'ic_kinyarwanda', 0, 0), 
                            ('Rum', 'ro', 1, 'ro', null, 'ro_RO', 'RomanianName', 83, 'ic_romania', 1, 0), 
                            ('Rum', 'ro', 1, 'ro', null, 'ro_RO', 'MoldovaName', 118, 'ic_md', 1, 0), 
                            ('Rus', 'ru', 1, 'ru', 'ru', 'ru_RU', 'RussianName', 84, 'ic_russia', 0, 0), 
                            ('Alb', 'sq', 1, 'sq', null, 'sq_AL', 'AlbanianName', 85, 'ic_albanian', 1, 0), 
                            ('Smo', 'sm', 0, null, null, 'sm_WS', 'SamoanName', 86, 'ic_samoa', 1, 0), 
                            ('Srp', 'sr-Cyrl', 1, null, null, 'sr-Cyrl_RS', 'SerbianName', 87, 'ic_serbia', 0, 0), 
                            ('Sot', 'st', 0, null, null, 'st_LS', 'SesothoName', 88, 'ic_lesotho', 1, 0), 
                            ('Sna', 'sn', 0, null, null, 'sn_ZW', 'ShonaName', 89, 'ic_zimbabwe', 1, 0), 
                            ('Snd', 'sd', 0, null, null, 'sd_PK', 'SindhiName', 90, 'ic_sindh', 0, 0), 
                            ('Sin', 'si', 0, null, null, 'si_LK', 'SinhalaName', 91, 'ic_sri_lanka', 1, 0), 
                            ('Slo', 'sk', 1, 'sk', null, 'sk_SK', 'SlovakName', 92, 'ic_slovakia', 1, 0), 
                            ('Slv', 'sl', 1, 'sl', null, 'sl_SI', 'SlovenianName', 93, 'ic_slovenia', 1, 0), 
                            ('Som', 'so', 0, null, null, 'so_SO', 'SomaliaName', 94, 'ic_somalia', 1, 0), 
                            ('Sun', 'su', 1, null, null, 'su_ID', 'SundaneseName', 95, 'ic_indonesia', 1, 0), 
                            ('Swa', 'sw', 1, 'sw', null, 'sw_TZ', 'SwahiliName', 96, 'ic_flag_of_tanzania', 1, 0), 
                            ('Swe', 'sv', 1, 'sv', 'sv', 'sv_SE', 'SwedenName', 97, 'ic_sweden', 1, 0), 
                            ('Tgl', 'tl', 1, 'tl', null, 'tl_PH', 'TagalogName', 98, 'ic_philippines', 0, 0), 
                            ('Tgk', 'tg', 1, null, null, 'tg_TJ', 'TajikName', 99, 'ic_tajikistan', 0, 0), 
                            ('Tam', 'ta', 1, 'ta', null, 'ta_IN', 'TamilName', 100, 'ic_sri_lanka', 0, 0), 
                            ('Tat', 'tt', 0, null, null, 'tt_TT', 'TatarName', 101, 'ic_tatarstan', 0, 0), 
                            ('Tel', 'te', 1, 'te', null, 'te_IN', 'TeluguName', 102, 'ic_india', 0, 0), 
                            ('Tha', 'th', 1, 'th', 'th', 'th_TH', 'ThaiName', 103, 'ic_thailand', 0, 0), 
                            ('Tur', 'tr', 1, 'tr', 'tr', 'tr_TR', 'TurkishName', 104, 'ic_turkey', 1, 0), 
                            ('Tuk', 'tk', 0, null, null, 'tk_TK', 'TurkmenName', 105, 'ic_turkmenistan', 0, 0), 
                            ('Ukr', 'uk', 1, 'uk', null, 'uk_UA', 'UkraineName', 106, 'ic_ukraine', 0, 0), 
                            ('Urd', 'ur', 1, 'ur', null, 'ur_PK', 'UrduName', 107, 'ic_pakistan', 0, 0), 
                            ('Uig', 'ug', 0, null, null, 'ug_UG', 'UyghurName', 108, 'ic_kokbayraq_flag', 0, 0), 
                            ('Uzb', 'uz', 1, null, null, 'uz_UZ', 'UzbekName', 109, 'ic_uzbekistan', 1, 0), 
                            ('Vie', 'vi', 1, 'vi', 'vi', 'vi_VN', 'VietnameseName', 110, 'ic_vietnam', 1, 0), 
                            ('Xho', 'xh', 1, null, null, 'xh_ZA', 'XhosaName', 111, 'ic_afrikaans', 1, 0), 
                            ('Yid', 'yi', 1, null, null, 'yi_IL', 'YiddishName', 112, 'ic_israel', 0, 0), 
                            ('Yor', 'yo', 0, null, null, 'yo_NG', 'YorubaName', 113, 'ic_nigeria', 1, 0), 
                            ('Chi', 'zh-Hans', 1, 'zh', 'zh', 'zh-Hans_CN', 'Chinese', 114, 'ic_china', 0, 0), 
                            ('Chi', 'zh-Hant', 1, 'zh', 'zh-hk', 'zh-Hant_TW', 'ChineseTraditional', 115, 'ic_chinatraditional', 0, 0), 
                            ('Zul', 'zu', 0, null, null, 'zu_ZA', 'ZuluName', 116, 'ic_afrikaans', 1, 0); 
                            """.trimEnd()
                    // execSQL runs the whole string as one statement and returns nothing. If any
                    // row breaks a table constraint, the statement aborts, none of its rows are
                    // kept, and the exception propagates out of onCreate. Room calls onCreate only
                    // when the file is created, so editing this list affects fresh installs only,
                    // and existing files keep the rows they were seeded with. Ids are not in row
                    // order: 117 (en_CA) sits among the English rows and 118 (MoldovaName) sits
                    // after Romanian, so 118 is the highest id in use.
                    db.execSQL(list)
                }
            })
            .build()
    }
}
