package com.lansato;

import java.util.ArrayList;
import java.util.Map;

public class QuoteHelper {
	
	public static float size;
	public static int style;
	public static String qt;
	public static final int NO_OF_QUOTES_PER_SESSION = 50;
	// Search Page Nums Used for Search operations
	public static int authorSearchPageNum;
	public static int topicSearchPageNum;
	public static int quoteSearchPageNum;
	public static int proverbSearchPageNum;
	public static int poemSearchPageNum;
	public static int videoQuotesSearchPageNum;
	public static int smsSearchPageNum;
	public static int authorByCountrySearchPageNum;
	public static int category2PageNum;
	public static int pictureQuotesSearchPageNum;
	// Constants
	public static final String MESSAGETYPE_TOP100QUOTES = "911";
	public static final int MESSAGETYPE_SMS = 1;
	public static final int MESSAGETYPE_PROVERBS = 2;
	public static final int MESSAGETYPE_QUOTES = 4;
	public static final int MESSAGETYPE_POEMS = 14;
	public static final int MESSAGETYPE_VIDEOS = 15;
	//Quotes category
	public static ArrayList<Category1Details> aListCategory1;
	public static Map<Integer, ArrayList<Category2Details>> mapCategory2; 
	
	// Global Server URL from where we need to get Quotes
	public static final String SERVER_URL = "http://quotes-service.example/QuoteService/Service.asmx";
	public static String strDailyNotification;
	public static void SetDailyNotification(String strNotificationPara) {
		strDailyNotification = strNotificationPara;
	}

	public static String GetDailyNotification() {
		return strDailyNotification;
	}
public static final String W2Q_INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


// Size of the images served by the server
public static final int SERVERIMAGES_HEIGHT = 480;
public static final int SERVERIMAGES_WIDTH = 320;
}
